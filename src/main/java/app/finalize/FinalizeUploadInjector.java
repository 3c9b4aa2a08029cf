/*
 * Entry point through which the generated component injects FinalizeUploadActivity.
 */
package app.finalize;

import com.alnolin.common.legolife.feature.upload.finalize.FinalizeUploadActivity;

public interface FinalizeUploadInjector {
  void injectFinalizeUploadActivity(FinalizeUploadActivity activity);
}
