/*
 * Fills a PreviewFragment's injected members. UploadPreviewBaseFragment calls it once, on attach.
 */
package app.preview;

import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment;

public interface PreviewFragmentInjector {
    void injectPreviewFragment(PreviewFragment previewFragment);
}
