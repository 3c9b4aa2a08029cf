/*
 * Shows a follow toggle whose selected state mirrors whether the current user follows one entity,
 * given by a UUID and an entity type. loadFollowStatus pages through the following list, 100
 * records per request, and sets the state once a match is found or a short page ends the search. A
 * tap passes a connectivity check and an action gate, then cross-fades the icon, sends follow or
 * unfollow and reports analytics through a ReactionHandler. A failed request restores the prior
 * state. onFinishInflate runs injection and view binding, and the other methods rely on it having
 * run first.
 */
package com.alnolin.common.legolife.ui.interfaces.reactions;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import b.r;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.injection.ComponentHolder;
import com.alnolin.common.legolife.infrastructure.utils.Analytics;
import com.alnolin.common.legolife.infrastructure.utils.ActionGate;
import com.alnolin.common.legolife.infrastructure.utils.ConnectivityChecker;
import com.alnolin.common.legolife.models.FollowingEntityType;
import com.alnolin.common.legolife.models.FollowingRecord;
import com.alnolin.common.legolife.models.ActionType;
import com.alnolin.common.legolife.ui.animations.LikeAnimations;
import com.alnolin.common.legolife.ui.animations.PlaceholderResetListener;
import com.alnolin.common.legolife.ui.dialogs.ErrorDialog;
import com.alnolin.common.legolife.ui.interfaces.BaseActivity;
import com.alnolin.common.legolife.ui.util.animation.AnimationExtensions;
import com.alnolin.sdk.logging.ErrorReporter;
import com.alnolin.sdk.social.api.FollowRequest;
import com.alnolin.sdk.social.api.FollowingPage;
import com.alnolin.sdk.social.api.SocialApi;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowButtonView extends FrameLayout {

    /**
     * Callbacks for state changes. onFollow or onUnfollow follows each notifyListenerState call,
     * and onRequestStart fires only when a tap starts a follow, with the button not yet selected.
     */
    public interface FollowStateListener {
        void onFollow();
        void onUnfollow();
        void onRequestStart();
    }

    /**
     * Fallback type used for matching when loadFollowStatus receives null.
     */
    private static final FollowingEntityType defaultEntityType = FollowingEntityType.Tag;

    @BindView(R.id.reactions_follow_button)
    public ImageButton _followImageButton;

    @BindView(R.id.reactions_join_rotate)
    ImageView _reactionsJoin;

    @BindView(R.id.reactions_state_placeholder)
    ImageView _reactionsStatePlaceholder;

    @BindView(R.id.reactions_joined)
    ImageView _reactionsJoined;

    /**
     * Replaced on every tap. The request callbacks call complete() on whichever instance the
     * latest tap stored.
     */
    private ReactionHandler joinController;
    private FollowingEntityType entityType = defaultEntityType;
    private FollowStateListener listener;

    public SocialApi socialApi;
    public AnalyticsTracker analytics;
    public Analytics reactionsHelper;
    /**
     * submit hands toggleFollow to it with ActionType.JOIN_GROUP, and the toggle runs only through
     * this gate.
     */
    public ActionGate joinGate;

    /**
     * Set by loadFollowStatus and sent in every follow or unfollow request.
     */
    private UUID entityId;

    public FollowButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this view. The @BindView fields stay unset until onFinishInflate
        // binds them.
        LayoutInflater.from(context).inflate(R.layout.reactions_follow_button_view, this, true);
    }

    @OnClick(R.id.reactions_follow_button)
    void submit() {
        ConnectivityChecker.Request connectivityCheck = ConnectivityChecker.forContext(getContext());
        // The cast requires the view to be hosted by an AppCompatActivity.
        connectivityCheck.fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        // With no connection the tap is dropped and the button state is left untouched.
        if (!connectivityCheck.isConnected()) {
            return;
        }
        joinGate.runIfPermitted((BaseActivity) getContext(), ActionType.JOIN_GROUP, this::toggleFollow);
    }

    private r toggleFollow() {
        if (!_followImageButton.isSelected() && listener != null) {
            listener.onRequestStart();
        }

        reactionsHelper.logTap();
        _followImageButton.setEnabled(false);
        // Captured before anything changes. For example, an unselected button gives true, and the
        // failure path restores !newState, which is false.
        boolean newState = !_followImageButton.isSelected();

        // The icon animation is deferred by 50 ms on a Handler bound to the current thread's
        // looper, while the request is built and sent meanwhile.
        new Handler().postDelayed(
                () -> animateState(newState),
                50
        );

        // Selection still holds the pre-tap state here, so a selected button sends unfollow and an
        // unselected one sends follow.
        Call<Void> request = _followImageButton.isSelected()
                ? socialApi.unfollow(new FollowRequest(entityId, entityType))
                : socialApi.follow(new FollowRequest(entityId, entityType));

        notifyListenerState();

        joinController = new ReactionHandler(
                () -> {
                    // Reads the selection when this callback runs, not when it was created.
                    String action = _followImageButton.isSelected() ? "follow" : "unfollow";
                    HashMap<String, Object> values = new HashMap<>();
                    // Users are tracked with a placeholder instead of their id
                    if (entityType == FollowingEntityType.User) {
                        // For example, a user unfollow tracks {"unfollow": "x"}, while a tag
                        // follow tracks the entity UUID under "follow".
                        values.put(action, "x");
                    } else {
                        values.put(action, entityId);
                    }

                    analytics.tracker.track(values);
                    notifyListenerState();
                },
                _followImageButton);

        joinController.start();

        // complete() runs on both success and failure, so joinController always finishes whatever
        // the outcome. An error status is a failure. A failure then puts back the state from before
        // the tap and shows the error dialog, as a failed status load does.
        request.enqueue(new Callback<Void>() {
                  @Override
                  public void onResponse(final Call<Void> call, final Response<Void> response) {
                      if (!response.isSuccessful()) {
                          // Routes the status through onFailure. For example, the message reads
                          // "Network error: 500 Internal Server Error".
                          onFailure(call, new IOException("Network error: " + response.code() + " " + response.message()));
                          return;
                      }
                      joinController.complete();
                  }

                  @Override
                  public void onFailure(final Call<Void> call, final Throwable t) {
                      ErrorReporter.report(t);
                      String error = t.getMessage();
                      joinController.complete();
                      // Restores the pre-tap state, which also resets the icon and notifies the
                      // listener.
                      setFollowStatus(!newState);
                      new ErrorDialog().show(((AppCompatActivity) FollowButtonView.this.getContext()).getSupportFragmentManager());
              }
          });

        return null;
    }

    /**
     * isActive is the new state. The placeholder shrinks to half scale over 150 ms while its
     * background cross-fades over 300 ms from the old state's drawable to the new one. For
     * example, true fades the _reactionsJoin background into the _reactionsJoined one.
     */
    private void animateState(boolean isActive) {
        _reactionsStatePlaceholder.setBackground(null);
        final ImageView image = _reactionsStatePlaceholder;
        final ObjectAnimator cornerOutX = ObjectAnimator.ofFloat(image, "scaleX", .5f);
        final ObjectAnimator cornerOutY = ObjectAnimator.ofFloat(image, "scaleY", .5f);
        cornerOutX.setDuration(150);
        cornerOutY.setDuration(150);
        final AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(cornerOutX).with(cornerOutY);
        scaleDown.start();
        // Added after start(), but the 150 ms run is still going, so the listener still gets the
        // end event.
        scaleDown.addListener(new PlaceholderResetListener(image));

        Drawable[] layers = new Drawable[2];
        LikeAnimations.prepare((isActive ? _reactionsJoined : _reactionsJoin).getBackground());
        LikeAnimations.prepare((isActive ? _reactionsJoin : _reactionsJoined).getBackground());

        layers[0] = (isActive ? _reactionsJoin : _reactionsJoined).getBackground();
        layers[1] = (isActive ? _reactionsJoined : _reactionsJoin).getBackground();
        TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
        // With cross-fade the first layer fades out as the second fades in, instead of the second
        // being drawn over the first.
        transitionDrawable.setCrossFadeEnabled(true);
        _reactionsStatePlaceholder.setBackground(transitionDrawable);
        transitionDrawable.startTransition(300);
    }

    private void notifyListenerState() {
        if (this.listener != null) {
            if (_followImageButton.isSelected()) {
                listener.onFollow();
            } else {
                listener.onUnfollow();
            }
        }
    }

    /**
     * Stores the target and starts the search at page 1, and the result arrives later through
     * setFollowStatus. A null type falls back to the default only for matching records.
     */
    public final void loadFollowStatus(UUID entityId, FollowingEntityType entityType) {
        this.entityId = entityId;
        this.entityType = entityType != null ? entityType : defaultEntityType;

        loadFollowingPage(entityType, 1);
    }

    /**
     * Recurses page by page. A page of exactly 100 records without a match asks for page + 1,
     * while a match or a shorter page ends the search. For example, 100 unmatched records on page
     * 1 then 40 on page 2 sets not following.
     */
    private void loadFollowingPage(final FollowingEntityType requestType, final int page) {
        socialApi.loadFollowing(requestType, page, 100).enqueue(new Callback<FollowingPage>() {
            @Override
            public void onResponse(final Call<FollowingPage> call, final Response<FollowingPage> response) {
                // An error status is a failure, not an empty page.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("Network error: " + response.code() + " " + response.message()));
                    return;
                }
                boolean isFollowing = false;
                int count = 0;

                // A null body counts as an empty page, so the search ends as not following.
                if (response.body() != null) {
                    for (FollowingRecord record : response.body().getItems()) {
                        count++;
                        // Both id and type must match, so a tag and a user sharing a UUID are told
                        // apart.
                        if (record.getEntityId().equals(FollowButtonView.this.entityId)
                                && record.getType() == FollowButtonView.this.entityType) {
                            isFollowing = true;
                        }
                    }
                }

                if (!isFollowing && count == 100) {
                    loadFollowingPage(requestType, page + 1);
                    return;
                }

                setFollowStatus(isFollowing);
            }

            @Override
            public void onFailure(final Call<FollowingPage> call, final Throwable t) {
                ErrorReporter.report(t);
                String error = t.getMessage();
                // A failed load leaves the button state as it was and only reports the error and
                // shows the dialog.
                new ErrorDialog().show(((AppCompatActivity) FollowButtonView.this.getContext()).getSupportFragmentManager());
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lets child views draw outside their own bounds.
        setClipChildren(false);

        // In the layout editor, injection and binding are skipped, so only the inflated layout
        // shows.
        if (isInEditMode()) {
            return;
        }

        // Injection runs before binding. Both must finish before any tap or status load, since
        // those use socialApi, joinGate and the bound views.
        ComponentHolder.get(getContext()).inject(this);

        ButterKnife.bind(this);
        _followImageButton.setOnTouchListener((v, event) -> onTouch(v, event));
    }

    private static boolean onTouch(View v, MotionEvent event) {
        AnimationExtensions.dispatchTouch(v, event);
        // Returning false leaves the event unconsumed, so the click still reaches submit through
        // the click listener.
        return false;
    }

    /**
     * Sets the icon without animation, then the selection, then notifies the listener. Used by the
     * status load and by a failed toggle.
     */
    public void setFollowStatus(boolean isFollowing) {
        _reactionsStatePlaceholder.setBackground(ContextCompat.getDrawable(
                getContext(),
                isFollowing ? R.drawable.btn_joined_rotate : R.drawable.friends_add_rotate));

        _followImageButton.setSelected(isFollowing);
        notifyListenerState();
    }

    public void setListener(FollowStateListener listener) {
        this.listener = listener;
    }
}
