/*
 * Holds a single LegoLifeButton for subclasses and offers a static inflate helper.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Data binding base class for a single button.
 */
public abstract class LegoButtonBinding extends ViewDataBinding {
	public static final int NO_ID = 0;

	public final LegoLifeButton button;

	public LegoButtonBinding(Object bindingComponent, View view, LegoLifeButton button) {
		super(bindingComponent, view, 0);
		this.button = button;
	}

    /**
     * Inflates the view_detail_share layout with the default binding component; when attachToRoot
     * is true, the view is added to root.
     */
    public static LegoButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
