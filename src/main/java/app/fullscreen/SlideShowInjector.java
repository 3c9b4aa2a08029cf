package app.fullscreen;

/**
 * The Hilt component is cast to this type so the slide show fragment base can inject itself.
 */
public interface SlideShowInjector {

  void inject(FullScreenSlideShowFragment fragment);
}
