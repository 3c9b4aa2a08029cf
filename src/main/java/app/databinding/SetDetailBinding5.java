/*
 * Abstract binding for the inspirational set detail item, holding a card, an image and a title
 * view plus two variables: an ImageLoader and an InspirationalUiModel. Subclasses supply
 * setViewState, and inflate creates an instance from item_set_detail_inspirational with the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.feature.detail.set.SetDetailUiModel;

public abstract class SetDetailBinding5 extends ViewDataBinding {

    public static final int NONE;
    // views
    public final CardView mCardView;
    public final ImageView mImageView;
    public final TextView mTitleView;
    // variables
    public ImageLoader mViewState;
    public SetDetailUiModel.InspirationalUiModel mDetailViewModel;

    static {
        NONE = 0;
    }

    /**
     * Takes the root first and the binding component last, the reverse of the base call it
     * forwards to, and reserves no observed field slots.
     */
    public SetDetailBinding5(View _root
        , ImageView imageView
        , TextView titleView
        , CardView cardView
        , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.mCardView = cardView;
        this.mImageView = imageView;
        this.mTitleView = titleView;
    }
    public abstract void setViewState(ImageLoader viewState);

    public static SetDetailBinding5 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_set_detail_inspirational, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
