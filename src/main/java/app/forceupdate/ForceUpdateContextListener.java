/*
 * Injects a ForceUpdateActivity's dependencies when its context becomes available, sharing the
 * activity's injected flag so that a repeated callback does nothing.
 */
package app.forceupdate;

import android.content.Context;

import com.alnolin.common.legolife.ui.interfaces.forceupdate.ForceUpdateActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ForceUpdateContextListener implements OnContextAvailableListener {
    public final InjectableForceUpdateActivity activity;

    public ForceUpdateContextListener(InjectableForceUpdateActivity injectableForceUpdateActivity) {
        this.activity = injectableForceUpdateActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableForceUpdateActivity activity = this.activity;
        // The flag lives on the activity, so injection happens at most once per activity instance;
        // the cast requires the activity to really be a ForceUpdateActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((ForceUpdateActivityInjector) activity.generatedComponent()).inject((ForceUpdateActivity) activity);
        }
    }
}
