package log;

import android.util.Log;

import java.util.Locale;

/**
 * Logs formatted messages under one tag, at the android.util.Log priority given.
 */
public final class TagLogger {
    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public final void log(int priority, String format, Object[] args) {
        if (Log.isLoggable(tag, priority)) {
            Log.println(priority, tag, args.length == 0 ? format : String.format(Locale.US, format, args));
        }
    }
}
