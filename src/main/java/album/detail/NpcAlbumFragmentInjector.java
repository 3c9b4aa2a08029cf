/*
 * Declares the single inject method that the album fragment's component is cast to.
 */
package album.detail;

public interface NpcAlbumFragmentInjector {
    void inject(AlbumDetailFragment fragment);
}
