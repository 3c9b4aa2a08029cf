/*
 * Member-injection entry point that the fragment's Hilt component is cast to.
 */
package profile.friends;

public interface ProfileFriendsFragmentInjector {
    void inject(ProfileFriendsFragment profileFriendsFragment);
}
