/*
 * Abstract binding base for a promotional dialog. It holds nine views: two LegoLife buttons, three
 * images, two texts, a content layout and a header kept as ImageBindingBase. It inflates from the
 * dialog_lego_life layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

public abstract class PromoBannerBinding extends ViewDataBinding {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    /**
     * ImageView
     */
    public final ImageView backgroundImage;
    /**
     * TextView
     */
    public final TextView bodyText;
    /**
     * ConstraintLayout
     */
    public final ConstraintLayout contentLayout;
    /**
     * ImageView
     */
    public final ImageView simpleImage;
    /**
     * ImageBindingBase
     */
    public final ImageBindingBase header;
    /**
     * ImageView
     */
    public final ImageView logoImage;
    /**
     * LegoLifeButton
     */
    public final LegoLifeButton primaryButton;
    /**
     * LegoLifeButton
     */
    public final LegoLifeButton secondaryButton;
    /**
     * TextView
     */
    public final TextView titleText;

    /**
     * Argument order is header, background, content layout, primary button, logo, title, simple
     * image, body, then secondary button. Subclasses must follow it, since several parameters
     * share a type.
     */
    public PromoBannerBinding(Object component, View root, ImageBindingBase header, ImageView backgroundImage, ConstraintLayout contentLayout, LegoLifeButton primaryButton, ImageView logoImage, TextView titleText, ImageView simpleImage, TextView bodyText, LegoLifeButton secondaryButton) {
        // One local field slot is reserved for a subclass to observe.
        super(component, root, 1);

        this.header = header;
        this.backgroundImage = backgroundImage;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.simpleImage = simpleImage;
        this.bodyText = bodyText;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Inflates dialog_lego_life with the default DataBindingComponent and returns the binding made
     * for it.
     */
    public static PromoBannerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.dialog_lego_life, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
