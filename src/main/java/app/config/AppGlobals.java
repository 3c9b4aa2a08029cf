package app.config;

import android.content.Context;

import app.context.AppUtils;

import settings.AppSettings;

public final class AppGlobals {
    static {
        // The instance is created for its side effects only
        new AppUtils(AppGlobals.class.getSimpleName());
    }

    /**
     * Null until assigned from outside this class; callers must handle null.
     */
    public static Context appContext = null;
    public static AppSettings settings;
    public static boolean initialized = false;
}
