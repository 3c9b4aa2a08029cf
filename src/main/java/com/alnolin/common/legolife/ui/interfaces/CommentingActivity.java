/*
 * Hosts the comment screen for one feed object. onCreate reads the object id and feed item details
 * from the launch intent, decides whether text comments are allowed, and adds a comments fragment
 * and a keyboard fragment under their class-name tags. When the keyboard reports a send, the
 * comment goes through the authorization gate, the screen is blocked behind a progress indicator,
 * and the returned request id is remembered. A local broadcast receiver, registered in onCreate
 * and removed in onDestroy, matches the response by that id, then clears the input or shows an
 * error. Each send also records analytics keyed on the feed item type.
 */
package com.alnolin.common.legolife.ui.interfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;

import kotlin.Unit;

import com.alnolin.common.legolife.ActivityCommentingBinding;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.analytics.AnalyticsTracker;
import com.alnolin.common.legolife.infrastructure.injection.AppComponent;
import com.alnolin.common.legolife.infrastructure.services.registry.ServiceRegistry;
import com.alnolin.common.legolife.infrastructure.session.AccountLinkStatus;
import com.alnolin.common.legolife.infrastructure.session.SessionHolder;
import com.alnolin.common.legolife.infrastructure.utils.ActionGate;
import com.alnolin.common.legolife.models.ActionType;
import com.alnolin.common.legolife.ui.dialogs.ErrorDialog;
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementSource;
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementTrigger;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyChecker;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyType;
import com.alnolin.common.legolife.ui.interfaces.comments.CommentsFragment;
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView;
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment;
import com.alnolin.common.legolife.ui.util.keyboard.KeyboardUtils;
import com.alnolin.sdk.broadcast.SdkBroadcast;
import com.alnolin.sdk.comments.api.CommentingApi;
import com.alnolin.sdk.comments.api.PendingCommentRequest;
import com.alnolin.sdk.core.config.AppConfig;
import com.alnolin.sdk.core.transport.HTTPStatusCode;
import com.alnolin.sdk.core.util.ConfigReader;
import com.alnolin.sdk.tracking.likes.ArticleLikeApi;
import com.alnolin.sdk.tracking.likes.ChallengeLikeApi;
import com.alnolin.sdk.tracking.likes.GalleryLikeApi;
import com.alnolin.sdk.tracking.likes.PollLikeApi;
import com.alnolin.sdk.tracking.likes.ProductLikeApi;

import java.util.HashMap;
import java.util.UUID;

public class CommentingActivity extends BaseActivity implements KeyboardAwareInputView.SendListener {

    @Inject public SessionHolder viewModel;
    @Inject public ActionGate authGuard;
    @Inject public ChildSafetyChecker childSafetyChecker;
    @Inject public ServiceRegistry service;
    @Inject public AchievementSource achievements;
    @Inject public AppConfig config;
    @Inject public AnalyticsTracker analytics;

    private ActivityCommentingBinding binding;

