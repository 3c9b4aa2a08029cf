package com.alnolin.common.legolife.ui.interfaces;

import android.content.Context;

import app.auth2.ActivityComponent;
import app.auth2.BaseAuthActivity;
import app.auth2.MainActivity;

public abstract class BaseActivity extends BaseAuthActivity {
    public boolean injected = false;

    public BaseActivity() {
        _initHiltInternal();
    }

    // Injects dependencies as soon as the activity has a context.
    public final void _initHiltInternal() {


            addOnContextAvailableListener(new f.b_2() {
                @Override
                public void onContextAvailable(Context context) {
                    BaseActivity.this.inject();
                }
            });

    }

    @Override
    public void inject() {
        // The flag makes injection run once even if the context callback fires again. The cast
        // requires the runtime class to be MainActivity or a subclass of it, or a
        // ClassCastException is thrown.
        if (!this.injected) {
            this.injected = true;
            ((ActivityComponent) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }
}
