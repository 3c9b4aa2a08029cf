package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Exposes the button resolved by the subclass. The field is final, so it is fixed for the
 * binding's life.
 */
public abstract class ButtonViewBinding extends ViewDataBinding {

    public static final int VARIANT = 0;

    public final LegoLifeButton button;

    public ButtonViewBinding(
        Object bindingComponent,
        View root,
        LegoLifeButton button
    ) {
        super(bindingComponent, root, 0);
        this.button = button;
    }

}
