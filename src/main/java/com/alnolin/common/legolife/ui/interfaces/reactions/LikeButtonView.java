/*
 * Shows a like toggle with like and comment counts, keeping the liked state in the like button's
 * selected flag. bind() stores the item's id and type, registers a weakly held status listener
 * with LikeManager, replays any cached status and fetches the current one when a user status is
 * present. A tap checks connectivity and the onboarding gate. Then toggleLike() disables the
 * button, creates a ReactionHandler with this view as its refreshable target and sends LIKE or
 * UNLIKE, animating likes. refresh() reads the selected flag to record analytics, possibly show an
 * achievement prompt and shift the shown count by one.
 */
package com.alnolin.common.legolife.ui.interfaces.reactions;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import b.r;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.account.AccountLinkStatus;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.injection.AppComponent;
import com.alnolin.common.legolife.infrastructure.services.registry.ServiceRegistry;
import com.alnolin.common.legolife.infrastructure.utils.ActionGate;
import com.alnolin.common.legolife.infrastructure.utils.Analytics;
import com.alnolin.common.legolife.infrastructure.utils.ConnectivityChecker;
import com.alnolin.common.legolife.infrastructure.utils.CountFormatter;
import com.alnolin.common.legolife.models.ActionType;
import com.alnolin.common.legolife.models.LikeAction;
import com.alnolin.common.legolife.ui.animations.LikeAnimations;
import com.alnolin.common.legolife.ui.interfaces.BaseActivity;
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementSource;
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementTrigger;
import com.alnolin.common.legolife.ui.interfaces.onboarding.OnboardingFlag;
import com.alnolin.common.legolife.ui.interfaces.onboarding.OnboardingGate;
import com.alnolin.common.legolife.ui.util.views.AnimationExtensions;
import com.alnolin.sdk.social.likes.LikeManager;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Every path that learns the like state writes the selected flag of _likeImageButton, and
 * refresh() reads it as the outcome. Those paths are bind(), the status listener, the failure
 * callbacks and setLikeStatus().
 */
public class LikeButtonView extends FrameLayout implements ReactionHandler.ReactionRefreshable {
    @Inject
    public LikeManager likeManager;
    @Inject
    public AnalyticsTracker apiProvider;
    @Inject
    public Analytics reactionAnalytics;
    @Inject
    public ServiceRegistry serviceRegistry;
    @Inject
    public OnboardingGate onboardingGate;
    @Inject
    public AchievementSource achievementSource;
    @Inject
    public ActionGate imageLoader;

    @BindView(R.id.reactions_like_button)
    ImageButton _likeImageButton;
    @BindView(R.id.reactions_like_button_overlay)
    ImageView _likeImageButtonOverlay;
    @BindView(R.id.reaction_like_button_likes_count)
    TextView _textViewLikes;
    @BindView(R.id.reaction_like_button_comments)
    TextView _textViewComments;
    @BindView(R.id.reaction_like_button_icon_comments)
    ImageView _imageViewComments;

    private ReactionHandler reactionHandler;

    /**
     * Account status passed to bind(), possibly null; its userId feeds the onboarding check after
     * a like.
     */
    private AccountLinkStatus content;

    private UUID contentId;
    /**
     * Integer.MIN_VALUE marks "no count set yet". Until setLikeCount() or setCounts() stores a
     * real value, refresh() skips its plus-or-minus-one adjustment.
     */
    private int likeCount = Integer.MIN_VALUE;
    private String contentType;
    private String contentSlug;
    private String contentTitle;
    /**
     * Result of the last onboarding check in toggleLike(); when true, refresh() skips the
     * achievement trigger. It keeps its previous value whenever the check is not run.
     */
    private boolean onboardingShown;

    /**
     * Handler passed to the status fetch in bind(); both of its failure methods clear the selected
     * flag.
     */
    private LikeManager.LikeManagerListener likeCallback;
    /**
     * LikeManager's listener set holds only this weak reference. boundStatusListener keeps the
     * lambda strongly reachable while the view is bound; without that field the lambda could be
     * garbage-collected and status updates would stop arriving.
     */
    private WeakReference<LikeManager.LikeStatusListener> likeStatusListener;
    private LikeManager.LikeStatusListener boundStatusListener;

