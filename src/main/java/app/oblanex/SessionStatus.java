/*
 * Adds an error code and a timestamp in milliseconds to the base status's state and package name.
 */
package app.oblanex;

// Status update for a session.
public final class SessionStatus extends BaseStatus {
    public final int errorCode;
    public final long timestampMillis;

    public SessionStatus(String packageName, int state, int errorCode, long timestampMillis) {
        // The base constructor takes state first and package name second, the reverse of this
        // constructor's order.
        super(state, packageName);
        this.errorCode = errorCode;
        this.timestampMillis = timestampMillis;
    }
}
