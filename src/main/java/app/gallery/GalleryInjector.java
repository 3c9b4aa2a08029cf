/*
 * Injection entry point the generated component is cast to for FullScreenGalleryFragment.
 */
package app.gallery;

public interface GalleryInjector {

  void inject(FullScreenGalleryFragment fragment);
}
