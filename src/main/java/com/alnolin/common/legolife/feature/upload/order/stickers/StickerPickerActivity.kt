/*
 * Sticker picker screen with a pager of category pages and a horizontal category strip, both fed
 * from viewModel.categories. A swipe in the pager reports to onPageChanged, and a tap in the strip
 * goes to onCategorySelected. The view model answers through selectedPosition, which moves both
 * the pager and the strip, keeping them on the same index. Picked stickers go to
 * StickerResultHandler. Connection and unknown errors show dialogs, and every action on those
 * dialogs finishes the activity.
 */
package com.alnolin.common.legolife.feature.upload.order.stickers

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerViewModel.StickerCategoryUiModel
import app.databinding.StickerUploadBinding
import app.dialog.DialogFactory.createNoConnectionDialog as noConnectionDialog
import app.dialog.DialogFactory.createErrorDialog as unknownErrorDialog
import fragments.ensureFragmentAdded as showDialog
import app.imageloading.ImageLoader
import javax.inject.Inject
import javax.inject.Provider
import sticker.picker.EdgeSpacingDecoration
import sticker.picker.GridSpacingDecoration
import sticker.picker.SpacingDecoration
import picker.StickerPickerBaseActivity
import sticker.picker.StickerResultHandler
import wf.StickerModel

class StickerPickerActivity : StickerPickerBaseActivity() {

    @Inject
    lateinit var viewModelFactoryProvider: Provider<StickersModule>

    @Inject
    lateinit var imageLoader: ImageLoader

    val viewModel: StickerPickerViewModel by viewModels {
        viewModelFactoryProvider.get().createFactory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.inflate<StickerUploadBinding>(layoutInflater, R.layout.activity_sticker_picker, null, false)
        setContentView(binding.root)
        // Setting a lifecycle owner lets LiveData used in the layout expressions update the views.
        binding.lifecycleOwner = this
        binding.setSticker(viewModel)

        binding.preview.setOnClickListener {
            finish()
        }

        // Number of sticker columns that fit across the screen
        val width = resources.displayMetrics.widthPixels
        val stickerSize = resources.getDimension(R.dimen.decoration_sticker_size)
        val margin = resources.getDimension(R.dimen.decoration_sticker_margin)
        // getDimension returns pixels as a float and toInt truncates the result. For example, a
        // width of 1080 with a size of 96 and a margin of 12 gives 1080 / 108 = 10 columns.
        val spanNumber = (width / (stickerSize + margin)).toInt()
        val padding = resources.getDimensionPixelSize(R.dimen.content_padding)
        val stickerItem = resources.getDimensionPixelSize(R.dimen.decoration_sticker_size)

        // Spacing is computed from the content padding and the sticker size, both as whole pixels.
        val stickerDecoration = GridSpacingDecoration(padding, stickerItem)
        // StickerResultHandler is used directly as the function that receives each tapped sticker.
        val stickerHandler: (StickerModel) -> Unit = StickerResultHandler(this)
        val stickerAdapter = StickerPageAdapter(spanNumber, stickerDecoration, imageLoader, stickerHandler)
        binding.pager.adapter = stickerAdapter
        val pageSpacing = resources.getDimensionPixelSize(R.dimen.dialog_header_spacing)
        val pageDecoration = SpacingDecoration(pageSpacing)
        binding.pager.addItemDecoration(pageDecoration)
        // User swipes report the new page to the view model, which can then update
        // selectedPosition for the strip.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageChanged(position)
            }
        })

        // The pager and the strip observe the same categories, so page index and strip index refer
        // to the same category.
        viewModel.categories.observe(this) { stickerAdapter.submitList(it) }

        val stickerHandler2: (StickerCategoryUiModel) -> Unit = { item ->
            viewModel.onCategorySelected(item)
        }
        val stickerAdapter2 = StickerCategoryAdapter(imageLoader, stickerHandler2)
        binding.stickerList.adapter = stickerAdapter2
        binding.stickerList.layoutManager = LinearLayoutManager(binding.stickerList.context, LinearLayoutManager.HORIZONTAL, false)
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        binding.stickerList.addItemDecoration(EdgeSpacingDecoration(horizontalMargin))

        viewModel.categories.observe(this) { stickerAdapter2.submitList(it) }
        viewModel.selectedPosition.observe(this) {
            // Smooth scrolling is used for the pager, while the strip just jumps so the selected
            // category is visible.
            binding.pager.setCurrentItem(it, true)
            binding.stickerList.scrollToPosition(it)
        }

        viewModel.error.observe(this) {
            // Any ErrorType other than the two handled values shows nothing.
            it?.getContentIfNotHandled()?.run {
                when (this) {
                    StickerPickerViewModel.ErrorType.SHOW_CONNECTION_ERROR -> errorNoConnectionDialog()
                    StickerPickerViewModel.ErrorType.SHOW_ERROR -> errorUnknownDialog()
                    else -> Unit
                }
            }
        }
    }

    /**
     * The top, bottom and dismiss actions all finish the activity, so the screen closes however
     * the dialog is left.
     */
    private fun errorNoConnectionDialog() {
        val dialog = noConnectionDialog(resources)
        dialog.onTopAction = { finish() }
        dialog.onBottomAction = { finish() }
        dialog.onDismissAction = { finish() }
        dialog.showDialog(supportFragmentManager)
    }

    /**
     * Same handling as the connection dialog, using the generic error dialog.
     */
    private fun errorUnknownDialog() {
        val dialog = unknownErrorDialog(resources)
        dialog.onTopAction = { finish() }
        dialog.onBottomAction = { finish() }
        dialog.onDismissAction = { finish() }
        dialog.showDialog(supportFragmentManager)
    }
}
