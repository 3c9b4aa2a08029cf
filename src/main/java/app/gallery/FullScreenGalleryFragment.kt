/*
 * Shows one gallery full screen in a ViewPager and steps through it on left and right events from
 * the activity-scoped FullScreenViewModel. newInstance stores the gallery item in the fragment
 * arguments, and getGalleryItem reads it back under the same key. onViewCreated reads that item
 * for both the image list and the starting page. Because the view model is shared with the
 * activity, the paging events can come from outside this fragment.
 */
package app.gallery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.GalleryBinding
import com.alnolin.common.legolife.feature.fullscreen.FullScreenItem
import com.alnolin.common.legolife.feature.fullscreen.FullScreenViewModel
import com.alnolin.common.legolife.feature.fullscreen.FullScreenViewModel.FullScreenEvent
import com.alnolin.common.legolife.feature.fullscreen.FullScreenViewModel.FullScreenEvent.LeftEvent
import com.alnolin.common.legolife.feature.fullscreen.FullScreenViewModel.FullScreenEvent.RightEvent
import dagger.hilt.android.AndroidEntryPoint
import feed.ui.MissingExtraArgumentException
import app.imageloading.ImageLoader
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class FullScreenGalleryFragment : HiltGalleryFragment() {

  @Inject
  lateinit var imageLoader: ImageLoader

  private val viewModel: FullScreenViewModel by activityViewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val binding = GalleryBinding.bind(view)
    val galleryAdapter =
      FullScreenGalleryAdapter(
        imageLoader,
        getGalleryItem(arguments).imageUrls
      )

    val galleryViewPager = binding.photoPager
    galleryViewPager.adapter = galleryAdapter
    galleryViewPager.currentItem = getGalleryItem(arguments).selectedPosition

    viewModel.events.consume(
      viewLifecycleOwner,
      { fullScreenEvent: FullScreenEvent ->
        when (fullScreenEvent) {
          RightEvent ->
          {
            // Clamped to the last index: with 3 images and page 2 showing, a right event computes
            // min(2, 3) and stays on page 2.
            galleryViewPager.currentItem =
              min(
                getGalleryItem(arguments).imageUrls.size - 1,
                galleryViewPager.currentItem + 1
              )
          }
          // Clamped at 0, so a left event on the first page keeps it there.
          LeftEvent -> galleryViewPager.currentItem = max(0, galleryViewPager.currentItem - 1)
          else -> Unit
        }
      }
    )
  }

  companion object GalleryItemArgs {
    /** The fragment for one gallery, under the argument key getGalleryItem reads. */
    fun newInstance(item: FullScreenItem.FullScreenGallery) = FullScreenGalleryFragment().apply {
      arguments = Bundle().apply { putParcelable("fullscreenGalleryItem", item) }
    }

    fun getGalleryItem(bundle: Bundle?): FullScreenItem.FullScreenGallery {
      // A null bundle and a bundle without the entry both end in MissingExtraArgumentException.
      return bundle?.getParcelable("fullscreenGalleryItem")
        ?: throw MissingExtraArgumentException(
          "fullscreenGalleryItem"
        )
    }
  }
}
