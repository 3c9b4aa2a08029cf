/*
 * Holds the one button of the code-of-conduct button layout, which has no bound variables; the
 * zero passed to the base means no observable slots. inflate builds that layout through the data
 * binding library and returns its binding typed as this base.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class DefaultButtonBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * The only mapped view. The subclass casts it from view slot 1.
     */
    @NonNull
    public final LegoLifeButton button;

    static {
        DEFAULT_VALUE = 0;
    }

    public DefaultButtonBaseBinding(final Object _bindingComponent, final View _root,
                                    final LegoLifeButton button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

    @NonNull
    public static DefaultButtonBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates view_detail_code_of_conduct_button with a null binding component and attaches
        // it to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_code_of_conduct_button, root, attachToRoot, null);
    }
}
