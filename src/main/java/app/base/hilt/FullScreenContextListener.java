/*
 * Performs one-time member injection of its host activity when the activity's context becomes
 * available, reading and setting the host's injected flag so repeated callbacks do nothing.
 */
package app.base.hilt;

import android.content.Context;

import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FullScreenContextListener implements OnContextAvailableListener {
    public final HiltFullScreenActivity host;

    public FullScreenContextListener(HiltFullScreenActivity hiltFullScreenActivity) {
        this.host = hiltFullScreenActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltFullScreenActivity hiltFullScreenActivity = this.host;
        if (hiltFullScreenActivity.injected) {
            return;
        }
        // The flag is set before injecting; the host must be a FullScreenMediaActivity and its
        // component a FullScreenInjector, or the casts throw ClassCastException.
        hiltFullScreenActivity.injected = true;
        ((FullScreenInjector) hiltFullScreenActivity.generatedComponent()).injectFullScreenMedia((FullScreenMediaActivity) hiltFullScreenActivity);
    }
}
