/*
 * Injects a SearchDetailFragment; BaseHiltFragment casts its generated component to this type.
 */
package app.ui3;

public interface FragmentInjector {
  public void inject(SearchDetailFragment fragment);
}
