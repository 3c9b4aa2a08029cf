/*
 * Abstract binding that holds an icon view and an EditorialTypeIndicatorView, with no observable
 * fields and a layoutId of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

public abstract class EditorialIndicatorBinding5 extends ViewDataBinding {

    public static final int layoutId;
    public final EditorialTypeIndicatorView typeIndicator;
    public final ImageView iconView;


    /**
     * Takes the binding component as its last parameter and passes it first to the superclass,
     * along with a field count of 0.
     */
    public EditorialIndicatorBinding5(final View root, final ImageView iconView, final EditorialTypeIndicatorView typeIndicator, final Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.typeIndicator = typeIndicator;
        this.iconView = iconView;
    }


    static {
        layoutId = 0;
    }
}
