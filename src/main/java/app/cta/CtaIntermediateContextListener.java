/*
 * Links context availability to injection. The listener that the activity base class registers
 * asks that base for its generated component and injects the concrete activity through it.
 */
package app.cta;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alnolin.common.legolife.feature.calltoaction.CtaIntermediateActivity;

/** Injects the activity once, as soon as its context is available. */
public final class CtaIntermediateContextListener implements OnContextAvailableListener {
    public final CtaIntermediateBaseActivity activity;

    public CtaIntermediateContextListener(CtaIntermediateBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        CtaIntermediateBaseActivity activity = this.activity;
        // The flag on the activity stops a second injection if the context becomes available
        // again.
        if (!activity.injected) {
            activity.injected = true;
            ((CtaIntermediateInjector) activity.generatedComponent()).inject((CtaIntermediateActivity) activity);
        }
    }
}
