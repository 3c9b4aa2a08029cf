/*
 * Shows one related-content card in a detail screen's related feed, bound either from a
 * ContentFeedItem through bindItem/bindContent or from a VideoItem through bindVideo. Both paths
 * fill the shared contentItem field, and bindVideo also sets feedItem and source; the card click
 * handler later uses feedItem being non-null to choose between the video details screen and the
 * generic content details screen. Video cards show moderation state and a report or delete action,
 * person posts show an avatar and report action, and media items show editorial content.
 * setCurrentUser must be called before binding, because both binding paths read
 * currentUser.userId.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.relatedfeed.viewholders;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.g.a.k;
import androidx.g.a.q;

import b.r;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.di.AppComponent;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageDisplayOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageOptions;
import com.alnolin.common.legolife.infrastructure.services.AvatarService;
import com.alnolin.common.legolife.infrastructure.session.AccountLinkStatus;
import com.alnolin.common.legolife.infrastructure.session.SessionHolder;
import com.alnolin.common.legolife.infrastructure.utils.ActionGate;
import com.alnolin.common.legolife.infrastructure.utils.ConnectivityChecker;
import com.alnolin.common.legolife.models.ActionType;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.EditorialContentView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.data.AvatarInfo;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.data.ContentFeedParams;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.items.ContentFeedItem;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.items.ContentFeedItemWithReason;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.items.MediaFeedItem;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.BaseViewHolder;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.FeedDetailsFragment;
import com.alnolin.common.legolife.ui.interfaces.profile.ProfileFragment;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import com.alnolin.common.legolife.ui.interfaces.reactions.LikeButtonView;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemView;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportReason;
import com.alnolin.common.legolife.ui.interfaces.videoupload.VideoActionListener;
import com.alnolin.common.legolife.ui.interfaces.videoupload.model.VideoItem;
import com.alnolin.sdk.comments.CommentRepository;
import com.alnolin.sdk.comments.CommentsRequest;
import com.alnolin.sdk.comments.model.CommentListResponse;
import com.alnolin.sdk.content.moderation.ModerationStatus;
import com.alnolin.sdk.core.config.AppConfig;
import com.alnolin.sdk.logging.ErrorReporter;
import com.alnolin.sdk.social.dismiss.ContentDismissHelper;
import com.alnolin.sdk.social.likes.LikeManager;
import com.alnolin.sdk.social.likes.LikeResult;

import d.b_2;
import d.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * The card's child views are bound by ButterKnife and its services are injected in the
 * constructor, so every field below is usable only after construction finishes.
 */
@SuppressWarnings("unused")
public class RelatedGeneralViewHolder extends BaseViewHolder {

    @BindView(R.id.related_feed_avatar_view_frame)
    FrameLayout _avatarFrameImageView;

    @BindView(R.id.related_feed_avatar_view_username)
    TextView _avatarNameTextView;

    @BindView(R.id.related_feed_cardview)
    CardView _cardView;

    @BindView(R.id.related_feed_editorial_content_view)
    EditorialContentView _editorialContentView;

    @BindView(R.id.related_feed_like_button_view)
    LikeButtonView _likeButtonView;

    @BindView(R.id.related_feed_media_view)
    MediaView _mediaView;

    @BindView(R.id.report_reason_item_view)
    ReportItemView _reportItemView;

    @BindView(R.id.related_feed_reported_card_placeholder)
    View _reportedItemPlaceholder;

    @BindView(R.id.related_feed_title)
    TextView _textViewTitle;

    @BindView(R.id.related_feed_description)
    TextView _textViewDescription;

    @BindView(R.id.related_feed_title_icon)
    ImageView _titleIconImageView;
    
    @BindView(R.id.related_feed_avatar_view_image)
    ImageView _imageButtonAvatar;


    @BindView(R.id.media_view_moderation_overlay)
    LottieAnimationView moderationOverlayView;

    @BindView(R.id.related_moderation_icon)
    ImageView moderationStatusIcon;

    @BindView(R.id.related_moderation_status)
    TextView moderationStatus;

    @BindView(R.id.related_moderation_text)
    TextView moderationStatusText;

