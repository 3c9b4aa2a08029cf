/*
 * Injects the owning report activity the first time a context becomes available.
 */
package app.reporting;

import android.content.Context;

import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once a context is available.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final BaseReportActivity owner;

    public ActivityContextListener(BaseReportActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseReportActivity owner = this.owner;
        // The injected flag stops a second context callback from injecting the activity again.
        if (!owner.injected) {
            owner.injected = true;
            ((ReportActivityInjector) owner.generatedComponent()).injectActivity((ReportActivity) owner);
        }
    }
}
