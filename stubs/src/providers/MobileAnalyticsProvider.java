/*
 * Stand-in for the mobile analytics SDK behind AnalyticsTracker, which is not rebuilt here: it takes the
 * configuration and the lifecycle calls and keeps the last events and states in memory; it sends nothing.
 */
package providers;

import android.app.Activity;
import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MobileAnalyticsProvider implements AnalyticsProvider {
    public final List<String> tracked = new ArrayList<>();

    @Override
    public void setInputStream(InputStream configStream) {
    }

    @Override
    public void initialize(Context context) {
    }

    @Override
    public void setDebugMode(Boolean debugMode) {
    }

    @Override
    public void trackEvent(String name, HashMap<String, Object> params) {
        tracked.add(name);
    }

    @Override
    public void trackState(String name, HashMap<String, Object> params) {
        tracked.add(name);
    }

    @Override
    public void collectLifecycleData(Activity activity) {
    }

    @Override
    public void pauseCollectingLifecycleData() {
    }
}
