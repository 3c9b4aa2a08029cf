/*
 * Injection entry point the generated component is cast to for PermissionFragment.
 */
package app.permission2;

public interface PermissionInjector {

  void inject(PermissionFragment fragment);
}
