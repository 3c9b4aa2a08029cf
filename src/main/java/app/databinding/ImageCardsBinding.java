/*
 * Its static inflate builds the concrete binding for the rotatable media layout through the
 * default binding component; callers then read the four views directly, since the base keeps no
 * data of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with an image card and a multiple-image indicator card. Subclasses pass in the
 * views.
 */
public abstract class ImageCardsBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final CardView cardLeft;
    public final CardView multipleImageIndicatorCard;
    public final ImageView image;
    public final ImageView multipleImageIndicator;

    public ImageCardsBinding(Object _bindingComponent, View _root, ImageView image, CardView cardLeft, ImageView multipleImageIndicator, CardView multipleImageIndicatorCard) {
        // Zero local fields, so this base observes nothing.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.cardLeft = cardLeft;
        this.multipleImageIndicator = multipleImageIndicator;
        this.multipleImageIndicatorCard = multipleImageIndicatorCard;
    }

    public static ImageCardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view is only inflated against root, not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.rotatable_view_media, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
