/*
 * Runs the one-time Hilt injection of an AchievementBaseActivity when its context becomes
 * available. It casts the component to AchievementInjector and the activity to
 * AchievementActivity.
 */
package app.achievement;

import android.content.Context;

import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementActivity;

public final class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final AchievementBaseActivity activity;

    public ActivityContextListener(AchievementBaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AchievementBaseActivity activity = this.activity;
        // Injects the activity once, when its context becomes available.
        if (!activity.injected) {
            // Set before injecting, so a second callback skips the injection.
            activity.injected = true;
            ((AchievementInjector) activity.generatedComponent())
                    .inject((AchievementActivity) activity);
        }
    }
}
