package app.work;

import android.util.Log;

/**
 * Central logger singleton for WorkManager.
 */
public abstract class Logger2 {
    public static final Object LOCK = new Object();
    public static volatile Logger2 instance;

    /**
     * Gets the singleton {@link Logger2} in a thread-safe way, creating a default one if needed.
     *
     * @return The singleton {@link Logger2}.
     */
    public static Logger2 getInstance() {
        // Every call takes the lock, even after the instance exists.
        synchronized (LOCK) {
            if (instance == null) {
                // The level is Log.DEBUG, but DefaultLogger's constructor does not store it.
                instance = new DefaultLogger(Log.DEBUG);
            }
            return instance;
        }
    }

    /**
     * Default logger implementation.
     */
    public static final class DefaultLogger extends Logger2 {

        public DefaultLogger(int loggingLevel) {
            super();
        }
    }

    /**
     * Prefixes the tag with "WM-" and keeps at most its first 20 characters, so the result
     * is no longer than 23 characters.
     *
     * @param tag The undecorated tag
     * @return The tag safe for {@link android.util.Log} usage
     */
    public static String createTag(String tag) {
        int length = tag.length();
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        // For example, a 25-character tag keeps 20 characters, giving 23 in total, which matches
        // the builder's capacity.
        if (length >= 20) {
            builder.append(tag.substring(0, 20));
        } else {
            builder.append(tag);
        }
        return builder.toString();
    }
}
