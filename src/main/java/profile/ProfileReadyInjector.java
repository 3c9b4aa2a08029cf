package profile;

/**
 * Entry point of the activity component for the profile package; it declares no injection method.
 */
public interface ProfileReadyInjector {
}
