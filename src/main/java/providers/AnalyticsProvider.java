package providers;

import android.app.Activity;
import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;

/**
 * The analytics service behind AnalyticsTracker: it reads its config stream, is initialized with
 * the application context, and receives events (actions) and states (screens).
 */
public interface AnalyticsProvider {
    void setInputStream(InputStream configStream);

    void initialize(Context context);

    void setDebugMode(Boolean debugMode);

    void trackEvent(String name, HashMap<String, Object> params);

    void trackState(String name, HashMap<String, Object> params);

    void collectLifecycleData(Activity activity);

    void pauseCollectingLifecycleData();
}
