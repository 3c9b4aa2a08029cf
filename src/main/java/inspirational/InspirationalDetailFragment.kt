/*
 * Shows the detail screen for one inspirational entry, reading its data from the fragment
 * arguments under the key InspirationalDetailData. onViewCreated builds the adapter and wires up
 * the list and the back button. It then submits a list with one header followed by one row per
 * image. Clicking an image opens a full-screen gallery over the same image list. fromBundle is
 * called several times and throws when the arguments lack the parcel.
 */
package inspirational

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListScreenBinding
import app.imageloading.ImageLoader
import app.ui.startActivityFromFragmentThrottled
import app.ui.stripParagraphTags
import dagger.hilt.android.AndroidEntryPoint
import feed.ui.MissingExtraArgumentException
import javax.inject.Inject
import setdetail.inspiration.InspirationalDetailData
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity

@AndroidEntryPoint
class InspirationalDetailFragment : InspirationalDetailFragmentBase() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var viewModelFactoryProvider: javax.inject.Provider<InspirationalViewModels>

    /**
     * The view model is created lazily on first access, using a factory built from the argument
     * data.
     */
    private val viewModel: InspirationalDetailViewModel by viewModels {
        viewModelFactoryProvider.get()
        InspirationalViewModels.ViewModelFactory(fromBundle(arguments))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header occupies adapter position 0, so a click on position 3 opens gallery index 2,
        // which is the third image.
        val itemClickListener = { index: Int ->
            val intent =
                FullScreenMediaActivity.IntentFactory.newFullScreenGalleryIntent(
                    requireContext(),
                    fromBundle(arguments).images,
                    index - 1 // remove header index
                )
            startActivityFromFragmentThrottled(intent, null)
        }
        val pagerAdapter = InspirationalAdapter(imageLoader, itemClickListener)
        val binding = ListScreenBinding.bind(view).apply {
            this.viewModel = this@InspirationalDetailFragment.viewModel
            recyclerView.apply {
                adapter = pagerAdapter
                layoutManager = LinearLayoutManager(context)
            }
            leadingIcon.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        val setDetailData = fromBundle(arguments)

        val cleanDescription = stripParagraphTags(setDetailData.description)
        // Images are numbered from 1 so that each row's index equals its adapter position: with
        // two images the list is the header, then index 1, then index 2.
        val itemList = listOf(
            InspirationalItem.HeaderUiModel(
                backgroundColor = setDetailData.groupColor.accentLight,
                description = cleanDescription,
                thumbnailUri = setDetailData.thumbnailUri,
                title = setDetailData.title,
            )
        ) + setDetailData.images.mapIndexed { position, uri ->
            InspirationalItem.ImageUiModel(
                index = position + 1,
                imageUri = uri,
                indexColor = setDetailData.groupColor.primary
            )
        }

        pagerAdapter.submitList(itemList)
    }

    companion object {
        fun fromBundle(bundle: Bundle?): InspirationalDetailData =
            bundle?.getParcelable("InspirationalDetailData")
                ?: throw MissingExtraArgumentException("InspirationalDetailData")
    }
}
