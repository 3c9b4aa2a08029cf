/*
 * Forwards a tapped position to the adapter's onItemClick, read at call time; does nothing when
 * unset.
 */
package app.detail.adapter

class ImagePositionClickHandler(private val adapter: ImageListAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.onItemClick?.invoke(position)
    }

}
