/*
 * Implemented by the generated component, and cast from generatedComponent() to inject the video
 * detail fragment.
 */
package video.detail;

public interface VideoDetailFragmentInjector {
    void injectFragment(VideoDetailFragment videoDetailFragment);
}
