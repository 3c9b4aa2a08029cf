package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tutorial.TutorialStep;

public abstract class ItemTextBinding2 extends ViewDataBinding {
    public abstract void setItem( TutorialStep.DescriptionStep item);

    public TutorialStep.DescriptionStep item;

    public final TextView textView;

    public ItemTextBinding2(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

}
