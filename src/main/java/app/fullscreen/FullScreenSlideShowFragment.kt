/*
 * Shows a full-screen slide show of images. newInstance stores the item under the argument key
 * "fullscreenSlideShowItem", and onViewCreated reads it back, binds the view, and hands the item's
 * image URLs and the loader to SlideShowView. imageLoader is lateinit and must be set before the
 * view is created, or reading it throws.
 */
package app.fullscreen

import android.os.Bundle
import android.view.View
import app.databinding.SlideShowBinding
import androidx.databinding.DataBindingUtil
import app.imageloading.ImageLoader
import com.alnolin.common.legolife.feature.fullscreen.FullScreenItem
import com.alnolin.common.legolife.ui.views.SlideShowView
import feed.ui.MissingExtraArgumentException

internal class FullScreenSlideShowFragment : ChallengeTouchListener() {
    lateinit var imageLoader: ImageLoader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind returns null when the view has no data-binding layout, and requireNotNull then
        // throws IllegalArgumentException.
        val binding: SlideShowBinding = requireNotNull(DataBindingUtil.bind<SlideShowBinding>(view))
        val slideShowView: SlideShowView = binding.slideShow

        val slideShow: FullScreenItem.FullScreenSlideShow? =
            arguments?.getParcelable("fullscreenSlideShowItem")

        val missingArg = slideShow ?: throw MissingExtraArgumentException("fullscreenSlideShowItem")

        slideShowView.setImages(
            loader = imageLoader,
            images = missingArg.imageUrls,
        )
    }

    companion object {
        /** The fragment for one slide show, under the argument key onViewCreated reads. */
        fun newInstance(item: FullScreenItem.FullScreenSlideShow) = FullScreenSlideShowFragment().apply {
            arguments = Bundle().apply { putParcelable("fullscreenSlideShowItem", item) }
        }
    }
}
