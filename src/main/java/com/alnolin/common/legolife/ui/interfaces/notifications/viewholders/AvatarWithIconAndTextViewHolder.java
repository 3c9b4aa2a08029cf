/*
 * Binds one notification row. The avatar frame and pin are styled from the item's frameless flag
 * and stack count, the description has its placeholders filled and is rendered through
 * HtmlFormatter, and the avatar is loaded with a placeholder. bind stores the actor id, target id,
 * action type and notification type, which onItemClicked uses to replace the main content with a
 * ProfileFragment and to log a tap. recycle clears that state and cancels the image request tagged
 * with this holder's hash code.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.g.a.k;

import kotlin.Unit;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.di.ComponentHolder;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageDisplayOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageOptions;
import com.alnolin.common.legolife.infrastructure.utils.HtmlFormatter;
import com.alnolin.common.legolife.ui.interfaces.notifications.items.NotificationItem;
import com.alnolin.common.legolife.ui.interfaces.profile.ProfileFragment;

import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AvatarWithIconAndTextViewHolder
        extends BaseDecorationViewHolder {
  /**
   * Braces are literal, and the word matches in any case through the inline (?i). bindDescription
   * passes only pattern() to replaceAll, so it is the inline flag, not the compile flag 2, that
   * applies there.
   */
  private static final Pattern actorPattern = Pattern.compile("[{]((?i)actor)[}]", 2);
  private static final Pattern activityStacksPattern = Pattern.compile("[{]((?i)activityStacks)[}]", 2);

  @BindView(R.id.notifications_item_avatar_view_frame) View avatarFrame;

  @BindView(R.id.notification_item_avatar_view) ImageView avatarImage;

  @BindView(R.id.notification_item_avatar_pin) View avatarPin;

  @BindView(R.id.notification_item_multiple_action_icon) ImageView multipleActionIcon;

  @BindView(R.id.notification_item_description) TextView itemDescription;

  /**
   * Set by bind for action types 0, 1 and 2 (target only for 1) and read by onItemClicked.
   */
  private UUID actorId;
  private UUID targetId;
  /**
   * Both type fields are set at the start of bind for every NotificationItem, including unknown
   * action types.
   */
  private int actionType;
  private String notificationType;

  /**
   * Filled by the injection in the constructor.
   */
  public ImageLoader imageLoader;
  public AnalyticsTracker analytics;

  @OnClick(R.id.decoration_item_container)
  void onItemClicked(View v) {
    // The actor and target checks are separate ifs, so an item with both ids runs both
    // transactions. A friend request (action type 2) opens only the friend-request page.
    if (actorId != null && actionType != 2) k.a(((AppCompatActivity) v.getContext()).e(), this::showActorPage);

    if (targetId != null) {
      k.a(((AppCompatActivity) v.getContext()).e(), this::showTargetPage);
    } else if (actionType == 2) {
      k.a(((AppCompatActivity) v.getContext()).e(), this::showActorProfile);
    }

    // Logged on every click, whichever pages opened, with the notification type from the last
    // bind.
    HashMap<String, Object> map = new HashMap<>(1);
    map.put("notification.type", notificationType);
    analytics.tracker.trackEvent("Notification.Tap", map);
  }

  /**
   * Replaces activity_main_content with the actor's ProfileFragment and calls a() on the
   * transaction. showTargetPage and showActorProfile have the same shape, with the target id and a
   * friend-request profile.
   */
  private Unit showActorPage(FragmentTransaction t) {
    t.b(R.id.activity_main_content, ProfileFragment.newInstance(actorId))
            .a();
    return Unit.INSTANCE;
  }

  private Unit showTargetPage(FragmentTransaction t) {
    t.b(R.id.activity_main_content, ProfileFragment.newInstance(targetId))
            .a();
    return Unit.INSTANCE;
  }

  private Unit showActorProfile(FragmentTransaction t) {
    t.b(R.id.activity_main_content, ProfileFragment.newFriendRequestInstance(actorId))
            .a();
    return Unit.INSTANCE;
  }

  /**
   * Injects imageLoader and analytics, which bind, recycle and clicks use.
   */
  public AvatarWithIconAndTextViewHolder(View decorationView) {
    super(decorationView);
    ComponentHolder.get(decorationView.getContext()).inject(this);
  }

  @Override
  public final void bind(Object item) {
    super.bind(item);

    if (!(item instanceof NotificationItem)) return;

    NotificationItem notificationItem = (NotificationItem) item;
    this.notificationType = notificationItem.getNotificationType();
    this.actionType = notificationItem.getActionType();

    switch (notificationItem.getActionType()) {
      case 0:
        updateAvatarStyle(notificationItem);

        bindDescription(notificationItem);
        multipleActionIcon.setImageResource(R.drawable.icon_activityfeed_user_follow);

        loadAvatar(notificationItem.getAvatarUri(), avatarImage);
        actorId = notificationItem.getActorId();
        break;
      case 1:
        updateAvatarStyle(notificationItem);
        bindDescription(notificationItem);

        multipleActionIcon.setImageResource(R.drawable.icon_activityfeed_user_follow);
        loadAvatar(notificationItem.getAvatarUri(), avatarImage);
        actorId = notificationItem.getActorId();
        targetId = notificationItem.getTargetId();
        break;
      case 2:
        updateAvatarStyle(notificationItem);

        bindDescription(notificationItem);
        multipleActionIcon.setImageResource(R.drawable.icon_notifications_friend_request_pending);
        loadAvatar(notificationItem.getAvatarUri(), avatarImage);
        actorId = notificationItem.getActorId();
    }
  }

  /**
   * Fills {actor} with the actor name and {activityStacks} with the stack count, each only when
   * the value is present (a non-empty name, a count above zero); otherwise the placeholder stays.
   * Replacements are quoted, so a $ or \ in a name is inserted literally. Example: "{Actor} and
   * {activityStacks} others" with name builder42 and count 3 gives "builder42 and 3 others".
   */
  private void bindDescription(NotificationItem item) {
    // An empty description clears the text view.
    if (!TextUtils.isEmpty(item.getDescription())) {
      String descriptionString = item.getDescription();
      if (!TextUtils.isEmpty(item.getActorName())) {
        descriptionString = descriptionString.replaceAll(actorPattern.pattern(), Matcher.quoteReplacement(item.getActorName()));
      }

      if ((item.getStackCount() != null) && (item.getStackCount().intValue() > 0)) {
        descriptionString = descriptionString.replaceAll(activityStacksPattern.pattern(), Matcher.quoteReplacement(String.valueOf(item.getStackCount())));
      }

      itemDescription.setText(HtmlFormatter.format(descriptionString));
    } else {
      itemDescription.setText(null);
    }
  }

  /**
   * Only Boolean TRUE counts as frameless, which gives no background and a hidden pin. Otherwise
   * the pin is made visible again, since an earlier bind may have hidden it. A stack count above
   * zero picks the multiple layout: a count of 4 gives multiple, while null or 0 gives single.
   */
  private void updateAvatarStyle(NotificationItem item) {
    if ((item.isFrameless() != null) && (item.isFrameless().booleanValue())) {
      clearAvatarFrame();
      return;
    }
    avatarPin.setVisibility(View.VISIBLE);

    if ((item.getStackCount() != null) && (item.getStackCount().intValue() > 0)) {
      applyMultipleLayout();
      return;
    }

    applySingleLayout();
  }

  @Override
  public final void recycle() {
    // Clearing the ids keeps a reused holder from opening the previous item's actor or target.
    actorId = null;
    targetId = null;

    // Images and the frame background are cleared, and the load under this holder's tag is
    // cancelled.
    multipleActionIcon.setImageDrawable(null);
    avatarFrame.setBackground(null);
    avatarImage.setImageDrawable(null);
    imageLoader.cancel(String.valueOf(hashCode()));
  }

  /**
   * Keeps the single height but uses the multiple width. The value named rightIndent is applied as
   * the image's left margin.
   */
  private void applyMultipleLayout() {
    avatarFrame.setBackgroundResource(R.drawable.bg_multiple_like_comment);

    int imagePadding = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_multiple_padding);
    avatarImage.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);

    int rightIndent = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_multiple_left_margin);
    ((ViewGroup.MarginLayoutParams) avatarImage.getLayoutParams()).setMargins(rightIndent, 0, 0, 0);

    avatarFrame.getLayoutParams().height = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_single_size);
    avatarFrame.getLayoutParams().width = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_multiple_width);

    int pinPaddingLeft = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_multiple_pin_lef_padding);
    int pinPaddingTop = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_multiple_pin_top_padding);
    int pinPaddingRotation = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_pin_rotation_padding);

    avatarPin.setPadding(pinPaddingLeft, pinPaddingTop, 0, pinPaddingRotation);
  }

  /**
   * Resets the image margins to zero and makes the frame a square of the single size, undoing an
   * earlier multiple layout.
   */
  private void applySingleLayout() {
    avatarFrame.setBackgroundResource(R.drawable.background_ugc);

    int imagePadding = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_single_padding);
    avatarImage.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
    ((ViewGroup.MarginLayoutParams) avatarImage.getLayoutParams()).setMargins(0, 0, 0, 0);

    avatarFrame.getLayoutParams().height = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_single_size);
    avatarFrame.getLayoutParams().width = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_single_size);

    int pinPaddingLeft = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_single_pin_left_padding);
    int pinPaddingTop = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_single_pin_top_padding);
    int pinPaddingRotation = avatarFrame.getContext().getResources().getDimensionPixelSize(R.dimen.notification_avatar_pin_rotation_padding);

    avatarPin.setPadding(pinPaddingLeft, pinPaddingTop, 0, pinPaddingRotation);
  }

  /**
   * Only the background and the pin are changed; padding, margins and size keep what the last
   * layout set.
   */
  private void clearAvatarFrame() {
    avatarFrame.setBackground(null);
    avatarPin.setVisibility(View.GONE);
  }

  /**
   * The request is tagged with this holder's hash code, the same tag that recycle cancels, and it
   * shows the anonymous-user placeholder; avatarUri is passed to the loader as given.
   */
  private void loadAvatar(Uri avatarUri, ImageView imageView) {
    ImageLoadRequest imageLoadRequest = new ImageLoadRequest(String.valueOf(hashCode()),
            new ImageOptions.PlaceholderResource(R.drawable.avatar_anonymous_user), ImageDisplayOptions.CachePolicy.DEFAULT);
    imageLoader.load(imageView, avatarUri, imageLoadRequest, null);
  }
}
