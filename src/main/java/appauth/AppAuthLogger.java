/*
 * Sends log messages to the Android log under the "AppAuth" tag. A single shared instance is
 * created lazily and sets a minimum level once, so a message below that level is dropped in log().
 * The static warning and debug helpers route through getInstance() and log(); log() formats the
 * text and can append a stack trace.
 */
package appauth;

import android.util.Log;

import androidx.annotation.Nullable;

public final class AppAuthLogger {
    public static AppAuthLogger instance;
    public final int logLevel;

    public AppAuthLogger() {
        int checkLevel = 7;
        // Walks down from level 7 for as long as the tag is loggable, so logLevel ends up as the
        // lowest level in that unbroken run. For example, if levels 7, 6, 5 and 4 pass but 3
        // fails, checkLevel stops at 3 and logLevel becomes 4. If every level passes, the loop
        // stops at 1 and logLevel becomes 2.
        while (checkLevel >= 2 && Log.isLoggable("AppAuth", checkLevel)) {
            checkLevel--;
        }
        this.logLevel = checkLevel + 1;
    }

    public static synchronized AppAuthLogger getInstance() {
        if (instance == null) {
            instance = new AppAuthLogger();
        }
        return instance;
    }

    public static void logWarning(String text, Object... formatArgs) {
        getInstance().log(5, null, text, formatArgs);
    }

    public static void logDebug(String text, Object... formatArgs) {
        getInstance().log(3, null, text, formatArgs);
    }

    public final void log(int level, @Nullable Exception e, String text, Object... formatArgs) {
        if (logLevel > level) {
            return;
        }
        // String.format runs only when arguments are given, so text that contains a bare % and has
        // no arguments is printed as it is.
        String message = formatArgs.length >= 1 ? String.format(text, formatArgs) : text;
        if (e != null) {
            message = new StringBuilder(message).append("\n").append(Log.getStackTraceString(e)).toString();
        }
        Log.println(level, "AppAuth", message);
    }
}
