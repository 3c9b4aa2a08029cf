/*
 * Renders one notification row from a NotificationItem2 and sends a tap on it to the matching
 * screen. bind chooses the action icon by numeric type and starts the left image load, tagged with
 * this holder's hashCode. It fills the description template and stores the user ID, type name,
 * type and, for some types, tag data. onItemClicked later reads that stored state to choose a tag
 * feed, a profile, the click listener or a feed details screen, and logs a tap event. recycle
 * cancels loads under the same tag and clears the views and most of the stored state so the holder
 * can be bound again.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.g.a.k;
import androidx.g.a.q;

import b.r;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.ComponentHolder.AppComponent;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageDisplayOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadResult;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageOptions;
import com.alnolin.common.legolife.infrastructure.utils.HtmlFormatter;
import com.alnolin.common.legolife.models.ContentQuery;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.TagFeedFragment;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.ContentFeedParams;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.ChallengeImage;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.FeedDetailsFragment;
import com.alnolin.common.legolife.ui.interfaces.notifications.items.NotificationItem2;
import com.alnolin.common.legolife.ui.interfaces.notifications.NotificationClickListener;
import com.alnolin.common.legolife.ui.interfaces.profile.ProfileFragment;
import com.alnolin.common.legolife.ui.util.ViewUtils;
import com.alnolin.sdk.contentfeed.ContentFeedManager;
import com.alnolin.sdk.social.activities.types.ActivityType;

import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageWithTextViewHolder extends BaseDecorationViewHolder {
    /**
     * The inline (?i) inside the group is what keeps matching case-insensitive, because bind
     * passes only pattern(), the source string, to String.replaceAll, and the CASE_INSENSITIVE
     * flag is lost; so "{Title}" and "{TITLE}" both match.
     */
    private static final Pattern TITLE_PATTERN = Pattern.compile("[{]((?i)title)[}]", Pattern.CASE_INSENSITIVE);
    private static final Pattern ACTOR_PATTERN = Pattern.compile("[{]((?i)actor)[}]", Pattern.CASE_INSENSITIVE);

    @BindView(R.id.notification_center_authenticated_item_image)
    ImageView leftHandImage;
    @BindView(R.id.notification_center_authenticated_item_icon)
    ImageView actionIcon;
    @BindView(R.id.notification_center_authenticated_item_description)
    TextView description;

    /**
     * Not assigned anywhere in this class, so bind, recycle and onItemClicked depend on the inject
     * call in the constructor having set imageRequester and analytics.
     */
    public ImageLoader imageRequester;
    public ContentFeedManager contentFeedManager;

    public AnalyticsTracker analytics;

    /**
     * Click-time state copied from the last bound item; onItemClicked does nothing while userId or
     * notificationTypeName is null, which holds before the first bind and after recycle.
     */
    private UUID userId;
    @ActivityType
    private String notificationTypeName;
    /**
     * tagName is set only for types 8 and 10, and tagImageUri only for type 10; recycle clears
     * both.
     */
    private String tagName;
    private Uri tagImageUri;
    private int notificationType;
    private NotificationClickListener clickListener;

    public ImageWithTextViewHolder(View itemView, NotificationClickListener clickListener) {
        super(itemView);
        AppComponent.from(itemView.getContext()).inject(this);

        this.clickListener = clickListener;
    }

    @Override
    public final void bind(Object object) {
        super.bind(object);

        if (object instanceof NotificationItem2) {
            NotificationItem2 item = (NotificationItem2) object;

            // A type value not listed here sets no icon and starts no load, so the icon and image
            // keep what the views held, which is empty after recycle.
            switch (item.getType()) {
                case 6:
                    actionIcon.setImageResource(R.drawable.icon_activityfeed_comment);
                    loadImage(item.getImageUri(), leftHandImage);
                    break;
                case 0:
                    actionIcon.setImageResource(R.drawable.icon_activityfeed_alert);
                    loadImage(item.getImageUri(), leftHandImage);
                    break;
                case 9:
                    actionIcon.setImageResource(R.drawable.ic_newitem);
                    loadImage(item.getImageUri(), leftHandImage);
                    break;
                // Only this case passes a result callback, so only here does a failed load call
                // showLoadFailure; the other cases go through loadImage with null. It uses the
                // same hashCode tag, so recycle cancels it too.
                case 2:
                    actionIcon.setImageResource(R.drawable.icon_activityfeed_denied);
                    Uri imageUri = item.getImageUri();
                    final ImageView imageView = leftHandImage;
                    imageRequester.load(imageView, imageUri,
                            new ImageLoadRequest(
                                    String.valueOf(hashCode()),
                                    new ImageOptions.PlaceholderResource(R.drawable.placeholder_square),
                                    ImageDisplayOptions.CachePolicy.DEFAULT),
                            result -> onImageLoadResult(imageView, result));
                    break;
                case 1:
                    actionIcon.setImageResource(R.drawable.icon_activityfeed_approved);
                    loadImage(item.getImageUri(), leftHandImage);
                    break;
                case 4:
                    actionIcon.setImageResource(R.drawable.icon_activityfeed_like);
                    loadImage(item.getImageUri(), leftHandImage);
                    break;
                case 8:
                    actionIcon.setImageResource(R.drawable.icon_activityfeed_approved);
                    loadImage(item.getImageUri(), leftHandImage);
                    // Keeping the title as the tag name enables the tag-feed branch of
                    // onItemClicked when the type name is "Tag".
                    tagName = item.getTitle();
                    break;
                case 5:
                    actionIcon.setImageResource(R.drawable.icon_activityfeed_building_challenge);
                    loadImage(item.getImageUri(), leftHandImage);
                    break;
                case 3:
                    actionIcon.setImageResource(R.drawable.icon_activityfeed_album);
                    loadImage(item.getImageUri(), leftHandImage);
                    break;
                case 7:
                    actionIcon.setImageResource(R.drawable.icon_activityfeed_album);
                    loadImage(item.getImageUri(), leftHandImage);
                    break;
                case 10:
                    actionIcon.setImageResource(R.drawable.icon_activityfeed_approved);
                    loadImage(item.getImageUri(), leftHandImage);
                    tagName = item.getTitle();
                    tagImageUri = item.getImageUri();
                    break;
            }

            // Fill the {title} and {actor} placeholders of the description template
            if (!TextUtils.isEmpty(item.getDescription())) {
                // An empty description skips this block and leaves the TextView's previous text.
                // Example: "{actor} liked {Title}" with actor "builder42" and title "Castle" gives
                // "builder42 liked Castle"; an empty title or actor leaves its placeholder in the
                // text.
                String replacementDescription = item.getDescription();
                if (!TextUtils.isEmpty(item.getTitle())) {
                    // quoteReplacement makes "$" and "\" in the title literal, so a title such as
                    // "$5 set" is inserted as written instead of being read as a group reference.
                    replacementDescription = replacementDescription.replaceAll(TITLE_PATTERN.pattern(), Matcher.quoteReplacement(item.getTitle()));
                }

                if (!TextUtils.isEmpty(item.getActorName())) {
                    replacementDescription = replacementDescription.replaceAll(ACTOR_PATTERN.pattern(), Matcher.quoteReplacement(item.getActorName()));
                }
                description.setText(HtmlFormatter.fromHtml(replacementDescription));
            }

            // Saved after the switch so a click uses the item just bound; notificationType is what
            // the type 2 branch of onItemClicked checks.
            userId = item.getUserId();
            notificationTypeName = item.getTypeName();
            notificationType = item.getType();
        }
    }

    @Override
    public final void recycle() {
        // Cancels every pending load from bind, since loadImage and the type 2 request share this
        // tag; notificationType and clickListener are left as they are.
        imageRequester.cancel(String.valueOf(hashCode()));
        actionIcon.setImageDrawable(null);
        leftHandImage.setImageDrawable(null);
        description.setText(null);
        tagName = null;
        notificationTypeName = null;
        userId = null;
        tagImageUri = null;
    }

    @OnClick(R.id.notification_center_single_item_layout)
    void onItemClicked(View view) {
        // Branches are tried in order, and type names are compared ignoring case. "Tag" wins only
        // when tagName is set (types 8 and 10); otherwise it falls through to the later checks.
        if (userId != null && notificationTypeName != null) {
            if (notificationTypeName.equalsIgnoreCase("Tag") && tagName != null) {
                // The context is cast to AppCompatActivity, so a row inflated with any other
                // context throws ClassCastException here. The show methods read userId, tagName
                // and tagImageUri when they run, not when the reference is made.
                k.a(((AppCompatActivity) view.getContext()).e(),
                        this::showTagFeed);
            } else if (notificationTypeName.equalsIgnoreCase("User")) {
                k.a(((AppCompatActivity) view.getContext()).e(),
                        this::showUserProfile);
            } else if (notificationType == 2) {
                // Denied notifications are handled by the listener instead of opening details
                if (clickListener != null) {
                    clickListener.onClick(userId);
                }
            } else {
                k.a(((AppCompatActivity) view.getContext()).e(),
                        this::showFeedDetails);
            }

            // Runs after every branch inside the guard, including type 2 with a null listener.
            HashMap<String, Object> props = new HashMap<>(1);
            props.put("notification.type", notificationTypeName);
            analytics.tracker.trackEvent("Notification.Tap", props);
        }
    }

    /**
     * No result callback is passed, so a failed load is not sent to showLoadFailure; the hashCode
     * tag ties the request to this holder for recycle.
     */
    private void loadImage(Uri source, ImageView target) {
        imageRequester.load(target, source, new ImageLoadRequest(String.valueOf(hashCode()),
                new ImageOptions.PlaceholderResource(R.drawable.placeholder_square),
                ImageDisplayOptions.CachePolicy.DEFAULT),
                null);
    }

    /**
     * Static, so the lambda captures only the ImageView and not the holder; only a failure result
     * changes the view.
     */
    private static r onImageLoadResult(ImageView imageView, ImageLoadResult result) {
        if (result instanceof ImageLoadResult.ImageLoadFailure) {
            ViewUtils.ImageUtils.showLoadFailure(imageView);
        }

        return r.a;
    }

    private r showTagFeed(q transaction) {
        // tagImageUri is assigned only for type 10, so a type 8 tag notification passes whatever
        // the field holds, which is null after construction or recycle.
        transaction.b(R.id.activity_main_content, TagFeedFragment.newInstanceFromNotifications(ChallengeImage.create(userId, tagName, ContentFeedParams.create(tagImageUri, 1269, 2256, ""), ContentQuery.create(null, null), false))).a();
        return r.a;
    }

    private r showUserProfile(q transaction) {
        transaction.b(R.id.activity_main_content, ProfileFragment.newInstance(userId)).a();
        return r.a;
    }

    private r showFeedDetails(q transaction) {
        // The fallback when no earlier branch of onItemClicked matched, opened with the stored
        // type name and user ID.
        transaction.b(R.id.activity_main_content, (FeedDetailsFragment.newNotificationInstance(notificationTypeName, userId))).a();
        return r.a;
    }
}
