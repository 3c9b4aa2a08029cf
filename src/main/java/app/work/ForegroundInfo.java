/*
 * Bundles a notification with its id and foreground service type in final fields, with equality
 * and hashing based on all three.
 */
package app.work;

import android.app.Notification;

/**
 * A notification id, a foreground service type and the notification to show with them.
 */
public final class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundInfo(
            int notificationId,
            int foregroundServiceType,
            Notification notification) {
        // The constructor takes the service type before the notification, but each argument is
        // stored in the field of the same meaning.
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForegroundInfo that = (ForegroundInfo) o;

        if (notificationId != that.notificationId) return false;
        if (foregroundServiceType != that.foregroundServiceType) return false;
        // The notifications are compared with their own equals, so the notification held by this
        // instance must be non-null when this line is reached.
        return notification.equals(that.notification);
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, using the multiplier 31. For example,
        // id 1 and type 2 give 31 * 1 + 2 = 33 before the notification's hash is mixed in.
        int result = notificationId;
        result = 31 * result + foregroundServiceType;
        result = 31 * result + notification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ForegroundInfo{"
                + "mNotificationId=" + notificationId
                + ", mForegroundServiceType=" + foregroundServiceType
                + ", mNotification=" + notification
                + '}';
    }
}
