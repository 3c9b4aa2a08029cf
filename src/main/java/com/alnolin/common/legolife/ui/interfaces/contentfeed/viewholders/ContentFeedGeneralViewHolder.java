/*
 * Shows one general content feed card, either a user post with a reason or an editorial media item
 * such as a video or article. bind stores the item, then either hides the card behind a
 * report-reason placeholder or binds the likes, title and a shortened description. It then
 * branches by item class: items with a reason get an avatar, square media, a report action and an
 * optional like nudge, while media items get editorial content with a video thumbnail or a wide
 * image. The stored item is read later by the card click, the dismiss button and the report
 * action. recycle clears the images, the like listener and the pending load keyed by
 * imageCacheKey.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.g.a.k;
import androidx.lifecycle.LiveData;

import b.r;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImagePlaceholder;
import com.alnolin.common.legolife.infrastructure.services.AvatarService;
import com.alnolin.common.legolife.infrastructure.session.AccountLinkStatus;
import com.alnolin.common.legolife.infrastructure.session.SessionHolder;
import com.alnolin.common.legolife.infrastructure.utils.ActionGate;
import com.alnolin.common.legolife.infrastructure.utils.Analytics;
import com.alnolin.common.legolife.infrastructure.utils.ConnectivityChecker;
import com.alnolin.common.legolife.models.ActionType;
import com.alnolin.common.legolife.ui.interfaces.ReportActivity;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.EditorialContentView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.data.ContentFeedParams;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.items.ContentFeedItem;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.items.ContentFeedItemWithReason;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.items.MediaFeedItem;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.FeedDetailsFragment;
import com.alnolin.common.legolife.ui.interfaces.onboarding.nudging.NudgingView;
import com.alnolin.common.legolife.ui.interfaces.profile.ProfileFragment;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import com.alnolin.common.legolife.ui.interfaces.reactions.LikeButtonView;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemView;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportReason;
import com.alnolin.sdk.social.feed.FeedItemDismisser;

/**
 * ViewHolder for ContentFeed general item. 
 * Can be: editorial, product video etc...
 */
public class ContentFeedGeneralViewHolder extends BaseViewHolder {
  /**
   * Services used during bind, clicks and recycle.
   */
  ImageLoader imageLoader;
  Analytics analyticsTracker;
  AvatarService avatarUrlResolver;
  SessionHolder sessionHolder;
  ActionGate actionGate;

  @BindView(R.id.contentfeed_title)
  TextView _textViewTitle;
  @BindView(R.id.contentfeed_description)
  TextView _textViewDescription;
  @BindView(R.id.content_feed_card_view)
  CardView _cardView;
  @BindView(R.id.contentfeed_like_button_view)
  LikeButtonView _likeButtonView;
  @BindView(R.id.contentfeed_avatar_view_useravatar)
  ImageView _imageButtonAvatar;
  @BindView(R.id.contentfeed_avatar_view_frame)
  FrameLayout _avatarFrameImageView;
  @BindView(R.id.contentfeed_media_view)
  MediaView _mediaView;
  @BindView(R.id.contentfeed_avatar_view_username)
  TextView _avatarUsernameTextView;
  @BindView(R.id.content_feed_reported_card_placeholder)
  View _reportedItemPlaceholder;
  @BindView(R.id.report_reason_item_view)
  ReportItemView _reportItemView;
  @BindView(R.id.contentfeed_like_nudging_view)
  NudgingView likeNudgingView;
  @BindView(R.id.contentfeed_report_button)
  ContentActionView contentActionView;
  @BindView(R.id.contentfeed_editorial_content_view)
  EditorialContentView _editorialContentView;
  @BindView(R.id.content_feed_pin_left)
  ImageView _bluePinLeft;
  @BindView(R.id.content_feed_pin_right)
  ImageView _bluePinRight;
  @BindView(R.id.contentfeed_title_icon)
  ImageView _titleIconImageView;

  /**
   * The item from the last bind call, read by the click handlers.
   */
  private ContentFeedItem item;
  /**
   * Captured from the session each time an item with a reason is bound.
   */
  private AccountLinkStatus currentUser;

  /**
   * Nothing in this class assigns it. The same value is the cache key for both image loads and for
   * the cancel in recycle.
   */
  private String imageCacheKey;

  @OnClick(R.id.content_feed_card_view)
  void onItemClicked(View view) {
    // The click is tracked before the navigation starts.
    analyticsTracker.trackClick();
    // The lambda calls b with the main content container and a FeedDetailsFragment built from the
    // stored item's type, id, albumId and fromFeed, then calls a() and returns r.a.
    k.a(((AppCompatActivity) view.getContext()).getSupportFragmentManager(),
        transaction -> {
          transaction.b(R.id.activity_main_content,
              FeedDetailsFragment.newInstance(item.type, item.id, item.albumId, item.fromFeed, false, false)).a();
          return r.a;
        });
  }

