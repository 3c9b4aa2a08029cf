/*
 * HiltFragment casts its generated component to this to inject OtherUserProfileFragment.
 */
package app.profile.friends;

public interface FragmentInjector {
    void injectFragment(OtherUserProfileFragment fragment);
}
