/*
 * Injection method the Hilt component must implement, since the base fragment casts its component
 * to this type.
 */
package app.fullscreen2;

public interface FullscreenVideoInjector {
    void inject(FullScreenVideoFragment fullScreenVideoFragment);
}
