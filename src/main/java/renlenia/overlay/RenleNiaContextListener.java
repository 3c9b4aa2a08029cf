package renlenia.overlay;

import android.content.Context;

import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RenleNiaContextListener implements OnContextAvailableListener {
    public final RenleNiaOverlayBase activity;

    public RenleNiaContextListener(RenleNiaOverlayBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        RenleNiaOverlayBase renleNiaOverlayBase = this.activity;
        // The injected flag limits injection to one run, even if the context becomes available
        // again. The cast requires this holder to be a RenleNiaOverlayActivity.
        if (!renleNiaOverlayBase.injected) {
            renleNiaOverlayBase.injected = true;
            ((RenleNiaInjector) renleNiaOverlayBase.generatedComponent()).injectActivity((RenleNiaOverlayActivity) renleNiaOverlayBase);
        }
    }
}
