/*
 * Queues avatar builder work onto an IntentService worker thread. Each static helper wraps its
 * arguments in a parcelable action, puts the action in an Intent and starts this service.
 * onHandleIntent later reads the action back and runs it with the application context.
 * IntentService handles intents one at a time in arrival order, so this service's actions never
 * overlap. Because the action crosses the Intent as a parcel, the instance that runs is a rebuilt
 * copy holding only parceled values, which is why actions inject their dependencies inside
 * execute.
 */
package com.alnolin.avatarbuilder.unityservice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alnolin.avatarbuilder.unityservice.actions.CurrentMarketAction;
import com.alnolin.avatarbuilder.unityservice.actions.LoadAvatarBuilderStartupAssetsAction;
import com.alnolin.avatarbuilder.unityservice.actions.TrackCustomAction;
import com.alnolin.avatarbuilder.unityservice.actions.TrackCustomWithNameAction;
import com.alnolin.avatarbuilder.unityservice.actions.TrackNavigationAction;
import com.alnolin.avatarbuilder.unityservice.actions.UnityRestRequestAction;
import com.alnolin.avatarbuilder.unityservice.actions.UnityServiceAction;

import java.util.HashMap;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class UnityService extends IntentService {
    /**
     * The one extra key used by both the sender and onHandleIntent. Both sides must use it or the
     * action is not found.
     */
    private static final String EXTRA_UNITY_SERVICE_ACTION = "com.alnolin.avatarbuilder.extra.UNITY_SERVICE_ACTION";

    public UnityService() {
        super("UnityService");
    }

    public static void getCurrentMarket(final Context context) {
        executeActionOnWorkerThread(context, CurrentMarketAction.create());
    }

    public static void loadAvatarBuilderStartupAssets(final Context context) {
        executeActionOnWorkerThread(context, LoadAvatarBuilderStartupAssetsAction.create());
    }

    /**
     * postData may be null; the action's parcel format keeps the null across the Intent.
     */
    public static void sendRestRequest(final String requestId, final String requestUri, final String httpMethod, final String postData, final Context context) {
        executeActionOnWorkerThread(context, UnityRestRequestAction.create(requestId, requestUri, httpMethod, postData));
    }

    public static void trackNavigation(final String trackState, final Context context) {
        executeActionOnWorkerThread(context, TrackNavigationAction.create(trackState));
    }

    public static void trackCustom(final HashMap<String, String> state, final Context context) {
        executeActionOnWorkerThread(context, TrackCustomAction.create(state));
    }

    public static void trackCustomWithName(final String trackName, final HashMap<String, String> state, final Context context) {
        executeActionOnWorkerThread(context, TrackCustomWithNameAction.create(trackName, state));
    }

    private static void executeActionOnWorkerThread(final Context context, final UnityServiceAction action) {
        final Intent intent = new Intent(context, UnityService.class);
        // The action is written through its parcel format, so only its declared values travel, not
        // its injected fields.
        intent.putExtra(EXTRA_UNITY_SERVICE_ACTION, action);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // The platform can deliver a null intent when it restarts the service, and then nothing is
        // done.
        if (intent == null) return;

        final UnityServiceAction action =
                intent.getParcelableExtra(EXTRA_UNITY_SERVICE_ACTION);

        // Actions receive the application context, not the service itself.
        action.execute(getApplicationContext());
    }
}