  @OnClick(R.id.report_dismiss_button)
  void onDismissButtonClicked() {
    // Dismisses the last bound item by its id.
    FeedItemDismisser.dismiss(itemView.getContext(), item.id);
  }

  @OnClick(R.id.contentfeed_editorial_content_view)
  void onEditorialContentViewClicked() {

  }

  /**
   * Bind data to feed item - item content, title description, avatar etc...
   *
   * @param itemToBind the content feed item to bind
   */
  @Override
  public final void bind(Object itemToBind) {
    // Any other type throws. A null argument fails instanceof and then throws NullPointerException
    // at getClass.
    if (itemToBind instanceof ContentFeedItem) {
      item = (ContentFeedItem) itemToBind;

      // Only items with a reason can be reported here, and only type 1 counts as reported.
      if (item instanceof ContentFeedItemWithReason &&
          (((ContentFeedItemWithReason) item).reportType == 1)) {
        int reportReasonIndex = ((ContentFeedItemWithReason) item).reportReason;
        // reported item: show the report reason instead of the content
        setContentHidden(true);
        // reportReason is an index into ReportReason.values(). An index past the last constant
        // throws ArrayIndexOutOfBoundsException.
        _reportItemView.setReason(ReportReason.values()[reportReasonIndex]);
      } else {
        setContentHidden(false);

        // Media items pass their details description to the like button. Any other item passes an
        // empty string.
        if (item instanceof MediaFeedItem) {
          MediaFeedItem mediaFeedItem = (MediaFeedItem) item;
          // bind the like button view
          _likeButtonView.bind(item.id, item.type, item.title, mediaFeedItem.details.getDescription(),
              (AccountLinkStatus) ((LiveData) sessionHolder.accountLinkStatus).getValue());
        } else {
          // bind the like button view
          _likeButtonView.bind(item.id, item.type, item.title, "",
              (AccountLinkStatus) ((LiveData) sessionHolder.accountLinkStatus).getValue());
        }
        // set the likes count
        _likeButtonView.setLikeCount(item.likeCount);

        // set title and description
        _textViewTitle.setText(item.title);
        // A null description becomes empty, then it is cut to at most 180 characters. For example,
        // 250 characters keep the first 180, and 50 stay whole.
        String description = item.description != null ? item.description : "";
        description = description.substring(0, Math.min(180, description.length()));
        _textViewDescription.setText(description);

        Drawable drawable = null;
        // Items with a reason are checked first, so an item that is also a MediaFeedItem still
        // takes this branch.
        if (item instanceof ContentFeedItemWithReason) {
          ContentFeedItemWithReason itemWithReason = (ContentFeedItemWithReason) item;

          // Items with a reason show the avatar row and hide the editorial block that
          // bindEditorialContent would show.
          _editorialContentView.setVisibility(View.GONE);
          _avatarUsernameTextView.setVisibility(View.VISIBLE);
          _avatarFrameImageView.setVisibility(View.VISIBLE);

          _avatarUsernameTextView.setText(itemWithReason.avatar.getUsername());

          // The avatar loads with imageCacheKey and shows the anonymous user drawable as its
          // placeholder.
          imageLoader.load(_imageButtonAvatar, avatarUrlResolver.resolveUrl(itemWithReason.avatar.getAvatarId()),
              new ImageLoadRequest(imageCacheKey, new ImagePlaceholder.PlaceholderResource(R.drawable.avatar_anonymous_user),
                  ImageOptions.CachePolicy.DEFAULT, null), null);

          // An imageCount of 0 or 1 uses the single square image. Only 2 or more uses the multiple
          // layout.
          if (itemWithReason.imageCount > 1) {
            _mediaView.setMultipleSquareImage(itemWithReason.media.getUri());
          } else {
            _mediaView.setSingleSquareImage(itemWithReason.media.getUri());
          }

          // The listener is replaced on each bind and captures this item, so a tap opens the
          // profile of the avatar shown now.
          _imageButtonAvatar.setOnClickListener(view -> {
            k.a(((AppCompatActivity) view.getContext()).getSupportFragmentManager(),
                transaction -> {
                  transaction.b(R.id.activity_main_content, ProfileFragment.newInstance(itemWithReason.avatar.getAvatarId())).a();
                  return r.a;
                });
          });

          currentUser = (AccountLinkStatus) ((LiveData) sessionHolder.accountLinkStatus).getValue();
          // show content action - unless it's a current user item
          if (currentUser != null && !itemWithReason.avatar.getAvatarId().equals(currentUser.userId)) {
            contentActionView.setVisibility(View.VISIBLE);
            contentActionView.reset();
            contentActionView.setContentActionClickListener(action -> {
              onContentActionClicked(itemWithReason, action);
            });
          } else {
            contentActionView.setVisibility(View.GONE);
          }

          // The nudge is shown or hidden on every bind, so a reused holder never keeps the
          // previous item's nudge.
          if (itemWithReason.needsNudge) {
            likeNudgingView.show();
          } else {
            likeNudgingView.hide();
          }
        } else if (item instanceof MediaFeedItem) {
          // The type match ignores case, so "video" and "VIDEO" both get a video thumbnail.
          if (item.type.equalsIgnoreCase("Video")) {
            MediaFeedItem mediaFeedItem = (MediaFeedItem) item;

            bindEditorialContent(mediaFeedItem);
            _mediaView.setVideoThumbnail(mediaFeedItem.media.getUri());
          } else {
            MediaFeedItem mediaFeedItem = (MediaFeedItem) item;

            // display editorial item
            bindEditorialContent(mediaFeedItem);

            // set the wide media image
            _mediaView.setSingleWideImage(mediaFeedItem.media.getUri());
          }
        } else {
          // Reached only for items that are neither kind. By then the content is unhidden and the
          // like button is already bound.
          throw new IllegalStateException("ContentFeedGeneralViewHolder - No item supported for item type: " + item.type);
        }

        // Display a small icon relative to item type
        switch (item.type) {
          // Unlike the video check, this match is case-sensitive. Only "Article" and "Product" get
          // an icon, and every other type leaves drawable null.
          case "Article":
            drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_article);
            break;
          case "Product":
            drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_product);
            break;
        }

        // With no icon, the view is hidden rather than left showing an icon from a previous
        // binding.
        if (drawable == null) {
          _titleIconImageView.setVisibility(View.GONE);
        } else {
          _titleIconImageView.setVisibility(View.VISIBLE);
          _titleIconImageView.setImageDrawable(drawable);
        }
      }
    } else {
      throw new UnsupportedOperationException(String.format("Type %s not supported!", itemToBind.getClass().getSimpleName()));
    }
  }

  /**
   * Hides the avatar row and the nudge, and shows the editorial block. When the params are null no
   * image is loaded, so the view keeps whatever recycle left.
   */
  private void bindEditorialContent(MediaFeedItem mediaFeedItem) {
    _avatarUsernameTextView.setVisibility(View.GONE);
    _avatarFrameImageView.setVisibility(View.GONE);
    _editorialContentView.setVisibility(View.VISIBLE);
    likeNudgingView.hide();
    ContentFeedParams contentFeedParams = mediaFeedItem.details.getParams();

    if (contentFeedParams != null) {
      _editorialContentView.loadImage(imageLoader, contentFeedParams.getUri(), imageCacheKey);
    }
  }

  private void onContentActionClicked(ContentFeedItemWithReason item, ContentActionView.Action action) {
    // The check gets the activity's fragment manager, so the context must be an AppCompatActivity.
    // A failed check ends here without reporting.
    ConnectivityChecker.Builder connectivityCheck = ConnectivityChecker.with(itemView.getContext());
    connectivityCheck.fragmentManager = ((AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
    if (!connectivityCheck.check()) {
      return;
    }

    // openReport is passed to the gate as the REPORT action.
    actionGate.runIfAllowed(ActionType.REPORT, () -> openReport(item));
  }

  /**
   * Its r return value is always null.
   */
  private r openReport(ContentFeedItemWithReason item) {
    // The report screen gets the item's id and type, with false as its last argument.
    itemView.getContext().startActivity(ReportActivity.newIntent(itemView.getContext(), item.id, item.type, false));
    return null;
  }

  @Override
  public final void recycle() {
    _mediaView.clearImage();
    _likeButtonView.unregisterListener();
    // Cancels the load keyed by imageCacheKey, the same key both image loads used.
    imageLoader.cancel(imageCacheKey);
    // These null checks let recycle run even if the views were never bound.
    if (_editorialContentView != null) {
      _editorialContentView.clearImage();
    }
    if (_imageButtonAvatar != null) {
      _imageButtonAvatar.setImageDrawable(null);
    }
  }

  /**
   * Set a property that says whether this feed item is reported and therefore needs to have its contents hidden
   *
   * @param contentHidden reported item
   */
  private void setContentHidden(boolean contentHidden) {
    // The placeholder and both blue pins share one visibility, always the opposite of the card and
    // avatar frame.
    int contentHiddenVisibility = contentHidden ? View.GONE : View.VISIBLE;
    int reportedItemPlaceholderVisibility = contentHidden ? View.VISIBLE : View.GONE;
    int bluePinVisibility = contentHidden ? View.VISIBLE : View.GONE;

    _cardView.setVisibility(contentHiddenVisibility);
    _avatarFrameImageView.setVisibility(contentHiddenVisibility);
    _reportedItemPlaceholder.setVisibility(reportedItemPlaceholderVisibility);
    _bluePinLeft.setVisibility(bluePinVisibility);
    _bluePinRight.setVisibility(bluePinVisibility);
  }

  protected ContentFeedGeneralViewHolder() {
    super(null);
  }
}
