/*
 * Turns like, unlike and view callbacks for one content section into ContentAnalytics.logEvent
 * calls, each tagged with the section fixed at construction. Every call passes 0 and two nulls as
 * the trailing arguments. trackVideo differs from trackContentView only in sending a null
 * category.
 */
package analytics;

/**
 * The content tracking of one section (articles, challenges, videos ...).
 */
public final class ContentTracker {
    public final ContentAnalytics analytics;
    public final String section;

    public ContentTracker(ContentAnalytics analytics, String section) {
        this.analytics = analytics;
        this.section = section;
    }

    public void onLike(Object id, String title, String category) {
        analytics.logEvent(id, section, title, category, "like", 0, null, null);
    }

    public void onUnlike(Object id, String title, String category) {
        analytics.logEvent(id, section, title, category, "unlike", 0, null, null);
    }

    public void trackContentView(Object id, String title, String category) {
        analytics.logEvent(id, section, title, category, "view", 0, null, null);
    }

    public void trackVideo(Object id, String title) {
        analytics.logEvent(id, section, title, null, "view", 0, null, null);
    }
}
