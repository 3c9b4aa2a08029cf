/*
 * Builds one ContentAnalytics around the given AnalyticsTracker and eight ContentTracker instances
 * that all share it, each bound to its own section string. The accessors return those same
 * instances, so repeated calls to article() log through one object. video() and videoTracker()
 * return the same tracker.
 */
package analytics;

/**
 * The tracker's content trackers, one per section.
 */
public final class ContentTrackers {
    public final ContentAnalytics analytics;
    public final ContentTracker challengeTracking;
    public final ContentTracker competitionTracker;
    public final ContentTracker articleTracker;
    public final ContentTracker npcPostTracker;
    public final ContentTracker pollTracker;
    public final ContentTracker productTracker;
    public final ContentTracker videoTracker;
    public final ContentTracker albumTracker;

    public ContentTrackers(AnalyticsTracker tracker) {
        // Created first because every section tracker below takes it. The field is public, so code
        // can call logEvent on it with a section outside these eight.
        analytics = new ContentAnalytics(tracker);
        // Each string becomes the section argument of every logEvent call from that tracker. For
        // example, challenge().onLike sends "challenges".
        challengeTracking = new ContentTracker(analytics, "challenges");
        competitionTracker = new ContentTracker(analytics, "competitions");
        articleTracker = new ContentTracker(analytics, "articles");
        npcPostTracker = new ContentTracker(analytics, "npcposts");
        pollTracker = new ContentTracker(analytics, "polls");
        productTracker = new ContentTracker(analytics, "products");
        videoTracker = new ContentTracker(analytics, "videos");
        albumTracker = new ContentTracker(analytics, "albums");
    }

    public ContentTracker album() {
        return albumTracker;
    }

    public ContentTracker article() {
        return articleTracker;
    }

    public ContentTracker challenge() {
        return challengeTracking;
    }

    public ContentTracker npcPost() {
        return npcPostTracker;
    }

    public ContentTracker poll() {
        return pollTracker;
    }

    public ContentTracker product() {
        return productTracker;
    }

    public ContentTracker video() {
        return videoTracker;
    }

    public ContentTracker videoTracker() {
        return videoTracker;
    }
}
