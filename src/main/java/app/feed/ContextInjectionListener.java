/*
 * Injects the activity the first time a context becomes available. The flag is set before
 * injecting, so any later callback does nothing.
 */
package app.feed;

import android.content.Context;

import com.alnolin.common.legolife.infrastructure.configuration.FeedConfigurationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextInjectionListener implements OnContextAvailableListener {
    public final BaseInjectedActivity activity;

    public ContextInjectionListener(BaseInjectedActivity baseInjectedActivity) {
        this.activity = baseInjectedActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The activity must be a FeedConfigurationActivity, and its component must implement
        // ActivityInjector. Otherwise the casts throw ClassCastException.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ActivityInjector) this.activity.generatedComponent()).inject((FeedConfigurationActivity) this.activity);
        }
    }
}
