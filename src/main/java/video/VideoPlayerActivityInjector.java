package video;

/**
 * The video player screen's place in the activity component's list of injectors; the screen has no
 * injected fields, so it declares nothing.
 */
public interface VideoPlayerActivityInjector {
}
