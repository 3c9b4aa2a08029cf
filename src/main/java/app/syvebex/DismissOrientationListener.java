/*
 * Dismiss listener for the survey dialog; it restores the requested orientation that showSurvey
 * saved, including after the page's close action dismisses the dialog.
 */
package app.syvebex;

import android.content.DialogInterface;

public final class DismissOrientationListener implements DialogInterface.OnDismissListener {

    public final SurveyManager manager;

    public DismissOrientationListener(SurveyManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // return to saved orientation
        manager.activity.setRequestedOrientation(manager.savedOrientation);
    }
}
