/*
 * Declares the single injection call that the Hilt base casts its component to.
 */
package album.detail2;

public interface AlbumDetailFragmentInjector {
    void inject(AlbumDetailFragment fragment);
}
