/*
 * Registered by the HiltAppCompatActivity constructor. When the framework reports that the
 * activity has a context, this listener injects the activity through its generated component. It
 * does so only on the first such callback.
 */
package app.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed.SignedCodeOfConductActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final HiltAppCompatActivity activity;

    public ContextAvailableListener(HiltAppCompatActivity hiltAppCompatActivity) {
        this.activity = hiltAppCompatActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        HiltAppCompatActivity activity = this.activity;
        // The flag turns repeated context callbacks into no-ops, so dependencies are set only once
        // per activity instance.
        if (!activity.injected) {
            // Only a SignedCodeOfConductActivity may register this listener, because the activity
            // is cast to that type for injection.
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).injectActivity((SignedCodeOfConductActivity) activity);
        }
    }
}
