/*
 * Base binding for a poll card with title, subtitle, image, index indicator, progress bar and card
 * views. It keeps a poll item state and an image loader as fields and leaves setItem to
 * subclasses.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.detail.adapter.FeedItem;
import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.feature.shared.IndexIndicatorView;

public abstract class IndexedCardBinding extends ViewDataBinding {

    public static final int NONE;

    /**
     * Holds the bound poll item. No setter for it is declared in this class.
     */
    public FeedItem.PollItem mState;

    /**
     * Holds the image loader that subclasses receive through setItem.
     */
    public ImageLoader mItem;

    public final TextView titleView;

    public final ImageView imageView;

    public final IndexIndicatorView indicator;

    public final TextView subtitleView;

    public final ProgressBar progress;

    public final CardView card;

    static {
        NONE = 0;
    }

    public IndexedCardBinding(Object bindingComponent, View root, TextView titleView, ImageView imageView, IndexIndicatorView indicator, TextView subtitleView, ProgressBar progress, CardView card) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.imageView = imageView;
        this.indicator = indicator;
        this.subtitleView = subtitleView;
        this.progress = progress;
        this.card = card;
    }

    public abstract void setItem(ImageLoader imageLoader);

    public static IndexedCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates view_detail_poll with the default binding component, and the returned object is
        // the binding created for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_detail_poll, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
