/*
 * Shows a notification bell with a red and a white badge image layered over it, and runs their
 * animations. The constructor inflates the layout into this view, binds the three images and loads
 * five animations, timing three of them from one integer resource. playBellAnimation starts the
 * bell, and the bell's listener uses the red badge's visibility as shared state. If the badge is
 * visible, both badges pulse when the bell starts; if not, both are made visible and revealed one
 * after the other when it ends. hideBadges animates the badges out and sets them GONE, so the next
 * bell reveals them again.
 */
package com.alnolin.common.legolife.ui.interfaces.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.util.AnimationEndListener;

public class NotificationCustomView extends RelativeLayout {

    @BindView(R.id.notification_icon_badge_red)
    ImageView notificationIconBadgeRedImageView;

    @BindView(R.id.notification_icon_badge_white)
    ImageView notificationIconBadgeWhiteImageView;

    @BindView(R.id.notification_icon_icon)
    ImageView notificationIcon;

    Animation badgeShowWhiteAnimation;
    Animation badgeShowRedAnimation;
    private Animation badgeHideAnimation;
    private Animation badgePulseAnimation;
    private Animation bellAnimation;

    public NotificationCustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(getContext(), R.layout.notification_icon, this);
        ButterKnife.bind(this);

        // Worked example: a resource value of 600 gives duration 300. White grows over 0–300 ms
        // and red, offset by 300, over 300–600 ms, filling the total. An odd 601 truncates to 300
        // each, which totals 600.
        int totalDuration = getResources().getInteger(R.integer.notification_badge_animation_time);

        int duration = totalDuration / 2;
        badgeShowWhiteAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.badge_show);
        badgeShowWhiteAnimation.setDuration(duration);

        // A second instance is loaded so that the start offset set below delays only the red
        // badge, not the white one.
        badgeShowRedAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.badge_show);
        badgeShowRedAnimation.setDuration(duration);
        badgeShowRedAnimation.setStartOffset(duration);

        badgeHideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.badge_hide);
        badgeHideAnimation.setDuration(totalDuration);

        // The pulse keeps the timing from its animation resource, and the same instance runs on
        // both badges.
        badgePulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.badge_pulse);
        bellAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.notification_bell_anim);
        bellAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (notificationIconBadgeRedImageView.getVisibility() == VISIBLE) {
                    notificationIconBadgeRedImageView.startAnimation(badgePulseAnimation);
                    notificationIconBadgeWhiteImageView.startAnimation(badgePulseAnimation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs only while the badges are hidden; otherwise onAnimationStart has already
                // pulsed them. Visibility is set before the show animations start.
                if (notificationIconBadgeRedImageView.getVisibility() != VISIBLE) {
                    notificationIconBadgeWhiteImageView.setVisibility(VISIBLE);
                    notificationIconBadgeRedImageView.setVisibility(VISIBLE);
                    notificationIconBadgeWhiteImageView.startAnimation(badgeShowWhiteAnimation);
                    notificationIconBadgeRedImageView.startAnimation(badgeShowRedAnimation);
                }
            }
        });
    }

    public final void playBellAnimation() {
        notificationIcon.startAnimation(bellAnimation);
    }

    public final void hideBadges() {
        notificationIconBadgeRedImageView.startAnimation(badgeHideAnimation);
        notificationIconBadgeWhiteImageView.startAnimation(badgeHideAnimation);
        // GONE is the state the bell listener checks, so after this call the next bell end reveals
        // the badges again.
        notificationIconBadgeWhiteImageView.setVisibility(GONE);
        notificationIconBadgeRedImageView.setVisibility(GONE);
    }
}
