/*
 * Hilt base of the scan screen. Its constructor registers a context-available listener, so inject
 * runs once a context exists. The injected flag limits injection to once per instance, and the
 * cast means the concrete subclass must be CodeScanActivity.
 */
package productregistration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.auth2.MainActivity;
import app.databinding.ActivityComponent;

import com.alnolin.common.legolife.feature.scan.CodeScanActivity;

/**
 * Hilt base of the code scan screen: injects CodeScanActivity once a context is available.
 */
public abstract class ProductRegistrationActivity extends MainActivity {
    public boolean injected = false;

    public ProductRegistrationActivity() {
        initHiltInternal();
    }

    private void initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ProductRegistrationActivity.this.inject();
            }
        });
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so any later listener call returns early.
        this.injected = true;
        ((ActivityComponent) generatedComponent()).injectCodeScanActivity((CodeScanActivity) this);
    }
}
