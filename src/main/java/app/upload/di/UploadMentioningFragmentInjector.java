/*
 * Declares how an UploadFlowMentioningFragment receives its injected dependencies.
 */
package app.upload.di;

import com.alnolin.common.legolife.feature.upload.mention.UploadFlowMentioningFragment;

public interface UploadMentioningFragmentInjector {
    void inject(UploadFlowMentioningFragment fragment);
}
