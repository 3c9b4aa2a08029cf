package analytics;

import android.net.Uri;

import java.util.HashMap;

import app.context.AppUtils;

/**
 * The tracker's message handler: actions go out as events, screens as states. The action and
 * screen methods carry the names their callers use for the same two messages.
 */
public final class MessageHandler {
    public final AnalyticsTracker tracker;

    public MessageHandler(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void track(String action) {
        this.tracker.trackEvent(action, new HashMap<>());
    }

    public void trackEvent(String action) {
        track(action);
    }

    public void trackAction(String action) {
        track(action);
    }

    public void send(String action) {
        track(action);
    }

    /**
     * The page name is slugged and lowercased, then tracked as a state.
     */
    public void logNavigation(String url) {
        this.tracker.trackState(AppUtils.toSlug(url), new HashMap<>());
    }

    public void trackScreen(String screen) {
        logNavigation(screen);
    }

    public void sendScreen(String screen) {
        logNavigation(screen);
    }

    public void trackPage(String page) {
        logNavigation(page);
    }

    public void trackBrowserOpen(Uri uri) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("browser.uri", AppUtils.toSlug(uri.toString()));
        params.put("&&events", "event3");
        this.tracker.trackEvent("browser:open", params);
    }
}
