/*
 * Fills a notification row that shows an avatar, a text description and a thumbnail, on top of the
 * decorated background painted by BaseDecorationViewHolder. bind first lets the superclass paint
 * the background, then picks the avatar frame layout and action icon from the action type, fills
 * the message template and starts two image loads that share one tag built from this holder's hash
 * code. bind also stores the activity type and content UUID that onItemClicked later needs to open
 * the details screen and log an analytics event. recycle clears the avatar images and cancels
 * pending loads under that same tag.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.c_2;
import androidx.g.a.k;

import b.r;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageDisplayOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageOptions;
import com.alnolin.common.legolife.infrastructure.injection.AppComponent;
import com.alnolin.common.legolife.infrastructure.utils.HtmlFormatter;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.FeedDetailsFragment;
import com.alnolin.common.legolife.ui.interfaces.notifications.model.AvatarNotification;
import com.alnolin.sdk.social.activities.annotations.ActivityType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class AvatarWithImageAndTextViewHolder extends BaseDecorationViewHolder {
    @BindView(R.id.notification_item_avatar_view) ImageView avatarImage;
    @BindView(R.id.notifications_item_avatar_view_frame) View avatarFrame;
    @BindView(R.id.notification_item_avatar_pin) View avatarPin;
    @BindView(R.id.notification_item_multiple_action_icon) ImageView multipleActionIcon;
    @BindView(R.id.notification_item_description) TextView itemDescription;
    @BindView(R.id.notification_item_image) ImageView thumbnailImage;

    /**
     * Injected in the constructor through AppComponent, so it is set before any bind or recycle
     * call uses it.
     */
    @Inject public ImageLoader imageLoader;

    @Inject public AnalyticsTracker analyticsTracker;

    /**
     * Both stay null until bind receives an AvatarNotification; a click is ignored while either is
     * null.
     */
    @ActivityType private String notificationType;
    private UUID contentUuid;

    /**
     * Only the pattern text is reused by String.replaceAll below, which drops the CASE_INSENSITIVE
     * flag. The inline (?i) is what still lets "{Title}" or "{TITLE}" match as well as "{title}".
     */
    private static final Pattern titlePattern = Pattern.compile("[{]((?i)title)[}]", Pattern.CASE_INSENSITIVE);
    private static final Pattern actorPattern = Pattern.compile("[{]((?i)actor)[}]", Pattern.CASE_INSENSITIVE);
    private static final Pattern activityStacksPattern = Pattern.compile("[{]((?i)activityStacks)[}]", Pattern.CASE_INSENSITIVE);

    public AvatarWithImageAndTextViewHolder(final View itemView) {
        super(itemView);
        // Injection needs the view's context, so it runs here before the holder can be bound.
        AppComponent.from(itemView.getContext()).inject(this);
    }

    @Override
    public final void bind(final Object data) {
        // Runs for any data type, so the background, pin and rotation are set even when the row is
        // not an AvatarNotification.
        super.bind(data);
        if (data instanceof AvatarNotification) {
            final AvatarNotification avatarNotification = (AvatarNotification) data;
            // Action types outside 0, 1, 2, 3 and 5 touch neither the frame nor the icon, so these
            // keep whatever recycle or an earlier bind left on them.
            switch (avatarNotification.getActionType()) {
                case 5: // album follower
                    // A hidden frame only drops the background and the pin. The padding, margins
                    // and frame size from an earlier applySingleLayout or applyMultipleLayout stay
                    // in place.
                    if (avatarNotification.isAvatarFrameHidden())
                        clearAvatarDecoration();
                    else applySingleLayout();
                    multipleActionIcon.setImageResource(R.drawable.ic_albumfollowernotification);
                    break;
                case 0: // single like
                    if (avatarNotification.isAvatarFrameHidden())
                        clearAvatarDecoration();
                    else applySingleLayout();
                    multipleActionIcon.setImageResource(R.drawable.icon_like_multiple);
                    break;
                case 1: // multiple likes
                    applyMultipleLayout();
                    multipleActionIcon.setImageResource(R.drawable.icon_like_multiple);
                    break;
                case 2: // single comment
                    if (avatarNotification.isAvatarFrameHidden())
                        clearAvatarDecoration();
                    else applySingleLayout();
                    multipleActionIcon.setImageResource(R.drawable.icon_comment_multiple);
                    break;
                case 3: // multiple comments
                    applyMultipleLayout();
                    multipleActionIcon.setImageResource(R.drawable.icon_comment_multiple);
                    break;
                default:
                    break;
            }

            // An empty template clears the description.
            if (!TextUtils.isEmpty(avatarNotification.getMessageTemplate())) {
                // Each placeholder is replaced only when its value is present, otherwise the
                // literal text stays. For example, "{actor} liked {title}" with actor "builder42"
                // and title "Castle" becomes "builder42 liked Castle", and with no title it stays
                // "builder42 liked {title}".
                String displayedText = avatarNotification.getMessageTemplate();
                // Replace the placeholders with the notification values
                if (!TextUtils.isEmpty(avatarNotification.getTitle())) {
                    // Matcher.quoteReplacement keeps a "$" or "\" in the value literal; without
                    // it, replaceAll would read "$1" as a group reference or throw on a lone "$".
                    displayedText = displayedText.replaceAll(titlePattern.pattern(), Matcher.quoteReplacement(avatarNotification.getTitle()));
                }

                if (!TextUtils.isEmpty(avatarNotification.getActor())) {
                    displayedText = displayedText.replaceAll(actorPattern.pattern(), Matcher.quoteReplacement(avatarNotification.getActor()));
                }

                // A null or zero count leaves "{activityStacks}" in the text. A count of 3 turns
                // "{activityStacks} new" into "3 new".
                if (avatarNotification.getActivityStackCount() != null && avatarNotification.getActivityStackCount() > 0) {
                    displayedText = displayedText.replaceAll(activityStacksPattern.pattern(), Matcher.quoteReplacement(String.valueOf(avatarNotification.getActivityStackCount())));
                }

                // The substituted text goes through HtmlFormatter.format before it reaches the
                // TextView.
                itemDescription.setText(HtmlFormatter.format(displayedText));
            } else {
                itemDescription.setText(null);
            }

            notificationType = avatarNotification.getActivityType();
            contentUuid = avatarNotification.getContentUuid();

            // Both loads use the same hash-code tag, which recycle uses to cancel them together.
            // Each image view gets its own placeholder resource.
            loadAvatar(avatarNotification.getAvatarUri(), avatarImage, R.drawable.avatar_anonymous_user);
            loadAvatar(avatarNotification.getThumbnailUri(), thumbnailImage, R.drawable.placeholder_square);
        }
    }

    @OnClick(R.id.decoration_item_container)
    void onItemClicked(View view) {
        // Requires a prior bind with an AvatarNotification that supplied both values.
        if (notificationType != null && contentUuid != null) {
            // The view's context is cast to c_2, so the row must live in a context of that type or
            // the cast throws ClassCastException. The lambda receives R.id.activity_main_content
            // and a FeedDetailsFragment built from the stored type and UUID.
            k.a(((c_2) view.getContext()).e(), ft -> {
                ft.b(R.id.activity_main_content, FeedDetailsFragment.newNotificationInstance(notificationType, contentUuid)).a();
                return r.a;
            });
            // The analytics event is logged after the k.a call returns, with the notification type
            // as its only parameter.
            Map<String, Object> parameters = new HashMap<>(1);
            parameters.put("notification.type", notificationType);
            analyticsTracker.eventLogger.logEvent("Notification.Tap", parameters);
        }
    }

    @Override
    public final void recycle() {
        multipleActionIcon.setImageDrawable(null);
        avatarFrame.setBackground(null);
        avatarImage.setImageDrawable(null);
        // The tag matches the one built in loadAvatar, so both the avatar load and the thumbnail
        // load of this holder are cancelled.
        imageLoader.cancel(String.valueOf(this.hashCode()));
    }

    /**
     * Sets the same properties as applySingleLayout (background, pin visibility, avatar padding
     * and margins, frame size, pin padding), so switching between the two overrides every value
     * the other one set. The frame keeps the single height but takes the wider multiple width, and
     * the avatar is shifted right by the left margin.
     */
    private void applyMultipleLayout(){
        avatarFrame.setBackgroundResource(R.drawable.bg_multiple_like_comment);
        avatarPin.setVisibility(View.VISIBLE);

        int padding = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_multiple_padding);
        avatarImage.setPadding(padding,padding,padding,padding);

        int leftMargin = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_multiple_left_margin);
        // The layout params are changed in place, so the new margins apply to the avatar view's
        // existing params object.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) avatarImage.getLayoutParams();
        layoutParams.setMargins(leftMargin, 0, 0, 0);

        avatarFrame.getLayoutParams().height = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_single_size);
        avatarFrame.getLayoutParams().width = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_multiple_width);

        int paddingPinLeft = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_multiple_pin_lef_padding);
        int paddingPinTop = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_multiple_pin_top_padding);
        int paddingPinRotation = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_pin_rotation_padding);
        avatarPin.setPadding(paddingPinLeft, paddingPinTop, 0, paddingPinRotation);

    }

    /**
     * Resets the avatar margins to zero and makes the frame square. This undoes the left shift and
     * wider frame from applyMultipleLayout.
     */
    private void applySingleLayout(){
        avatarFrame.setBackgroundResource(R.drawable.background_ugc);
        avatarPin.setVisibility(View.VISIBLE);

        int padding = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_single_padding);
        avatarImage.setPadding(padding,padding,padding,padding);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) avatarImage.getLayoutParams();
        layoutParams.setMargins(0,0,0,0);

        avatarFrame.getLayoutParams().height = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_single_size);
        avatarFrame.getLayoutParams().width = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_single_size);

        int paddingPinLeft = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_single_pin_left_padding);
        int paddingPinTop = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_single_pin_top_padding);
        int paddingPinRotation = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_pin_rotation_padding);
        avatarPin.setPadding(paddingPinLeft, paddingPinTop, 0, paddingPinRotation);
    }

    /**
     * Only the background and pin change here; the sizes and padding from an earlier layout call
     * are left as they were.
     */
    private void clearAvatarDecoration() {
        avatarFrame.setBackground(null);
        avatarPin.setVisibility(View.GONE);
    }

    /**
     * The tag is the holder's hash code as a string, shared by every load of this holder. No
     * listener is passed.
     */
    private void loadAvatar(final Uri uri, final ImageView imageView, final int resource) {
        final ImageLoadRequest request = new ImageLoadRequest(String.valueOf(this.hashCode()), new ImageOptions.PlaceholderResource(resource), ImageDisplayOptions.Mode.DEFAULT);
        imageLoader.load(imageView, uri, request, null);
    }

}
