/*
 * Base activity that injects StartScreenActivity's members through the generated ActivityComponent
 * once its context becomes available.
 */
package com.alnolin.common.legolife.ui.interfaces.startscreen;

import android.content.Context;

import app.auth2.BaseAuthActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.databinding.ActivityComponent;

public abstract class StartScreenActivityBase extends BaseAuthActivity {
    public boolean injected = false;

    public StartScreenActivityBase() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        // The listener is registered in the constructor, so it is in place before the context is
        // attached.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                StartScreenActivityBase.this.inject();
            }
        });
    }

    @Override
    public final void inject() {
        // The flag keeps a second call from injecting again; the cast means only a
        // StartScreenActivity may extend this class.
        if (!this.injected) {
            this.injected = true;
            ((ActivityComponent) generatedComponent()).injectStartScreenActivity((StartScreenActivity) this);
        }
    }
}
