/*
 * The fragment component is cast to this type to inject OthersAlbumsFragment once.
 */
package app.profile.albums;

public interface OthersAlbumsFragmentInjector {
    void inject(OthersAlbumsFragment userProfileFragment2);
}
