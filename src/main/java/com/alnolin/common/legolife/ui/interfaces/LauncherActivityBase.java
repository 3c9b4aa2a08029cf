/*
 * Base class for the launcher screen that injects its dependencies once. The constructor registers
 * a listener that calls inject as soon as a context is available, and inject uses the generated
 * component.
 */
package com.alnolin.common.legolife.ui.interfaces;

import android.content.Context;

import app.auth2.BaseAuthActivity;
import app.databinding.ActivityComponent;

public abstract class LauncherActivityBase extends BaseAuthActivity {
    public boolean injected = false;

    public LauncherActivityBase() {
        _initHiltInternal();
    }

    // Injects dependencies as soon as the activity has a context.
    public final void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                LauncherActivityBase.this.inject();
            }
        });
    }

    @Override
    public final void inject() {
        // The flag stops a second injection. The cast means only a LauncherActivity can be
        // injected through this path.
        if (!this.injected) {
            this.injected = true;
            ((ActivityComponent) generatedComponent()).injectLauncherActivity((LauncherActivity) this);
        }
    }
}
