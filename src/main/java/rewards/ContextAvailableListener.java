/*
 * Injects the owning HiltActivity the first time its context becomes available. It does so through
 * the activity component cast to PeppyPalsRewardInjector, with the activity cast to the reward
 * activity type.
 */
package rewards;

import android.content.Context;

import com.alnolin.common.legolife.feature.campaign.peppypals.PeppyPalsRewardActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final HiltActivity activity;

    public ContextAvailableListener(HiltActivity hiltActivity) {
        this.activity = hiltActivity;
    }

    @Override // contextaware.ContextReadyListener
    public final void onContextAvailable(Context context) {
        HiltActivity hiltActivity = this.activity;
        if (hiltActivity.injected) {
            return;
        }
        // Set before inject, so later callbacks return early and the activity is injected only
        // once.
        hiltActivity.injected = true;
        ((PeppyPalsRewardInjector) hiltActivity.generatedComponent()).inject((PeppyPalsRewardActivity) hiltActivity);
    }
}
