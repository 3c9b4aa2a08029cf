/*
 * Runs dependency injection for an InjectableActivity the first time its context becomes
 * available, by casting the activity's generated component to FinalizeUploadInjector.
 */
package app.finalize;

import android.content.Context;

import com.alnolin.common.legolife.feature.upload.finalize.FinalizeUploadActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {

  public final InjectableActivity activity;

  public ActivityContextListener(InjectableActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The injected flag makes later context callbacks do nothing. The cast requires the activity
    // to actually be a FinalizeUploadActivity.
    if (!activity.injected) {
      activity.injected = true;
      FinalizeUploadInjector injector = (FinalizeUploadInjector) activity.generatedComponent();
      injector.injectFinalizeUploadActivity((FinalizeUploadActivity) activity);
    }
  }
}
