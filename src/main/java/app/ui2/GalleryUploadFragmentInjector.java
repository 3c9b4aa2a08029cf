/*
 * Member-injection entry point that the fragment's Hilt component is cast to.
 */
package app.ui2;

import com.alnolin.common.legolife.feature.upload.gallery.GalleryUploadFragment;

public interface GalleryUploadFragmentInjector {
    void inject(GalleryUploadFragment galleryUploadFragment);
}
