/*
 * Abstract base that holds the views of an editorial item layout, from avatar and card to name,
 * title and thumbnail. It also has two public slots, one for a related video item and one for an
 * image loader. Subclasses implement setItem and do the binding. The count of 0 passed to
 * ViewDataBinding means no fields are observed here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.detail.related.RelatedItem;

public abstract class EditorialItemBinding extends ViewDataBinding {
    public static final int sDefault = 0;

    public RelatedItem.RelatedVideoItem viewModel;
    public ImageLoader item;
    public final ImageView avatarImage;
    public final CardView cardView;
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomContainer;
    public final Space spacer;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView titleText;
    public final ImageView thumbnailImage;

    /**
     * Views are stored in argument order, so the caller's slot order must match: the first
     * ImageView is the avatar and the last one is the thumbnail.
     */
    public EditorialItemBinding(Object obj, View view, ImageView imageView, CardView cardView2, ImageView imageView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, Space space, ImageView imageView3, TextView textView, TextView textView2, ImageView imageView4) {
        super(obj, view, 0);
        this.avatarImage = imageView;
        this.cardView = cardView2;
        this.imageView = imageView2;
        this.contentLayout = constraintLayout;
        this.bottomContainer = constraintLayout2;
        this.spacer = space;
        this.iconImage = imageView3;
        this.nameText = textView;
        this.titleText = textView2;
        this.thumbnailImage = imageView4;
    }

    public abstract void setItem(ImageLoader imageLoader);
}
