/*
 * Declares the title view and the item field of the item_tutorial_title layout. A concrete
 * subclass implements setItem and writes the title, and inflate creates that subclass through the
 * default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tutorial.TutorialStep;

/**
 * Base binding for a tutorial title row: one title TextView plus a TutorialStep.Title item.
 */
public abstract class TextItemBinding2 extends ViewDataBinding {

    public static final int BINDING_ID_DEFAULT = 0;

    public final TextView titleView;

    public TutorialStep.Title item;

    public TextItemBinding2(final Object bindingComponent, final View root, final TextView titleView) {
        // BINDING_ID_DEFAULT, 0, is passed as the observed-field count, so nothing is tracked for
        // change.
        super(bindingComponent, root, BINDING_ID_DEFAULT);

        this.titleView = titleView;
    }

    public abstract void setItem(TutorialStep.Title item);

    public static TextItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_tutorial_title, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
