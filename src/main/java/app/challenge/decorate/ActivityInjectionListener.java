/*
 * Runs member injection for the decorate image picker the first time its activity receives a
 * Context, by casting the activity's generated component to ImagePickerInjector; the activity must
 * be a DecorateImagePickerActivity or the cast throws.
 */
package app.challenge.decorate;

import android.content.Context;

import com.alnolin.common.legolife.feature.challengepicker.DecorateImagePickerActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final GeneratedComponentActivity activity;

    public ActivityInjectionListener(GeneratedComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        GeneratedComponentActivity act = this.activity;
        if (!act.injected) {
            // The flag is set before injecting, so a repeated callback never injects twice.
            act.injected = true;
            ((ImagePickerInjector) act.generatedComponent()).injectDecorateImagePickerActivity((DecorateImagePickerActivity) act);
        }
    }
}
