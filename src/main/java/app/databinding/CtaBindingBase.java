/*
 * Holds the six views of the call-to-action layout as final fields, each set once by the
 * constructor, and inflates that layout through the library's inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Base of the call-to-action image-with-text layout's binding. It holds the views; it has no
 * variables or observed fields.
 */
public abstract class CtaBindingBase extends ViewDataBinding {
    public final ImageView ctaButtonUp;
    public final ConstraintLayout ctaRootLayout;
    public final TextView ctaDescription;
    public final ImageView ctaImage;
    public final LegoLifeButton ctaButton;
    public final TextView ctaTitle;

    /**
     * Subclasses pass the views found in the inflated layout; the zero tells the base class that
     * no observable fields are tracked.
     */
    protected CtaBindingBase(Object bindingComponent, View root, ImageView ctaButtonUp,
            ConstraintLayout ctaRootLayout, TextView ctaDescription, ImageView ctaImage,
            LegoLifeButton ctaButton, TextView ctaTitle) {
        super(bindingComponent, root, 0);
        this.ctaButtonUp = ctaButtonUp;
        this.ctaRootLayout = ctaRootLayout;
        this.ctaDescription = ctaDescription;
        this.ctaImage = ctaImage;
        this.ctaButton = ctaButton;
        this.ctaTitle = ctaTitle;
    }

    /**
     * Passes a null parent with attachToRoot false and a null binding component, so the caller
     * adds the returned root to a parent itself.
     */
    public static CtaBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cta_image_with_text, null, false, null);
    }
}