    /**
     * This is the id of the comment post awaiting a response, or null when none is pending, so
     * unrelated or repeated broadcasts are ignored.
     */
    private UUID pendingRequestId;
    private UUID objectId;
    /**
     * The type drives the comment permission, the posted object type and the analytics branch.
     * start passes it unchanged and the code dereferences it, so callers must supply a non-null
     * type.
     */
    private String feedItemType;
    /**
     * This and the three strings below become the empty string when absent from the intent.
     */
    private String feedItemTitle;
    private String feedItemTheme;
    private String feedItemRecommendationId;
    private String feedItemRecommendationEngine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already filled when the
        // base class's onCreate runs.
        AppComponent.get(this).inject(this);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_commenting);

        Intent intent = getIntent();
        // Only the object id is checked, and start always puts it.
        if (intent == null || !intent.hasExtra("objectid")) {
            throw new IllegalArgumentException("Intent must be non-null and contain an object id. " +
                    "Call static start method to start this activity.");
        }

        binding.childSafetyReminder.setType(ChildSafetyType.COMMENT);
        // Closing the child-safety bubble only records a tracking event; the callback returns
        // Unit.INSTANCE as its function type requires.
        binding.childSafetyReminder.setOnBubbleHideListener(() -> {
            EventTracker.INSTANCE.trackEvent("cybie:close", null);
            return Unit.INSTANCE;
        });

        objectId = (UUID) intent.getSerializableExtra("objectid");
        feedItemType = intent.getStringExtra("feeditemtype");
        // start omits null values, so a missing extra means the caller passed null and the field
        // falls back to "".
        feedItemTitle = intent.hasExtra("feeditemtitle") ? (String) intent.getSerializableExtra("feeditemtitle") : "";
        feedItemTheme = intent.hasExtra("feeditemtheme") ? (String) intent.getSerializableExtra("feeditemtheme") : "";
        feedItemRecommendationId = intent.hasExtra("feeditemrecommendationid") ? (String) intent.getSerializableExtra("feeditemrecommendationid") : "";
        feedItemRecommendationEngine = intent.hasExtra("feeditemrecommendationengine") ? (String) intent.getSerializableExtra("feeditemrecommendationengine") : "";

        ((LiveData) viewModel.accountLinkStatus).observe(this,
                (Observer<AccountLinkStatus>) this::showSafetyReminderIfNeeded);

        // Text comments are allowed when the config flag reads "true", or otherwise when the type,
        // ignoring case, is neither Album nor VideoChallengeVideo. With the flag "false", "album"
        // gives false and "Poll" gives true.
        boolean isAllowedToComment = ConfigReader.read(config.customSettings, new String[] {"customvalues", "allowtextcomment"}).equals("true")
                || !feedItemType.equalsIgnoreCase("Album") && !feedItemType.equalsIgnoreCase("VideoChallengeVideo");

        // The tag given here is the string later passed to e().a(...) to find this fragment in
        // onSend.
        e()
                .a()
                .b(
                        R.id.activity_commenting_comment_list_container,
                        CommentsFragment.newInstance(objectId),
                        CommentsFragment.class.getSimpleName()
                )
                .c();

        // The keyboard fragment receives the permission computed above. Its tag is the lookup key
        // used in onResume and the receiver.
        e()
                .a()
                .b(
                        R.id.activity_commenting_keyboard_container,
                        KeyboardFragment.newInstance(isAllowedToComment),
                        KeyboardFragment.class.getSimpleName()
                )
                .c();

        // The filter matches every SDK broadcast on this action, not only comment responses, so
        // the receiver itself filters by request id.
        LocalBroadcastManager.getInstance(this).registerReceiver(responseReceiver,
                new IntentFilter("com.alnolin.sdk.common.broadcast.action_handle_broadcast"));
    }

    private void showSafetyReminderIfNeeded(AccountLinkStatus accountLinkStatus) {
        // A null status means no account data yet, and the reminder waits for a later non-null
        // value from the observer.
        if (accountLinkStatus != null &&
                childSafetyChecker.shouldShowReminder(ChildSafetyType.COMMENT, accountLinkStatus.userId.toString())) {
            ChildSafetyReminderView.show(binding.childSafetyReminder);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard name is reapplied on every resume, not only on first start.
        analytics.client.session().setKeyboard("LegoKeyboard");

        KeyboardFragment keyboardFragment = (KeyboardFragment) e()
                .a(KeyboardFragment.class.getSimpleName());
        // The lookup can return null, so focus is requested only when the keyboard fragment
        // exists.
        if (keyboardFragment != null) {
            keyboardFragment._keyboardAwareInputView.requestInputFocus();
        }
    }

    @Override
    public void onPause() {
        // Hiding through the focused view closes the soft keyboard before the screen goes to the
        // background.
        View currentFocus = getCurrentFocus();

        if (currentFocus != null) {
            KeyboardUtils.hideKeyboard(currentFocus);
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resets the sending state and stops the receiver, so no response is handled after
        // destruction.
        binding.progressIndicator.setVisibility(View.GONE);
        pendingRequestId = null;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(responseReceiver);
    }

    // Touches are swallowed while a comment is being sent
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // While the blocker is visible this returns true without calling super, so no child view
        // receives the touch.
        return binding.inputBlocker.getVisibility() == View.VISIBLE || super.dispatchTouchEvent(ev);
    }

    private BroadcastReceiver responseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UUID requestId = (UUID) intent.getSerializableExtra("com.alnolin.sdk.common.broadcast.extra_request_id");
            // A missing response code reads as 0, which is not Unauthorized, so such a failure
            // still shows the error dialog.
            int responseCode = intent.getIntExtra("com.alnolin.sdk.common.broadcast.extra_response_code", 0);

            // Progress and blocker are hidden for any broadcast on the action, before the id
            // check, including broadcasts for other requests.
            binding.progressIndicator.setVisibility(View.GONE);
            binding.inputBlocker.setVisibility(View.GONE);

            // Broadcasts for other requests, and any that arrive while nothing is pending, stop
            // here.
            if (pendingRequestId == null || !pendingRequestId.equals(requestId)) {
                return;
            }

            KeyboardFragment keyboardFragment = (KeyboardFragment) e()
                    .a(KeyboardFragment.class.getSimpleName());
            switch ((SdkBroadcast.BroadcastKind) intent.getSerializableExtra("com.alnolin.sdk.common.broadcast.extra_broadcast_kind")) {
                case Failure:
                    // Unauthorized failures show no dialog here, while other failure codes do;
                    // focus returns to the input either way.
                    if (responseCode != HTTPStatusCode.Unauthorized.toValue()) {
                        new ErrorDialog().show(e());
                    }
                    if (keyboardFragment != null) {
                        keyboardFragment._keyboardAwareInputView.requestInputFocus();
                    }
                    break;
                case Success:
                    // On success all three input fields are emptied and the input content is
                    // reset, ready for the next comment.
                    if (keyboardFragment != null) {
                        KeyboardAwareInputView inputView = keyboardFragment._keyboardAwareInputView;
                        EditText[] editTexts = {inputView._editTextEmoji, inputView._editTextSticker, inputView._editTextText};
                        for (EditText editText : editTexts) {
                            editText.setText("");
                        }
                        inputView.resetContent();
                        keyboardFragment._keyboardAwareInputView.requestInputFocus();
                    }
                    // The callback passed here reports the posted comment to the service registry.
                    AchievementTrigger.evaluate(achievements, this::onAchievementTriggered);
                    break;
                default:
                    break;
            }

            // Clearing the id makes a duplicate broadcast for the same request stop at the check
            // above.
            pendingRequestId = null;
        }

        private Unit onAchievementTriggered() {
            service.onCommentPosted(CommentingActivity.this);
            return null;
        }
    };

    /**
     * The comment list is prepared before the gate is consulted, so this happens even when the
     * gate does not run the send.
     */
    @Override
    public final void onSend(KeyboardAwareInputView inputView) {
        new StringBuilder("CommentingActivity - onSend: (").append(objectId.toString()).append(", ")
                .append(feedItemType).append(", ").append(inputView.getContentString());

        // The lookup uses the tag set in onCreate, and the result is used without a null check.
        CommentsFragment commentsFragment = (CommentsFragment) e()
                .a(CommentsFragment.class.getSimpleName());
        commentsFragment._commentList.prepareForNewComment();

        // sendComment runs only if the gate allows a COMMENT action from this activity.
        authGuard.runIfAllowed(this, ActionType.COMMENT, () -> sendComment(inputView));
    }

    private Unit sendComment(KeyboardAwareInputView inputView) {
        AccountLinkStatus accountLinkStatus = (AccountLinkStatus) ((LiveData) viewModel.accountLinkStatus).getValue();
        // Without a known account nothing is posted and the screen stays unblocked, but the
        // analytics below are still recorded.
        if (accountLinkStatus != null) {
            // The blocker stays visible until the receiver sees a broadcast on its action, so
            // input is frozen while the post is in flight.
            binding.progressIndicator.setVisibility(View.VISIBLE);
            binding.inputBlocker.setVisibility(View.VISIBLE);

            // VideoChallengeVideo is posted with object type "Video", and every other type passes
            // through unchanged.
            PendingCommentRequest pendingCommentRequest = PendingCommentRequest.builder()
                    .userId(accountLinkStatus.userId)
                    .objectId(objectId)
                    .objectType(feedItemType.equals("VideoChallengeVideo") ? "Video" : feedItemType)
                    .filterKey(ConfigReader.read(config.moderationSettings, new String[]{"filterkey"}))
                    .locale(config.localeProvider.get())
                    .content(inputView.getContentString())
                    .build();

            Context context = getApplicationContext();
            CommentingApi commentApi = new CommentingApi(context);

            // postComment returns the id carried by the response broadcast, which the receiver
            // compares against this field.
            pendingRequestId = commentApi.postComment(pendingCommentRequest);
        }

        HashMap<String, Object> commentAttributes = new HashMap<>();
        commentAttributes.put("LegoLanguageAction", "Submit");
        commentAttributes.put("LegoLanguageValue", null);

        analytics.client.trackEvent(commentAttributes);

        // Matching here is case-sensitive, unlike the permission check. Types not listed record no
        // like-tracking event, and Video and VideoChallengeVideo make the same call.
        switch (feedItemType) {
            case "Poll":
                PollLikeApi pollLikeApi = analytics.client.likes().poll();
                pollLikeApi.tracker.track(objectId, "polls", feedItemTitle, feedItemTheme, "comment", 88, feedItemRecommendationEngine, feedItemRecommendationId);
                break;
            case "Product":
                ProductLikeApi productLikeApi = analytics.client.likes().product();
                productLikeApi.tracker.track(objectId, "product", feedItemTitle, feedItemTheme, "comment", 100, feedItemRecommendationEngine, feedItemRecommendationId);
                break;
            case "Challenge":
                ChallengeLikeApi challengeLikeApi = analytics.client.likes().challenge();
                challengeLikeApi.tracker.track(objectId, "challenges", feedItemTitle, feedItemTheme, "comment", 103, feedItemRecommendationEngine, feedItemRecommendationId);
                break;
            case "Album":
                GalleryLikeApi galleryLikeApi = analytics.client.likes().gallery();
                galleryLikeApi.tracker.track(objectId, "gallery", feedItemTitle, feedItemTheme, "comment", 84, feedItemRecommendationEngine, feedItemRecommendationId);
                break;
            case "Article":
                ArticleLikeApi articleLikeApi = analytics.client.likes().article();
                articleLikeApi.tracker.track(objectId, "article", feedItemTitle, feedItemTheme, "comment", 68, feedItemRecommendationEngine, feedItemRecommendationId);
                break;
            case "Video":
                // These are video posts in the feed (non challenge)
                analytics.client.likes().video().trackComment(objectId, feedItemTitle, feedItemTheme, feedItemRecommendationEngine, feedItemRecommendationId);
                break;
            case "VideoChallengeVideo":
                // These are video responses from challenges posts in the feed
                analytics.client.likes().video().trackComment(objectId, feedItemTitle, feedItemTheme, feedItemRecommendationEngine, feedItemRecommendationId);
                break;
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden through the focused view before the back press finishes or pops
        // the screen.
        View currentFocus = getCurrentFocus();

        if (currentFocus != null) {
            KeyboardUtils.hideKeyboard(currentFocus);
        }

        super.onBackPressed();
    }

    /**
     * Launches this activity. The object id and type are always put, and the four optional strings
     * only when non-null, which matches the hasExtra defaults in onCreate.
     */
    public static void start(
            Context context,
            UUID objectId,
            String feedItemType,
            String feedItemTitle,
            String feedItemTheme,
            String feedItemRecommendationId,
            String feedItemRecommendationEngine) {

        Intent startIntent = new Intent(context, CommentingActivity.class);

        startIntent.putExtra("objectid", objectId);
        startIntent.putExtra("feeditemtype", feedItemType);

        if(feedItemTitle != null){
            startIntent.putExtra("feeditemtitle", feedItemTitle);
        }
        if(feedItemTheme != null) {
            startIntent.putExtra("feeditemtheme", feedItemTheme);
        }
        if(feedItemRecommendationId != null) {
            startIntent.putExtra("feeditemrecommendationid", feedItemRecommendationId);
        }
        if(feedItemRecommendationEngine != null) {
            startIntent.putExtra("feeditemrecommendationengine", feedItemRecommendationEngine);
        }

        context.startActivity(startIntent);
    }
}
