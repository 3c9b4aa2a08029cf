package analytics;

import java.util.HashMap;

/**
 * Tracks what is done with a content item: the event is named "section:action" and carries the
 * item's id, title and category. A positive event number is sent as that numbered event.
 */
public final class ContentAnalytics {
    public final AnalyticsTracker tracker;

    public ContentAnalytics(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void logEvent(Object id, String section, String title, String category, String action,
                         int event, String detailKey, String detailValue) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content.id", String.valueOf(id));
        params.put("content.type", section);
        params.put("content.title", title == null ? "" : title.toLowerCase());
        params.put("content.category", category == null ? "" : category.toLowerCase());
        if (event > 0) {
            params.put("&&events", "event" + event);
        }
        if (detailKey != null) {
            params.put(detailKey, detailValue);
        }
        tracker.trackEvent(section + ":" + action, params);
    }
}
