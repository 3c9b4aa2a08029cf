/*
 * Makes an UploadFlowActivity inject its dependencies once, when the activity's context becomes
 * available.
 */
package com.alnolin.common.legolife.feature.upload;

import app.auth2.BaseAuthActivity;
import upload.UploadFlowComponent;

public abstract class UploadFlowActivityBase extends BaseAuthActivity {

    public boolean injected = false;

    public UploadFlowActivityBase() {
        super();
        _initHiltInternal();
    }

    // Injects dependencies once a context becomes available.
    public final void _initHiltInternal() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag is set before the call, so repeat calls do nothing and a failed injection is
        // not retried. The cast below needs this instance to be an UploadFlowActivity.
        if (!injected) {
            injected = true;
            ((UploadFlowComponent) generatedComponent())
                    .injectUploadFlowActivity((UploadFlowActivity) this);
        }
    }
}
