/*
 * All instances share the static legoConfig, which the first constructor call builds.
 * clearLegoConfig depends on that earlier construction: while legoConfig is null, the failure is
 * caught and printed by the outer handler.
 */
package lottie.network;

import android.app.Application;

import androidx.activity.g_2;

import java.io.File;
import java.io.IOException;

import app.config.cache.AppConfigCache;

/**
 * The app configuration's disk cache: the first instance opens lego.config in the cache
 * directory, and clearLegoConfig removes the stored configuration.
 */
public final class LottieCacheManager {
    public int kind;
    public Object target;
    public static AppConfigCache legoConfig;

    public LottieCacheManager(Application application) {
        this.kind = 18;
        this.target = application;
        if (legoConfig == null) {
            String path = application.getCacheDir().getPath();
            // The file path is the application's cache directory, then the platform separator,
            // then lego.config.
            legoConfig = new AppConfigCache(new File(g_2.e(new StringBuilder().append(path), File.separator, "lego.config")));
        }
    }

    public static void clearLegoConfig() {
        try {
            AppConfigCache cache = legoConfig;
            synchronized (cache.lock) {
                // The loop rechecks opening after every wakeup and ignores interruptions, so
                // removal only proceeds once opening is false.
                while (cache.opening) {
                    try {
                        cache.lock.wait();
                    } catch (InterruptedException ignored) {
                    }
                }
                try {
                    // The entry is removed through the static AppConfigCache.cache using a fixed
                    // key, while this cache's lock is held.
                    AppConfigCache.cache.remove("lego_app_config_key");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
