/*
 * Forwards a tile's position to the owning adapter's onItemClick, doing nothing while that
 * callback is null.
 */
package app.detail.adapter

class AlbumImageClickHandler(
    val owner: AlbumImageAdapter,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        owner.onItemClick?.invoke(position)
    }
}
