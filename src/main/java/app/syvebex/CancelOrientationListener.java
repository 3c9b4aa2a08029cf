/*
 * Cancel listener for the survey dialog; it puts the activity's requested orientation back to the
 * value showSurvey saved before locking it.
 */
package app.syvebex;

import android.content.DialogInterface;

public final class CancelOrientationListener implements DialogInterface.OnCancelListener {

    public final SurveyManager manager;

    public CancelOrientationListener(SurveyManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        manager.activity.setRequestedOrientation(manager.savedOrientation);
    }
}
