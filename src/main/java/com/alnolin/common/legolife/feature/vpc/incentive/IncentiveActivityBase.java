/*
 * Makes an IncentiveActivity inject its dependencies once, when the activity's context becomes
 * available.
 */
package com.alnolin.common.legolife.feature.vpc.incentive;

import app.auth2.BaseAuthActivity;
import app.databinding.ActivityComponent;

public abstract class IncentiveActivityBase extends BaseAuthActivity {

    public boolean injected = false;

    public IncentiveActivityBase() {
        super();
        _initHiltInternal();
    }

    // Injects dependencies once a context becomes available.
    public final void _initHiltInternal() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // Setting the flag first turns repeat calls into no-ops and leaves a failed injection
        // unretried. The cast needs an IncentiveActivity subclass.
        if (!injected) {
            injected = true;
            ((ActivityComponent) generatedComponent())
                    .injectIncentiveActivity((IncentiveActivity) this);
        }
    }
}
