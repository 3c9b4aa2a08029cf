package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

/**
 * Carries only view references. There are no bindable variables or setters, so content is applied
 * by whoever holds these views.
 */
public abstract class LikeItemBinding extends ViewDataBinding {

	/** The no id. */
	public static final int NO_ID = 0;

	/** The avatar. */
	public final ImageView avatar;

	/** The avatar border. */
	public final ImageView avatarBorder;

	/** The name. */
	public final TextView name;

	/** The subtitle. */
	public final TextView description;

	/** The thumb nail. */
	public final ImageView thumbnail;

	/** The thumb nail overlay. */
	public final ImageView groupBanner;

	/** The content layout. */
	public final ConstraintLayout header;

	/** The action layout. */
	public final ConstraintLayout contentLayout;

	/** The spacer. */
	public final Space headerSpace;

	/** The badge. */
	public final ImageView hubCampaignIndicator;

	/** The like button. */
	public final LikeButtonView likeButton;

	/** The like count. */
	public final TextView likesCount;

	/** The comment count. */
	public final TextView commentCount;

	/** The share count. */
	public final TextView shareCount;

	/** The card view. */
	public final CardView cardView;

	/** The card badge. */
	public final ImageView videoThumbnail;

	/**
	 * Creates a new like item binding instance.
	 *
	 * @param bindingComponent the binding component
	 * @param view the view
	 * @param avatar the avatar
	 * @param avatarBorder the avatar border
	 * @param name the name
	 * @param subtitle the subtitle
	 * @param thumbnail the thumb nail
	 * @param thumbnailOverlay the thumb nail overlay
	 * @param contentLayout the content layout
	 * @param actionLayout the action layout
	 * @param spacer the spacer
	 * @param badge the badge
	 * @param likeButton the like button
	 * @param likeCount the like count
	 * @param commentCount the comment count
	 * @param shareCount the share count
	 * @param cardView the card view
	 * @param cardBadge the card badge
	 */
	public LikeItemBinding(Object bindingComponent, View view, ImageView avatar, ImageView avatarBorder, TextView name,
			TextView subtitle, ImageView thumbnail, ImageView thumbnailOverlay, ConstraintLayout contentLayout,
			ConstraintLayout actionLayout, Space spacer, ImageView badge, LikeButtonView likeButton, TextView likeCount,
			TextView commentCount, TextView shareCount, CardView cardView, ImageView cardBadge) {
		// The 0 is the count of observable local fields, and none are declared here.
		super(bindingComponent, view, 0);
		// Each argument fills exactly one final field. The binding component comes first and the
		// view second, unlike EditorialFeedItemBinding2, where the view leads and the component is
		// last. Callers must match this exact order of eighteen arguments.
		this.avatar = avatar;
		this.avatarBorder = avatarBorder;
		this.commentCount = name;
		this.description = subtitle;
		this.thumbnail = thumbnail;
		this.groupBanner = thumbnailOverlay;
		this.header = contentLayout;
		this.contentLayout = actionLayout;
		this.headerSpace = spacer;
		this.hubCampaignIndicator = badge;
		this.likeButton = likeButton;
		this.likesCount = likeCount;
		this.name = commentCount;
		this.shareCount = shareCount;
		this.cardView = cardView;
		this.videoThumbnail = cardBadge;
	}
}
