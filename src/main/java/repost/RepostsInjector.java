/*
 * Injection entry point the generated component is cast to for RepostsFragment.
 */
package repost;

public interface RepostsInjector {

  void inject(RepostsFragment fragment);
}
