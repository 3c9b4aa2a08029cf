/*
 * Records an image load outcome on the owning CategoryViewHolder. Success sets imageLoaded to true
 * and error sets it to false. Any other result leaves it unchanged.
 */
package order.holders

import app.imageloading.LoadResult

class ImageLoadStatusListener2(private val owner: CategoryViewHolder) : (LoadResult<*>) -> Unit {

    override fun invoke(imageLoadStatus: LoadResult<*>) {
        if (imageLoadStatus is LoadResult.Success<*>) {
            owner.imageLoaded = true
        }else if (imageLoadStatus is LoadResult.Error<*>) {
            owner.imageLoaded = false
        }
    }
}
