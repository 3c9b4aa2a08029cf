package app.auth2;

/**
 * The launcher's place in the activity component's list of injectors; the launcher injects through the
 * BaseAuthActivity injector, so it declares nothing of its own.
 */
public interface LauncherComponent {
}
