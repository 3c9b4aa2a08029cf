package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.detail.related.RelatedItem;
import app.imageloading.ImageLoader;

import com.alnolin.common.legolife.feature.feed.view.EditorialTypeIndicatorView;

/**
 * Holds the views of an editorial feed item. Subclasses must implement setItem, but the view model and
 * item fields can also be written directly, which triggers no rebind.
 */
public abstract class EditorialFeedItemBinding2 extends ViewDataBinding {

	/** The no id. */
	public static final int NO_ID = 0;

	/** The thumb nail. */
	public final ImageView thumbnail;

	/** The avatar. */
	public final ImageView avatar;

	/** The type indicator. */
	public final EditorialTypeIndicatorView typeIndicator;

	/** The card view. */
	public final CardView cardView;

	/** The image. */
	public final ImageView image;

	/** The container. */
	public final ConstraintLayout container;

	/** The info layout. */
	public final ConstraintLayout infoLayout;

	/** The spacer. */
	public final Space spacer;

	/** The overlay. */
	public final ImageView overlay;

	/** The title. */
	public final TextView title;

	/** The subtitle. */
	public final TextView subtitle;

	/** The view model. */
	public RelatedItem.RelatedChallengeItem viewModel;

	/** The image loader. */
	protected ImageLoader item;

	public ImageLoader getItem() {
		return item;
	}

	/**
	 * Creates a new editorial feed item binding 2 instance.
	 *
	 * @param view the view
	 * @param thumbnail the thumb nail
	 * @param avatar the avatar
	 * @param image the image
	 * @param overlay the overlay
	 * @param spacer the spacer
	 * @param title the title
	 * @param subtitle the subtitle
	 * @param cardView the card view
	 * @param container the container
	 * @param infoLayout the info layout
	 * @param typeIndicator the type indicator
	 * @param obj the binding component
	 */
	public EditorialFeedItemBinding2(View view, ImageView thumbnail, ImageView avatar, ImageView image,
			ImageView overlay, Space spacer, TextView title, TextView subtitle, CardView cardView,
			ConstraintLayout container, ConstraintLayout infoLayout, EditorialTypeIndicatorView typeIndicator,
			Object obj) {
		// The 0 is the count of observable local fields, and this base declares none. Every view
		// reference below is final and set only here.
		super(obj, view, 0);
		// Arguments are assigned by name, not by position. The parameter order (image after
		// avatar, cardView near the end) differs from the field order, so callers must follow the
		// signature.
		this.thumbnail = thumbnail;
		this.avatar = avatar;
		this.typeIndicator = typeIndicator;
		this.cardView = cardView;
		this.image = image;
		this.container = container;
		this.infoLayout = infoLayout;
		this.spacer = spacer;
		this.overlay = overlay;
		this.title = title;
		this.subtitle = subtitle;
	}

	/**
	 * Sets the image loader.
	 *
	 * @param header the image loader
	 */
	public abstract void setItem(ImageLoader item);
}
