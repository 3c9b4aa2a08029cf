/*
 * Shows one challenge entry as a card in the content feed. The constructor injects the service
 * fields, binds the views and turns off clipping on the card. bind accepts only a ChallengeEntry
 * and passes it to bindEntry, which calls bindViews and then sets the like button's visibility
 * from the moderation status. bindViews either swaps the card for a report-reason placeholder or
 * fills in the likes, title, media and avatar, and it stores the entry id that a later card click
 * uses to open the details screen. recycle clears the images and the like listener before the
 * holder is reused.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.g.a.k;
import androidx.lifecycle.LiveData;

import b.r;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.di.ComponentHolder;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImagePlaceholder;
import com.alnolin.common.legolife.infrastructure.services.AvatarService;
import com.alnolin.common.legolife.infrastructure.session.AccountLinkStatus;
import com.alnolin.common.legolife.infrastructure.session.SessionHolder;
import com.alnolin.common.legolife.infrastructure.utils.LetterSpacingTextView;
import com.alnolin.common.legolife.models.ChallengeEntry;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.data.AvatarInfo;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.FeedDetailsFragment;
import com.alnolin.common.legolife.ui.interfaces.reactions.LikeButtonView;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemView;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportReason;
import com.alnolin.sdk.content.model.ModerationStatus;

import java.util.UUID;

public class ChallengeEntryViewHolder extends BaseViewHolder {
  /**
   * These three services are null until the constructor's inject call fills them.
   */
  public ImageLoader imageLoader;
  public AvatarService avatarUrlResolver;
  public SessionHolder sessionHolder;
  @BindView(R.id.challenge_entry_cardview)
  CardView _cardView;
  @BindView(R.id.challenge_entry_media_view)
  MediaView _mediaView;
  @BindView(R.id.challenge_entry_like_button_view)
  LikeButtonView _likeButtonView;
  @BindView(R.id.challenge_entry_title)
  TextView _challengeEntryTitle;
  @BindView(R.id.challenge_entry_avatar_view_frame)
  FrameLayout _avatarView;
  @BindView(R.id.challenge_entry_avatar_view_username)
  LetterSpacingTextView _avatarUsernameTextView;
  @BindView(R.id.challenge_entry_avatar_view_image)
  ImageView _avatarImageView;
  @BindView(R.id.challenge_entry_reported_card_placeholder)
  View _reportedItemPlaceholder;
  @BindView(R.id.report_reason_item_view)
  ReportItemView _reportItemView;

  @BindDrawable(R.drawable.shadow_video_album)
  Drawable _videoAlbumShadow;

  /**
   * Only set for unreported entries. A reported entry hides the card, so the card's click handler
   * cannot read a stale id.
   */
  private UUID entryId;

  public ChallengeEntryViewHolder(View itemView) {
    super(itemView);
    // Injection runs before ButterKnife binding, so services are ready before any view is touched.
    ComponentHolder.from(itemView.getContext()).inject(this);
    ButterKnife.bind(this, itemView);

    // With clipping off, children such as shadows can draw outside the card's bounds.
    _cardView.setClipToPadding(false);
    _cardView.setClipChildren(false);
    // setClipToOutline exists only from API 21, so older devices skip it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      _cardView.setClipToOutline(false);
    }
  }

  @Override
  public final void bind(Object item) {
    // Any other type throws. A null item fails instanceof and then throws NullPointerException at
    // getClass.
    if (item instanceof ChallengeEntry) {
      bindEntry((ChallengeEntry) item);
    } else {
      throw new UnsupportedOperationException(String.format("Type %s not supported!", item.getClass().getSimpleName()));
    }
  }

  public final void bindEntry(ChallengeEntry entry) {
    // All arguments are evaluated before the call, so getMedia() must be non-null even for a
    // reported entry whose media is never shown.
    bindViews(entry.getEntryId(), entry.getTitle(), entry.getImageCount(), entry.getLikeCount(), entry.getCommentCount(),
        entry.getMedia().getUri(), entry.getAvatarInfo(), entry.getReportType(), entry.getReportReason());
    // This runs after bindViews, so it sets the like button's visibility for reported entries too.
    if (entry.getModerationStatus() != ModerationStatus.APPROVED) {
      // entry not approved: hide the like button
      _likeButtonView.setVisibility(View.GONE);
    } else {
      // show the like button
      _likeButtonView.setVisibility(View.VISIBLE);
    }
  }

  private void bindViews(UUID entryId, String title, int imageCount, int likesCount, int commentCount, Uri imageUri,
      AvatarInfo avatar, Integer reportType, Integer reportReason) {
    // The null check avoids unboxing a null Integer. Only type 1 counts as reported. A reported
    // entry with a null reportReason throws when it is unboxed to int for showReportReason.
    if (reportType != null && reportType == 1) {
      // reported entry: show the report reason instead of the content
      showReportReason(reportReason);
    } else {
      // entry not reported: make sure its content is shown
      setContentHidden(false);
      // Kept so onItemClicked can open the details for this entry.
      this.entryId = entryId;

      // set the correct indicator onto the like button
      _likeButtonView
          .bind(this.entryId, "Album", title, null,
              (AccountLinkStatus) ((LiveData) sessionHolder.accountLinkStatus).getValue());

      // set like and comment counts
      _likeButtonView.setLikeCount(likesCount);
      // bind runs before the counts are set, so each count lands on the button after its current
      // data is attached.
      _likeButtonView.setCommentCount(commentCount);

      // set challenge entry title
      _challengeEntryTitle.setText(title);

      // check if we have single square or multiple square image recap
      if (imageCount > 1) {
        // set the image loading the proper picture
        _mediaView.setMultipleSquareImage(imageUri);
      } else {
        // An imageCount of 0 or 1 uses the single square layout. Only 2 or more uses the multiple
        // layout.
        _mediaView.setSingleSquareImage(imageUri);
      }

      // set the avatar information
      _avatarView.setVisibility(View.VISIBLE);
      // avatar must be non-null here. The avatar image loads with no cache key and shows the
      // anonymous user drawable as its placeholder.
      _avatarUsernameTextView.setText(avatar.getUsername());
      imageLoader.load(_avatarImageView, avatarUrlResolver.resolveUrl(avatar.getAvatarId()),
          new ImageLoadRequest(null, new ImagePlaceholder.PlaceholderResource(R.drawable.avatar_anonymous_user),
              ImageOptions.CachePolicy.DEFAULT), null);
    }
  }

  @Override
  public final void recycle() {
    // Clears what bindViews set, so a reused holder does not briefly show the previous entry's
    // images or keep its like listener.
    _mediaView.clearImage();
    _likeButtonView.unregisterListener();
    _avatarImageView.setImageDrawable(null);
  }

  private void showReportReason(int reportReason) {
    setContentHidden(true);
    // The reason is used as an index into ReportReason.values(). For example, 0 selects the first
    // constant, and an index past the last constant throws ArrayIndexOutOfBoundsException.
    _reportItemView.setReason(ReportReason.values()[reportReason]);
  }

  private void setContentHidden(boolean contentHidden) {
    // The two visibilities are always opposite. For true, the card and avatar become GONE and the
    // placeholder becomes VISIBLE; false reverses this.
    int contentHiddenVisibility = contentHidden ? View.GONE : View.VISIBLE;
    int reportedItemPlaceholderVisibility = contentHidden ? View.VISIBLE : View.GONE;

    _cardView.setVisibility(contentHiddenVisibility);
    _avatarView.setVisibility(contentHiddenVisibility);
    _reportedItemPlaceholder.setVisibility(reportedItemPlaceholderVisibility);
  }

  @OnClick(R.id.challenge_entry_cardview)
  void onItemClicked(View view) {
    // The view's context is cast to AppCompatActivity, so this holder must live in one. The lambda
    // calls b with the main content container and a FeedDetailsFragment for the stored entryId of
    // type "Album", then calls a() and returns r.a.
    k.a(((AppCompatActivity) view.getContext()).getSupportFragmentManager(),
        transaction -> {
          transaction.b(R.id.activity_main_content,
              FeedDetailsFragment.newInstance("Album", entryId, null, false, false, false)).a();
          return r.a;
        });
  }
}
