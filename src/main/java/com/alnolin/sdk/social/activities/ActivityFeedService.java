/*
 * Runs feed work off the main thread. Each static start method packs its request fields into a
 * Parcelable FeedAction and puts it in an intent extra. The IntentService worker thread unpacks
 * that action and executes it with the handler injected in onCreate. The extra key written in
 * startAction must match the one read in onHandleIntent.
 */
package com.alnolin.sdk.social.activities;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alnolin.common.legolife.infrastructure.ComponentHolder.AppComponent;
import com.alnolin.sdk.common.requests.FeedRequestParams;
import com.alnolin.sdk.social.activities.actions.ActivityListAction;
import com.alnolin.sdk.social.activities.actions.ActivityPageAction;
import com.alnolin.sdk.social.activities.actions.FeedAction;
import com.alnolin.sdk.social.activities.actions.NotificationReportAction;
import com.alnolin.sdk.social.activities.actions.UserActionAction;
import com.alnolin.sdk.social.activities.requests.MyActivitiesRequest;
import com.alnolin.sdk.social.activities.requests.MyNotificationsRequest;
import com.alnolin.sdk.social.activities.requests.OtherUserActivitiesRequest;

public class ActivityFeedService extends IntentService {

	public ActivityFeedHandler handler;

	public ActivityFeedService() {
		super(ActivityFeedService.class.getSimpleName());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Injection sets handler before any intent is handled, and onHandleIntent relies on that.
		AppComponent.get(getApplicationContext()).inject(this);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			// Runs on the IntentService worker thread, one intent at a time. A null intent is
			// skipped.
			final FeedAction action = intent.getParcelableExtra("com.alnolin.sdk.social.activities.extra.ACTION_PARCEL");
			action.execute(handler);
		}
	}

	private static void startAction(Context context, FeedAction action) {
		Intent intent = new Intent(context, ActivityFeedService.class);
		intent.putExtra("com.alnolin.sdk.social.activities.extra.ACTION_PARCEL", action);
		context.startService(intent);
	}

	public static void startNotificationReportItems(Context context, OtherUserActivitiesRequest params) {
		startAction(context, NotificationReportAction.create(params.getBaseUrl(), params.getAccessToken(), params.userId, params.getLocale(), params.limit, params.offset, params.getCacheKey(), params.refresh));
	}

	public static void startUserAction(Context context, FeedRequestParams requestParams, String activityId) {
		// Carries only the base URL, access token and activity id, with no paging or cache fields.
		startAction(context, UserActionAction.create(requestParams.getBaseUrl(), requestParams.getAccessToken(), activityId));
	}

	public static void startMyActivities(Context context, MyActivitiesRequest requestParams) {
		// Builds the same ActivityListAction as startOtherUserActivities; the two differ only in
		// the "me" selector and the request type they read.
		startAction(context, ActivityListAction.create(requestParams.getBaseUrl(), requestParams.getAccessToken(),
				requestParams.userId, requestParams.getLocale(),
				 "me", requestParams.limit, requestParams.offset, requestParams.getCacheKey(),
				requestParams.refresh, requestParams.filter));
	}

	public static void startOtherUserActivities(Context context, MyNotificationsRequest requestParams) {
		startAction(context, ActivityListAction.create(requestParams.getBaseUrl(), requestParams.getAccessToken(),
				requestParams.userId, requestParams.getLocale(), 
				"others", requestParams.limit, requestParams.offset, requestParams.getCacheKey(),
				requestParams.refresh, requestParams.filter));
	}

	public static void startMyActivityPage(Context context, MyActivitiesRequest requestParams, String pageKey, String visitorId) {
		// ActivityPageAction.create takes userId before the access token, unlike the other
		// factories. Both page starters build the same action from different request types.
		startAction(context, ActivityPageAction.create(requestParams.getBaseUrl(),  requestParams.userId, requestParams.getAccessToken(), pageKey, visitorId));
	}

	public static void startOtherUserActivityPage(Context context, MyNotificationsRequest requestParams, String pageKey, String visitorId) {
		startAction(context, ActivityPageAction.create(requestParams.getBaseUrl(), requestParams.userId, requestParams.getAccessToken(), pageKey, visitorId));
	}

}