    /**
     * Only the attribute-set constructor exists, so the view is created by layout inflation.
     */
    public LikeButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.reactions_like_button_view, this, true);

        // Skipped in the layout editor preview, so the injected fields stay null there.
        if (!isInEditMode()) {
            AppComponent.from(context).inject(this);
        }

        // Runs after inflation so the child views exist; it fills the @BindView fields and the
        // click handler through LikeButtonView_ViewBinding.
        ButterKnife.bind(this);

        // handleTouch() passes the event to AnimationExtensions.onTouch and returns false, leaving
        // it unconsumed so the click listener still fires.
        _likeImageButton.setOnTouchListener((view, event) -> handleTouch(view, event));

        // The like animations scale the button and overlay up to 1.5 times, and disabling clipping
        // lets them draw past this layout's bounds.
        setClipChildren(false);
    }

    private static boolean handleTouch(View view, MotionEvent event) {
        AnimationExtensions.onTouch(view, event);

        return false;
    }

    /**
     * Runs on a debounced tap and does nothing while offline. The context must be a BaseActivity
     * for the cast passed to OnboardingGate.run, or a ClassCastException is thrown.
     */
    @OnClick(R.id.reactions_like_button)
    void submit() {
        ConnectivityChecker.Check connectivityCheck = ConnectivityChecker.create(getContext());
        connectivityCheck.manager = ((androidx.appcompat.app.c_2) getContext()).e();

        if (!connectivityCheck.isConnected()) {
            return;
        }

        OnboardingGate.run((BaseActivity) getContext(),
                ActionType.LIKE, () -> toggleLike());
    }

    /**
     * The current selected flag picks the action: selected sends UNLIKE, otherwise it animates and
     * sends LIKE. The flag itself is not changed here, and a fresh ReactionHandler is made per tap
     * to collect the request result and, for likes, the animation end.
     */
    private r toggleLike() {
        this._likeImageButton.setEnabled(false);

        reactionHandler = new ReactionHandler(this, this._likeImageButton);
        LikeButtonView.ReactionCallback reactionCallback = new LikeButtonView.ReactionCallback();

        if (this._likeImageButton.isSelected()) {
            reactionAnalytics.trackUnlike();
            likeManager.sendAction(LikeAction.UNLIKE, contentId, contentType, reactionCallback);
        } else {
            reactionAnalytics.trackLike();
            // Set only for likes, which also report an animation end through finishAnimation();
            // unlikes play no animation and only reach finishRequest().
            reactionHandler.handleAfterRequestCheck = true;
            LikeAnimations.OnAnimationEnd endCallback = () -> onAnimationEnd();

            // Pick one of five like animations at random.
            switch ((int) (Math.random() * 5.0)) {
                // The cast yields 0 to 4; for example a random value of 0.73 gives 3.73 and
                // selects case 3, the heart explosion.
                case 0:
                    LikeAnimations.playSimple(_likeImageButton, endCallback);
                    break;
                // The button and overlay share one ten-step scale sequence over 2400 ms with
                // linear timing, dipping to 0.3 and peaking at 1.5. The overlay also fades in over
                // its first 320 ms.
                case 1: {
                    ImageButton button = _likeImageButton;
                    ImageView overlay = _likeImageButtonOverlay;
                    float[] scales = {1.0F, 0.3F, 1.2F, 0.5F, 1.5F, 0.6F, 1.2F, 0.8F, 1.1F, 1.0F};
                    PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, scales);
                    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scales);
                    ObjectAnimator buttonScale = ObjectAnimator.ofPropertyValuesHolder(button, scaleX, scaleY)
                            .setDuration(2400L);
                    buttonScale.setInterpolator(new LinearInterpolator());
                    ObjectAnimator overlayScale = ObjectAnimator.ofPropertyValuesHolder(overlay, scaleX, scaleY)
                            .setDuration(2400L);
                    overlayScale.setInterpolator(new LinearInterpolator());
                    ObjectAnimator overlayFadeIn = ObjectAnimator.ofFloat(overlay, View.ALPHA, new float[]{0.0F, 1.0F})
                            .setDuration(320L);
                    ObjectAnimator overlayHide = ObjectAnimator.ofFloat(overlay, View.ALPHA, new float[]{0.0F})
                            .setDuration(0L);
                    // Only the button's scale animator carries the end callback, so
                    // onAnimationEnd() runs once, after 2400 ms.
                    buttonScale.addListener(new LikeAnimations.EndAnimatorListener(endCallback));
                    AnimatorSet set = new AnimatorSet();
                    // overlayHide starts after buttonScale ends and sets the overlay's alpha
                    // straight back to 0, leaving it hidden until the next like.
                    set.play(buttonScale).with(overlayScale).with(overlayFadeIn).before(overlayHide);
                    set.start();
                    break;
                }
                // getActivity() may return null when no Activity is in the context chain, and it
                // is passed on as is.
                case 2:
                    LikeAnimations.playEffect(getActivity(), LikeAnimations.Effect.HEART_TAKE_OVER,
                            _likeImageButton, _likeImageButtonOverlay, endCallback);
                    break;
                case 3:
                    LikeAnimations.playEffect(getActivity(), LikeAnimations.Effect.HEART_EXPLOSION,
                            _likeImageButton, _likeImageButtonOverlay, endCallback);
                    break;
                case 4:
                    LikeAnimations.playEffect(getActivity(), LikeAnimations.Effect.EMOJI_EXPLOSION,
                            _likeImageButton, _likeImageButtonOverlay, endCallback);
                    break;
                default:
                    break;
            }

            // Sent after the animation has started, so the request and the animation run
            // concurrently and either may finish first.
            likeManager.sendAction(LikeAction.LIKE, contentId, contentType, reactionCallback);

            // Runs only when bind() supplied a status; the result decides whether refresh() may
            // show the achievement prompt.
            if (content != null && !content.userId.equals(new UUID(0, 0))) {
                onboardingShown = onboardingGate.shouldShow(OnboardingFlag.LIKE_SOMETHING, content.userId, getContext());
            }
        }

        return null;
    }

    private void onAnimationEnd() {
        reactionHandler.finishAnimation();
    }

    /**
     * Unwraps ContextWrapper layers until it finds an Activity; for example, a ContextThemeWrapper
     * around an Activity yields that Activity. It returns null if the chain ends without one.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }

            context = ((ContextWrapper)context).getBaseContext();
        }

        return null;
    }

    /**
     * bind() must have set contentType first, because switching on a null String throws
     * NullPointerException. Each content type maps to its own like API and section name, and a
     * type with no matching case records nothing.
     */
    @Override
    public final void refresh() {
        if (_likeImageButton.isSelected()) {
            switch (contentType) {
                case "Article":
                    // Only the Video branches replace a null slug with an empty string; every
                    // branch replaces a null title.
                    apiProvider.provider.get().articleLikeApi().tracker.trackEvent(contentId, "article", contentSlug, contentTitle == null ? "" : contentTitle, "like", 67, null, null);
                    break;
                case "Video":
                    apiProvider.provider.get().videoLikeApi().tracker.trackEvent(contentId, "video", contentSlug == null ?  "" : contentSlug, contentTitle == null ? "" : contentTitle, "like", 52, null, null);
                    break;
                case "Product":
                    apiProvider.provider.get().productLikeApi().tracker.trackEvent(contentId, "product", contentSlug, contentTitle == null ? "" : contentTitle, "like", 99, null, null);
                    break;
                case "Challenge":
                    apiProvider.provider.get().challengeLikeApi().tracker.trackEvent(contentId, "challenges", contentSlug, contentTitle == null ? "" : contentTitle, "like", 102, null, null);
                    break;
                case "Poll":
                    apiProvider.provider.get().pollLikeApi().tracker.trackEvent(contentId, "polls", contentSlug, contentTitle == null ? "" : contentTitle, "like", 87, null, null);
                    break;
                case "Album":
                    apiProvider.provider.get().galleryLikeApi().tracker.trackEvent(contentId, "gallery", contentSlug, contentTitle == null ? "" : contentTitle, "like", 83, null, null);
                    break;
            }

            // The prompt needs an Activity and is skipped when the onboarding check in
            // toggleLike() returned true.
            if(getActivity() != null && !onboardingShown) {
                AchievementTrigger.trigger(achievementSource, this::showAchievementDialog);
            }
        } else {
            switch (contentType) {
                case "Article":
                    apiProvider.provider.get().articleLikeApi().tracker.trackEvent(contentId, "article", contentSlug, contentTitle == null ? "" : contentTitle, "unlike", 114, null, null);
                    break;
                case "Video":
                    apiProvider.provider.get().videoLikeApi().tracker.trackEvent(contentId, "video", contentSlug == null ?  "" : contentSlug, contentTitle == null ? "" : contentTitle, "unlike", 110, null, null);
                    break;
                case "Product":
                    apiProvider.provider.get().productLikeApi().tracker.trackEvent(contentId, "product", contentSlug, contentTitle == null ? "" : contentTitle, "unlike", 123, null, null);
                    break;
                case "Challenge":
                    apiProvider.provider.get().challengeLikeApi().tracker.trackEvent(contentId, "challenges", contentSlug, contentTitle == null ? "" : contentTitle, "unlike", 124, null, null);
                    break;
                case "Poll":
                    apiProvider.provider.get().pollLikeApi().tracker.trackEvent(contentId, "polls", contentSlug, contentTitle == null ? "" : contentTitle, "unlike", 120, null, null);
                    break;
                case "Album":
                    apiProvider.provider.get().galleryLikeApi().tracker.trackEvent(contentId, "gallery", contentSlug, contentTitle == null ? "" : contentTitle, "unlike", 119, null, null);
                    break;
            }
        }

        // Adjusts locally instead of refetching. For example, 12 becomes 13 after a like and 11
        // after an unlike.
        if (likeCount != Integer.MIN_VALUE) {
            setLikeCount(likeCount + (_likeImageButton.isSelected() ? 1 : -1));
        }
    }

    /**
     * Callback handed to AchievementTrigger; it shows the registry's prompt on the hosting
     * Activity.
     */
    private r showAchievementDialog() {
        serviceRegistry.showPrompt(getActivity());
        return null;
    }

    /**
     * Must run before submit() or refresh(), which read contentId and contentType. It first resets
     * the flag to unselected and then lets the cached or fetched status set it.
     */
    public final void bind(UUID uuid,
                           String contentType,
                           String contentSlug,
                           String contentTitle,
                           AccountLinkStatus status) {
        content = status;
        contentId = uuid;
        this.contentType = contentType;
        this.contentSlug = contentSlug;
        this.contentTitle = contentTitle;

        this._likeImageButton.setSelected(false);

        boundStatusListener = action -> applyLikeStatus(action);
        likeStatusListener = new WeakReference<>(boundStatusListener);

        likeCallback = new LikeManager.LikeManagerListener() {
            @Override
            public final void onLikeFailed() {
                if (_likeImageButton.isSelected()) {
                    _likeImageButton.setSelected(false);
                }
            }

            @Override
            public final void onUnlikeFailed() {
                if (_likeImageButton.isSelected()) {
                    _likeImageButton.setSelected(false);
                }
            }
        };

        LikeManager receiver = likeManager;
        UUID id = contentId;
        WeakReference<LikeManager.LikeStatusListener> listenerRef = likeStatusListener;

        // Register for status updates and deliver the already known status, if any.
        receiver.ensureLoaded();
        // Listeners are grouped per content id in a set that is created on first use. Each bind()
        // adds a new WeakReference object, so the entries are distinct.
        if (!receiver.listeners.containsKey(id)) {
            receiver.listeners.put(id, new HashSet<>());
        }
        receiver.listeners.get(id).add(listenerRef);
        LikeManager.LikeStatusListener statusListener = listenerRef.get();
        // A status the manager already knows is delivered at once instead of waiting for the
        // fetch.
        if (receiver.likeStates.containsKey(id) && statusListener != null) {
            statusListener.onLikeStatusChanged(receiver.likeStates.get(id).action);
        }

        // Without a user status no fetch is made, and the button shows only the cached status or
        // stays unselected.
        AccountLinkStatus user = receiver.statusHolder.status.getValue();

        if (user != null) {
            receiver.api.fetchStatus(uuid, user.userId).a(new LikeManager.StatusCallback(receiver, likeCallback));
        }
    }

    /**
     * The null check covers status updates that arrive after LikeButtonView_ViewBinding.unbind()
     * has cleared the view fields.
     */
    private void applyLikeStatus(LikeAction action) {
        if (_likeImageButton != null) {
            _likeImageButton.setSelected(action == LikeAction.LIKE);
        }
    }

    /**
     * Uses the id and weak reference stored by the latest bind() call.
     */
    public final void unregisterListener() {
        likeManager.removeListener(contentId, likeStatusListener);
    }

    public void setLikeStatus(boolean status) {
        _likeImageButton.setSelected(status);
    }

    public final void setCounts(ReactionCounts counts) {
        setLikeCount(counts.getLikeCount());
        setCommentCount(counts.getCommentCount());
    }

    /**
     * The value is stored even when the label is hidden, so refresh() can still adjust it. Zero or
     * less hides the label; for example, unliking at 1 gives 0 and hides it.
     */
    public final void setLikeCount(int value) {
        likeCount = value;
        if (likeCount <= 0) {
            this._textViewLikes.setVisibility(GONE);
            return;
        }

        this._textViewLikes.setVisibility(VISIBLE);
        this._textViewLikes.setText(CountFormatter.format(likeCount));
    }

    /**
     * At zero or below, both the comment label and its icon are hidden, while likes hide only the
     * label.
     */
    public final void setCommentCount(int value) {
        if (value <= 0) {
            this._textViewComments.setVisibility(GONE);
            this._imageViewComments.setVisibility(GONE);
            return;
        }

        this._textViewComments.setVisibility(VISIBLE);
        this._imageViewComments.setVisibility(VISIBLE);
        this._textViewComments.setText(CountFormatter.format(value));
    }

    /**
     * Success and failure both just report completion to the reactionHandler created in
     * toggleLike(). The response never changes the selected flag here.
     */
    final class ReactionCallback implements d.d_2<Void> {
        @Override
        public final void a(d.b_2<Void> call, d.r<Void> response) {
            reactionHandler.finishRequest();
        }

        @Override
        public final void a(d.b_2<Void> call, Throwable error) {
            error.getMessage();
            reactionHandler.finishRequest();
        }
    }
}
