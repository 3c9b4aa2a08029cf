/*
 * Entry point that the component is cast to for filling OwnProfileFragment's fields.
 */
package app.profile;

public interface ProfileFragmentInjector {
   void injectProfileFragment(OwnProfileFragment ownProfileFragment);
}
