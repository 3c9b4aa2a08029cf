/*
 * Abstract binding for a tutorial description row: a TextView plus a TutorialStep.Description item
 * that subclasses set through setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

import app.tutorial.TutorialStep;

public abstract class ItemTextBinding2 extends ViewDataBinding {
    public abstract void setItem( TutorialStep.Description item);

    protected TutorialStep.Description item;

    public TutorialStep.Description getItem() { return item; }

    public final TextView textView;

    public ItemTextBinding2(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    /**
     * Inflates item_tutorial_description with the default binding component; attachToRoot decides
     * whether the new view is added to root, as with LayoutInflater.
     */
    public static ItemTextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_tutorial_description, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
