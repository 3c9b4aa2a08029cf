package sync;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import lottie.network.LottieCacheManager;
import network.NetworkTransport;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * What the configuration download needs: the context, the config preferences, the HTTP client
 * (with its own response cache), the config file cache and the transport.
 */
public class ConfigLoader<T> {
    public final Context context;
    public final SharedPreferences preferences;
    public final OkHttpClient httpClient;
    public final LottieCacheManager cacheManager;
    public final File configPaths;
    public final NetworkTransport network;

    public ConfigLoader(Application application, LottieCacheManager cacheManager, NetworkTransport network) {
        this.context = application;
        this.preferences = application.getSharedPreferences("LEGOConfigFileKey", 0);
        this.httpClient = new OkHttpClient.Builder()
                .cache(new Cache(new File(application.getCacheDir(), "lego.http"), 10 * 1024 * 1024))
                .build();
        this.cacheManager = cacheManager;
        this.configPaths = application.getExternalFilesDir(null);
        this.network = network;
    }
}
