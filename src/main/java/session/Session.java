package session;

import java.util.UUID;

import analytics.SessionDate;

/**
 * The anonymous analytics session: an id and the time it began. AnalyticsTracker renews it when
 * it is missing or over eight hours old.
 */
public final class Session {
    public final Object dataSource;
    public Object lastSessionDate;
    public Object anonymousId;

    public Session(Object dataSource) {
        this.dataSource = dataSource;
    }

    /** A new session each time the app comes to the foreground. */
    public void restartSession() {
        renew();
    }

    public void renew() {
        this.anonymousId = UUID.randomUUID();
        this.lastSessionDate = new SessionDate();
    }
}
