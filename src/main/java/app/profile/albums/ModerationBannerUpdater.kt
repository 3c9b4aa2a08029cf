/*
 * Updates an album tile's status indicator when its image load reports a result. It shows a
 * moderation icon when the album's status hides content, a private icon when albumAppStatus is 2,
 * and otherwise hides the indicator. Because the class is itself a function of LoadResult<Bitmap>,
 * an instance can be passed wherever such a callback is expected.
 */
package app.profile.albums

import android.view.View
import app.imageloading.LoadResult
import app.profile.albums.ProfileAlbumsAdapter.UiModel
import android.graphics.Bitmap
import app.databinding.EditorialIndicatorBinding as ItemMyAlbumBinding
import com.alnolin.common.legolife.R

internal class ModerationBannerUpdater(
    private val holder: UiModel.MyAlbum,
    private val binding: ItemMyAlbumBinding
) : (LoadResult<Bitmap>) -> Unit {
    override fun invoke(result: LoadResult<Bitmap>) {
        // Only a successful load changes the views; any other result leaves the indicator and its
        // description as they were.
        if (result is LoadResult.Success) {
            if (!holder.albumStatus.shouldShowContent()) {
                binding.indicatorBinding.indicatorView.visibility = View.VISIBLE
                binding.indicatorBinding.indicatorView.setIcon(R.drawable.ic_in_moderation)
                binding.indicatorBinding.logoImage.contentDescription = "pending moderation"
            } else {
                if (holder.albumAppStatus == 2) {
                    binding.indicatorBinding.indicatorView.visibility = View.VISIBLE
                    binding.indicatorBinding.indicatorView.setIcon(R.drawable.ic_private)
                    binding.indicatorBinding.logoImage.contentDescription = "private"
                } else {
                    // GONE rather than INVISIBLE, so the hidden indicator takes no layout space;
                    // its icon is left unchanged.
                    binding.indicatorBinding.indicatorView.visibility = View.GONE
                    binding.indicatorBinding.logoImage.contentDescription = "moderated"
                }
            }
        }
    }

}