    @BindView(R.id.related_status_layout)
    View moderationStatusView;

    @BindView(R.id.related_feed_report_button)
    ContentActionView contentActionView;
    /**
     * Set through setCurrentUser and read while binding to tell the viewer's own posts from other
     * people's, so it must not be null when bindVideo or bindPersonContent runs.
     */
    public AccountLinkStatus currentUser;

    // region Properties
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AvatarService avatarUrlResolver;
    @Inject
    public SessionHolder likeStateProvider;
    @Inject
    public LikeManager likeRepository;
    @Inject
    public ActionGate authChecker;

    @Inject
    public CommentRepository commentRepository;
    @Inject
    public AppConfig configProvider;
    /**
     * Set by bindContent, or built by bindVideo from the video's id and author; the details,
     * profile and dismiss handlers all read it.
     */
    private ContentFeedItem contentItem;
    /**
     * Set only by bindVideo; onItemClicked treats a non-null value as a video card and opens the
     * video details screen.
     */
    private VideoItem feedItem;
    /**
     * The video URL passed to bindVideo, forwarded to FeedDetailsFragment when the video details
     * screen opens.
     */
    private String source;

    // endregion
    private LoadState loadState = new LoadState();

    // region Initialization

    public RelatedGeneralViewHolder(View itemView) {
        // Injection comes before ButterKnife.bind, so services are present before any view is
        // touched.
        super(itemView);
        AppComponent.get(itemView.getContext()).inject(this);

        ButterKnife.bind(this, itemView);

        // Clipping is turned off on the card so its children may draw outside its padding and
        // bounds.
        _cardView.setClipToPadding(false);
        _cardView.setClipChildren(false);

        // setClipToOutline only exists from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            _cardView.setClipToOutline(false);
        }

    }
    // endregion

    // region Events
    @SuppressWarnings("NotNullFieldNotInitialized")
    @OnClick(R.id.related_feed_cardview)
    void onItemClicked(View view) {
        // Video cards fetch the like count and the comment count in parallel and open details only
        // after both requests finish, whether they succeeded or failed.
        if (feedItem != null) {
            // A fresh LoadState per click; index 0 of loaded tracks the likes request, index 1 the
            // comments request, and whichever callback sees the other flag already set calls the
            // listener.
            LoadState state = new LoadState();
            // opens the details once both the like count and the comment count have arrived
            DataReadyListener listener = (likeCount, commentCount) -> showFeedDetails(view, likeCount, commentCount);
            likeRepository.fetchLikes(feedItem.id, new LikeManager.Callback() {
                @Override
                public void onSuccess(LikeResult result) {
                    // On success the like count is stored; on error it stays 0, so details still
                    // open with a count of zero.
                    state.firstValue = result.getLikeCount();
                    state.loaded[0] = true;
                    if (state.loaded[1]) {
                        listener.dataReady(state.firstValue, state.secondValue);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // A failed like fetch is reported but still marks its slot done, so the
                    // details screen is not blocked by one failed request.
                    ErrorReporter.report(error);
                    state.loaded[0] = true;
                    if (state.loaded[1]) {
                        listener.dataReady(state.firstValue, state.secondValue);
                    }
                }
            });

            // The comment-count request takes a list of ids; only this video's id is sent, and
            // only the first returned item is read.
            List<String> ids = new ArrayList<>();
            ids.add(feedItem.id);
            CommentsRequest request = new CommentsRequest(ids, configProvider.appSettings.getValue());
            commentRepository.getCommentCounts(request).a(new d_2<CommentListResponse>() {
                @Override
                public void a(b_2<CommentListResponse> call, d.r<CommentListResponse> response) {
                    CommentListResponse body = response.b;
                    // An empty or missing body leaves secondValue at 0. Otherwise comments and
                    // replies are summed, e.g. 3 comments and 2 replies give 5.
                    if (body != null && body.getItems().size() > 0) {
                            state.secondValue = body.getItems().get(0).getCommentCount() + body.getItems().get(0).getReplyCount();
                    }
                    // The flag is set after secondValue is written, so the listener never runs
                    // with a stale comment count.
                    state.loaded[1] = true;
                    if (state.loaded[0]) {
                        listener.dataReady(state.firstValue, state.secondValue);
                    }
                }

                @Override
                public void a(b_2<CommentListResponse> call, Throwable t) {
                    // A network failure reports the error and still completes slot 1 with the
                    // default count of 0.
                    ErrorReporter.report(t);
                    state.loaded[1] = true;
                    if (state.loaded[0]) {
                        listener.dataReady(state.firstValue, state.secondValue);
                    }
                }
            });
        } else {
            // Non-video cards pass showContentDetails to k.a together with the hosting activity's
            // e() result; the view's context must be that activity type, or the cast throws
            // ClassCastException.
            k.a(((androidx.appcompat.app.c_2)view.getContext()).e(), this::showContentDetails);
        }
    }

    /**
     * Called from the DataReadyListener once both counts are known; it hands
     * replaceWithFeedDetails, with the counts bound in, to k.a.
     */
    private void showFeedDetails(View view, int likeCount, int commentCount) {
        k.a(((androidx.appcompat.app.c_2) view.getContext()).e(), transaction -> replaceWithFeedDetails(likeCount, commentCount, transaction));
    }

    private r replaceWithFeedDetails(int likeCount, int commentCount, q transaction) {
        // Replaces the main content container with the video details fragment, passing the fetched
        // counts, the fixed type "VideoChallengeVideo" and the stored source URL.
        transaction.b(R.id.activity_main_content, FeedDetailsFragment.newVideoChallengeInstance(feedItem, likeCount, commentCount, "VideoChallengeVideo", source)).a();
        return r.a;
    }

    /**
     * Opens the generic details fragment from contentItem's type, id, detailsInfo and origin, with
     * both trailing flags false.
     */
    private r showContentDetails(q transaction) {
        transaction.b(R.id.activity_main_content,
                com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.FeedDetailsFragment.newInstance(
                        contentItem.type,
                        contentItem.id,
                        contentItem.detailsInfo,
                        contentItem.origin,
                        false,
                        false
                )).a();
        return r.a;
    }


    /**
     * Only cards whose contentItem is a ContentFeedItemWithReason open a profile on avatar tap;
     * other items ignore the tap.
     */
    @SuppressWarnings("NotNullFieldNotInitialized")
    @OnClick(R.id.related_feed_avatar_view_image)
    void onAvatarClicked(View view) {
        if (contentItem instanceof ContentFeedItemWithReason) {
            k.a(
                    ((androidx.appcompat.app.c_2) view.getContext()).e(), this::showProfile);
        }
    }

    private r showProfile(q transaction) {
        // The cast is covered by the instanceof check in onAvatarClicked, the only caller.
        UUID userId = ((ContentFeedItemWithReason) this.contentItem).author.getUserId();
        transaction.b(R.id.activity_main_content, ProfileFragment.newInstance(userId)).a();
        return r.a;
    }

    /**
     * Dismisses the current contentItem by its id; contentItem must already be bound, or the
     * access throws NullPointerException.
     */
    @SuppressWarnings("NotNullFieldNotInitialized")
    @OnClick(R.id.report_dismiss_button)
    void onDismissButtonClicked() {
        ContentDismissHelper.dismiss(a.getContext(), contentItem.id);
    }
    // endregion

    // region Public Methods

    @Override
    public final void bindItem(Object obj) {
        // Only ContentFeedItem is accepted; any other type throws UnsupportedOperationException
        // naming the class, and a null argument throws NullPointerException from getClass.
        if (obj instanceof ContentFeedItem) {
            bindContent((ContentFeedItem) obj);
        } else {
            throw new UnsupportedOperationException(String.format("Type %s not supported!", obj.getClass().getSimpleName()));
        }
    }


    /**
     * Binds a video card. The item's id and userId must be UUID strings, because UUID.fromString
     * throws IllegalArgumentException otherwise.
     */
    public final void bindVideo(VideoItem item, VideoActionListener videoActionListener, String videoURL) {
        // Stored before anything else so the click handler can find feedItem and source even
        // though the rest of binding changes only views.
        source = videoURL;
        feedItem = item;

        // A viewer's own video takes its author from currentUser; other videos take it from the
        // item's userId and userName. Either way contentItem becomes a ContentFeedItemWithReason,
        // so avatar taps open a profile.
        if (item.ownVideo) {
            ContentFeedItemWithReason.Builder builder = ContentFeedItemWithReason.Builder.create("Video", UUID.fromString(item.id));
            builder.author = AvatarInfo.create(currentUser.userId, currentUser.userName);
            contentItem = builder.build();
        } else {
            ContentFeedItemWithReason.Builder builder = ContentFeedItemWithReason.Builder.create("Video", UUID.fromString(item.id));
            builder.author = (AvatarInfo.create(UUID.fromString(item.userId), item.userName));
            contentItem = builder.build();
        }

        // A null title becomes an empty description for the like button.
        String description = item.title == null ? "" : item.title;

        _likeButtonView.bind(UUID.fromString(item.id), "Video", description, null, likeStateProvider.currentAccount.getValue());
        // INVISIBLE rather than GONE, so the bound like button still keeps its layout space.
        _likeButtonView.setVisibility(View.INVISIBLE);

        // Video cards always show the avatar row and hide editorial content.
        _avatarNameTextView.setVisibility(View.VISIBLE);
        _avatarFrameImageView.setVisibility(View.VISIBLE);
        _editorialContentView.setVisibility(View.GONE);

        if (item.ownVideo) {
            _avatarNameTextView.setText(currentUser.userName);
        } else {
            _avatarNameTextView.setText(item.userName);
        }
        // The request is tagged with this holder's hashCode, the same tag unbind cancels.
        imageLoader.load(_imageButtonAvatar, this.avatarUrlResolver.getAvatarUrl(UUID.fromString(item.userId)), new ImageLoadRequest(String.valueOf(hashCode()),
                        new ImageOptions.PlaceholderResource(R.drawable.avatar_anonymous_user),
                        ImageDisplayOptions.CachePolicy.DEFAULT),
                null);

        // Approved videos hide every moderation view and show a playable thumbnail; every other
        // status shows a darkened preview with a status line.
        if (item.getModerationStatus().equals(ModerationStatus.APPROVED)) {
            // gone
            moderationOverlayView.setVisibility(View.GONE);
            moderationStatusView.setVisibility(View.GONE);
            moderationStatusText.setVisibility(View.GONE);

            // title and description stay hidden either way
            TextUtils.isEmpty(item.title);
            // Title and description are hidden whether or not they have text.
            _textViewTitle.setVisibility(View.GONE);
            TextUtils.isEmpty(item.description);
            _textViewDescription.setVisibility(View.GONE);

            // if no images take the media url
            if (item.thumbnails.size() > 0) {
                // The first thumbnail is used when any exist; with none, the video URL itself is
                // passed as the thumbnail source.
                _mediaView.loadVideoThumbnail(Uri.parse(item.thumbnails.get(0).url), true);
            } else {
                _mediaView.loadVideoThumbnail(Uri.parse(videoURL), true);
            }
        } else {
            // visible
            MediaView view = _mediaView;
            // Unapproved videos drop the play icon, load the video URL as a wide image and cover
            // it with an 80 percent black overlay.
            Uri uri = Uri.parse(videoURL);
            view.hideVideoPlayIcon();
            view.loadWideImage(uri, true);
            // The overlay colour is resolved through androidx.core.content.b_2.c with the view's
            // context.
            view.mediaViewOverlay.setBackgroundColor(androidx.core.content.b_2.c(view.getContext(), R.color.black_overlay80percent));
            view.mediaViewOverlay.setVisibility(View.VISIBLE);
            moderationOverlayView.setVisibility(View.VISIBLE);

            // hide title and description
            _textViewTitle.setVisibility(View.GONE);
            _textViewDescription.setVisibility(View.GONE);

            // visible moderation status
            moderationStatusView.setVisibility(View.VISIBLE);
            // The label is the localized status literal followed by a colon, e.g. a literal
            // "Status" gives "Status:".
            moderationStatus.setText(a.getContext().getString(R.string.ownPostScreen_moderationStatusLiteral) + ":");

            // IN_TRANSIT and IN_MODERATION share one animation, icon and text.
            if (item.getModerationStatus().equals(ModerationStatus.IN_TRANSIT) || item.getModerationStatus().equals(ModerationStatus.IN_MODERATION)) {
                moderationOverlayView.setAnimation(com.alnolin.common.legolife.R.raw.anim_in_moderation_indicator);
                moderationStatusIcon.setImageResource(com.alnolin.common.legolife.R.drawable.ic_pending);
                moderationStatusText.setVisibility(View.VISIBLE);
                moderationStatusText.setText(com.alnolin.common.legolife.R.string.ownPostScreen_postStatus_inModeration);
            } else if (item.getModerationStatus().equals(ModerationStatus.PENDING_MODERATION)) {
                // PENDING_MODERATION uses the same animation and icon as in-moderation but its own
                // status text.
                moderationOverlayView.setAnimation(com.alnolin.common.legolife.R.raw.anim_in_moderation_indicator);
                moderationStatusIcon.setImageResource(R.drawable.ic_pending);
                moderationStatusText.setVisibility(View.VISIBLE);
                moderationStatusText.setText(com.alnolin.common.legolife.R.string.ownPostScreen_postStatus_pending);
            } else if (item.getModerationStatus().equals(ModerationStatus.REJECTED)) {
                // REJECTED shows a static rejected image on the overlay view instead of an
                // animation.
                moderationOverlayView.setImageResource(R.drawable.ic_rejected);
                moderationStatusIcon.setImageResource(R.drawable.ic_denied);
                moderationStatusText.setVisibility(View.VISIBLE);
                moderationStatusText.setText(com.alnolin.common.legolife.R.string.ownPostScreen_postStatus_rejected);
            } else {
                // Any other status hides only the status row; the overlay and darkened preview set
                // above stay visible.
                moderationStatusView.setVisibility(View.GONE);
            }

        }

        // The action button is always visible on video cards, unlike person posts, where the
        // owner's own posts hide it.
        contentActionView.setVisibility(View.VISIBLE);

        // The video's owner gets a delete option and everyone else a report option, decided by
        // comparing UUIDs, not the ownVideo flag.
        if (UUID.fromString(item.userId).equals(currentUser.userId)) {
            contentActionView.showDeleteOption();
        } else {
            contentActionView.showReportOption();
        }
        // The listener captures this item and videoActionListener, so rebinding replaces it with
        // the new item's values.
        contentActionView.setContentActionClickListener(action -> onVideoActionSelected(item, videoActionListener, action));

        
    }

    /**
     * Handles the action button on a video card; nothing happens when the device is offline.
     */
    private void onVideoActionSelected(VideoItem item, VideoActionListener videoActionListener, ContentActionView.Action action) {
        // The checker gets the activity's e() result in its fragmentManager field before
        // isConnected is called.
        ConnectivityChecker.Checker checker = ConnectivityChecker.with(a.getContext());
        checker.fragmentManager = ((androidx.appcompat.app.c_2) a.getContext()).e();
        if (!checker.isConnected()) {
            return;
        }
        // Reporting goes through authChecker.runAuthorized, so startReport runs only on that path.
        if (action.equals(ContentActionView.Action.REPORT)) {
            authChecker.runAuthorized(ActionType.REPORT, () -> startReport(item));
        } else if (action.equals(ContentActionView.Action.DELETE)) {
            // Deleting is left to the caller's VideoActionListener and skips the authorization
            // gate.
            videoActionListener.onDeleteVideo(item);
        }
    }

    /**
     * Opens ReportActivity for the video with the fixed type "VideoChallengeVideo" and a false
     * flag.
     */
    private r startReport(VideoItem item) {
        a.getContext().startActivity(com.alnolin.common.legolife.ui.interfaces.ReportActivity.newIntent(a.getContext(), UUID.fromString(item.id), "VideoChallengeVideo",false));
        return null;
    }

    /**
     * Binds a feed item. Reported items show only the report placeholder; all others show the
     * card, like state, type-specific content and an optional title icon.
     */
    public final void bindContent(ContentFeedItem item) {
        this.contentItem = item;
        // A reportStatus of 1 returns early, so the like state, content and title icon are not
        // rebound for that item.
        if (item instanceof ContentFeedItemWithReason && ((ContentFeedItemWithReason) item).reportStatus == 1) {
            setReportReason(((ContentFeedItemWithReason) item).reportReason);
            return;
        }
        // Undoes any earlier reported state, since a recycled holder may have shown a reported
        // item before.
        setReportedState(false);
        bindLikeState(item);
        // Person posts are matched first; among MediaFeedItems, a type of "Video" in any letter
        // case takes the video layout and any other type the article layout.
        if (item instanceof ContentFeedItemWithReason) {
            bindPersonContent((ContentFeedItemWithReason) item);
        } else {
            if (item instanceof MediaFeedItem) {
                if (item.type.equalsIgnoreCase("Video")) {
                    bindVideoContent((MediaFeedItem) item);
                } else {
                    bindArticleContent((MediaFeedItem) item);
                }
            } else {
                // Items that are neither person posts nor media items throw IllegalStateException
                // naming the type.
                throw new IllegalStateException(String.format("ContentFeedGeneralViewHolder - No item supported for item type: %s", item.type));
            }
        }
        // Only "Article" and "Product" have an icon; other types hide the icon view.
        Drawable titleIcon = getTitleIcon(item.type);
        if (titleIcon == null) {
            _titleIconImageView.setVisibility(View.GONE);
        } else {
            _titleIconImageView.setVisibility(View.VISIBLE);
            _titleIconImageView.setImageDrawable(titleIcon);
        }
    }

    /**
     * Cancels image requests tagged with this holder's hashCode, clears images and removes the
     * like listener so a recycled holder shows nothing from its last item.
     */
    @Override
    public final void unbind() {
        imageLoader.cancelRequests(String.valueOf(hashCode()));
        _mediaView.clearImage();
        _likeButtonView.unregisterListener();
        _imageButtonAvatar.setImageDrawable(null);
        _editorialContentView.clearImage();
    }
    // endregion
    
    // region Private Methods
    private void bindPersonContent(ContentFeedItemWithReason item) {
        // Person posts show the author's name and avatar in place of editorial content.
        _avatarNameTextView.setVisibility(View.VISIBLE);
        _avatarFrameImageView.setVisibility(View.VISIBLE);
        _editorialContentView.setVisibility(View.GONE);

        _avatarNameTextView.setText(item.author.getName());
        this.imageLoader.load(_imageButtonAvatar, this.avatarUrlResolver.getAvatarUrl(item.author.getUserId()), new ImageLoadRequest(null, new ImageOptions.PlaceholderResource(R.drawable.avatar_anonymous_user), ImageDisplayOptions.CachePolicy.DEFAULT), null);

        // An imageCount above 1 uses the multiple-image style, e.g. 3 gives the multiple square
        // view while 1 or 0 gives the single one.
        if (item.imageCount > 1) {
            _mediaView.setMultipleSquareImage(item.image.getUrl());
        } else {
            _mediaView.setSingleSquareImage(item.image.getUrl());
        }

        // Other people's posts show a report action; the viewer's own posts hide the action
        // button.
        if (!item.author.getUserId().equals(currentUser.userId)) {

            contentActionView.setVisibility(View.VISIBLE);

            contentActionView.showReportOption();
            contentActionView.setContentActionClickListener(action -> onPersonActionSelected(item, action));
        } else {
            contentActionView.setVisibility(View.GONE);
        }


    }

    /**
     * Reporting a person post needs a connection and then the authorization gate, like reporting a
     * video.
     */
    private void onPersonActionSelected(ContentFeedItemWithReason item, ContentActionView.Action action) {

        ConnectivityChecker.Checker checker = ConnectivityChecker.with(a.getContext());
        checker.fragmentManager = ((androidx.appcompat.app.c_2) a.getContext()).e();
        if (!checker.isConnected()) {
            return;
        }

        authChecker.runAuthorized(ActionType.REPORT, () -> startPersonReport(item));

    }

    /**
     * Uses the post's own id and type, unlike video reports, which use a fixed type.
     */
    private r startPersonReport(ContentFeedItemWithReason item) {
        a.getContext().startActivity(com.alnolin.common.legolife.ui.interfaces.ReportActivity.newIntent(a.getContext(), item.id, item.type, false));
        return null;
    }

    /**
     * Articles hide the avatar row, show editorial content and a wide image.
     */
    private void bindArticleContent(MediaFeedItem item) {
        _avatarNameTextView.setVisibility(View.GONE);
        _avatarFrameImageView.setVisibility(View.GONE);
        _editorialContentView.setVisibility(View.VISIBLE);

        // Editorial content is bound only when params exist.
        ContentFeedParams feedContentParams = item.details.getParams();
        if (feedContentParams != null) {
            _editorialContentView.bind(this.imageLoader, feedContentParams.getContent(), null);
        }

        this._mediaView.setSingleWideImage(item.image.getUrl());
    }

    /**
     * Same as bindArticleContent except the media view shows a video thumbnail instead of a wide
     * image.
     */
    private void bindVideoContent(MediaFeedItem item) {
        _avatarNameTextView.setVisibility(View.GONE);
        _avatarFrameImageView.setVisibility(View.GONE);
        _editorialContentView.setVisibility(View.VISIBLE);

        ContentFeedParams feedContentParams = item.details.getParams();
        if (feedContentParams != null) {
            _editorialContentView.bind(this.imageLoader, feedContentParams.getContent(), null);
        }
        this._mediaView.setVideoThumbnail(item.image.getUrl());
    }

    @SuppressWarnings("NotNullFieldNotInitialized")
    private void bindLikeState(ContentFeedItem item) {
        // Media items pass their details title as the second title; other items pass an empty
        // string.
        String imageLikeTitle = item instanceof MediaFeedItem ? ((MediaFeedItem) item).details.getTitle() : "";
        _likeButtonView.bind(item.id, item.type, item.title, imageLikeTitle, likeStateProvider.currentAccount.getValue());
        _likeButtonView.setLikeCount(item.likeCount);
        _textViewTitle.setText(item.title);

    }

    /**
     * reason is used as an index into ReportReason.values(), so a value outside 0 to
     * values().length - 1 throws ArrayIndexOutOfBoundsException.
     */
    private void setReportReason(int reason) {
        setReportedState(true);
        _reportItemView.setReason(ReportReason.values()[reason]);
    }

    /**
     * 8 and 0 are the values of View.GONE and View.VISIBLE. true hides the card and avatar frame
     * and shows the placeholder, e.g. state true gives i2 = 8 and i = 0; false does the reverse.
     */
    private void setReportedState(boolean state) {
        int i = 8;
        int i2 = state ? 8 : 0;
        if (state) {
            i = 0;
        }
        _cardView.setVisibility(i2);
        _avatarFrameImageView.setVisibility(i2);
        _reportedItemPlaceholder.setVisibility(i);
    }

    // region Tags
    private Drawable getTitleIcon(String tag) {
        Drawable articleIconDrawable = null;
        // A switch on a null tag throws NullPointerException.
        switch (tag) {
            case "Article":
                articleIconDrawable = androidx.core.content.b_2.a(a.getContext(), R.drawable.icon_article);
                break;
            case "Product":
                articleIconDrawable = androidx.core.content.b_2.a(a.getContext(), R.drawable.icon_product);
                break;
        }
        return articleIconDrawable;
    }
    // endregion

    // endregion

    public final void setCurrentUser(AccountLinkStatus currentAccountLinkStatus) {
        // Must be called before any binding, because both bindVideo and bindPersonContent
        // dereference currentUser.
        this.currentUser = currentAccountLinkStatus;
    }

    /**
     * Receives the like count and the combined comment and reply count once both requests in
     * onItemClicked have finished.
     */
    interface DataReadyListener {
        void dataReady(int likeCount, int commentCount);
    }

    /**
     * Join state for the two requests in onItemClicked; firstValue holds the like count and
     * secondValue the comment count, both 0 until filled.
     */
    final static class LoadState {
        /**
         * Index 0 is set by the likes callbacks and index 1 by the comment callbacks.
         */
        boolean[] loaded = new boolean[2];
        int firstValue = 0;
        int secondValue = 0;
    }
}
