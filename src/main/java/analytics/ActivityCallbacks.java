/*
 * Ties an analytics provider to the activity lifecycle. Collection starts for an activity when it
 * resumes and pauses when it pauses; the other callbacks do nothing.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import providers.AnalyticsProvider;

/**
 * Lets the provider collect lifecycle data while an activity is in the foreground.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public AnalyticsProvider provider;

    public ActivityCallbacks(AnalyticsProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Passes the resumed activity, so the provider collects data for whichever activity is now
        // in front.
        provider.collectLifecycleData(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Takes no activity, so any pause stops collection, whichever activity it came from.
        provider.pauseCollectingLifecycleData();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
