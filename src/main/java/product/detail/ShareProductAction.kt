/*
 * Callable that stops the fragment's sound service and opens the share screen. It passes the item
 * id from the fragment's arguments, the label "Product" and the current product name, or an empty
 * name if none is loaded yet.
 */
package product.detail

import app.ui.startActivityFromFragmentThrottled
import video.detail.stop
import com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningActivity

class ShareProductAction(
    val fragment: ProductDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            // Playback is stopped before the share screen opens.
            soundService.stop()
            startActivityFromFragmentThrottled(
                ShareMentioningActivity.IntentFactory.createIntent(
                    requireContext(),
                    arguments.getAlbumItemId(),
                    "Product",
                    viewModel.productName.value.orEmpty(),
                )
            )
        }
    }
}

/**
 * Works on nullable arguments and hands them to the fragment's lookup.
 */
private fun android.os.Bundle?.getAlbumItemId() = ProductDetailFragment.getAlbumItemId(this)
