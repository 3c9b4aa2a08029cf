/*
 * The fragment component is cast to this type to inject ProfileOwnAlbumsFragment2 once.
 */
package app.profile.albums;

public interface OwnAlbumsFragmentInjector {
    void inject(ProfileOwnAlbumsFragment2 userProfileFragment2);
}
