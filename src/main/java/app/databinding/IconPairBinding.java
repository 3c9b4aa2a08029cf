package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two icon views. Zero local fields, so nothing is observed.
 */
public abstract class IconPairBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    public final ImageView firstIcon;

    public final ImageView secondIcon;


    /**
     * The first and second icons are assigned in parameter order.
     */
    public IconPairBinding(Object component, View root, ImageView firstIcon, ImageView secondIcon) {
        super(component, root, 0);

        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }
}
