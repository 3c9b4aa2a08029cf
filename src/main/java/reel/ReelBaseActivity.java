/*
 * Base activity that injects ReelActivity as soon as the activity's context becomes available. It
 * does this through a listener registered in the constructor, and a flag makes sure the injection
 * runs at most once.
 */
package reel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.auth2.MainActivity;

import com.alnolin.common.legolife.feature.reel.ReelActivity;

public abstract class ReelBaseActivity extends MainActivity {
    public boolean injected = false;

    public ReelBaseActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so that it is in place before the first context-available
        // event fires.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ReelBaseActivity.this.inject();
            }
        });
    }

    @Override
    public final void inject() {
        // inject is public and overrides the MainActivity version, so the flag keeps repeated
        // calls from injecting twice.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ReelActivityInjector) generatedComponent()).injectReelActivity((ReelActivity) this);
    }
}
