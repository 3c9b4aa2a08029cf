/*
 * Shows stickers in a grid next to a strip of their categories, both bound to one
 * StickerPickerViewModel, and keeps the two in step. Tapping a category selects it and scrolls the
 * grid to that category's first sticker. Scrolling the grid by hand selects the category of the
 * item at the midpoint of two layout manager positions and scrolls the strip to that category. The
 * categoryScrolling flag stops the grid's scroll events from overriding a tapped category until
 * the grid stops. Stickers arrive through setStickers, and taps on non-divider items go to the
 * single listener set with setOnStickerClickListener.
 */
package com.alnolin.common.legolife.ui.interfaces.uploadflow.stickers.picker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ViewStickerPickerBinding
import com.alnolin.common.legolife.ui.interfaces.uploadflow.common.ItemClickListeners
import com.alnolin.common.legolife.ui.interfaces.uploadflow.stickers.picker.data.model.StickerCategoryData
import com.alnolin.common.legolife.ui.interfaces.uploadflow.stickers.picker.view.model.StickerItem
import com.alnolin.common.legolife.ui.interfaces.uploadflow.stickers.picker.view.model.StickerItemUtils

/**
 * Special component responsible for sticker picking.
 */
class StickerPickerView : ConstraintLayout {

    private lateinit var binding: ViewStickerPickerBinding

    private lateinit var viewModel: StickerPickerViewModel

    /**
     * Only one listener is kept: each call replaces the previous one, and while none is set,
     * sticker taps are dropped.
     */
    private var stickerClickListener: OnStickerClickListener? = null

    /**
     * True from a category tap until the grid reaches SCROLL_STATE_IDLE; while it is true,
     * onScrolled leaves the category selection alone, so the positions the grid passes through do
     * not reselect categories.
     */
    private var categoryScrolling = false

    /**
     * selectedIndex is read before the new position is marked, so the old selection gets state 2
     * and the new one state 1; selecting the index that is already selected leaves it at state 1.
     */
    private fun selectCategory(position: Int) {
        viewModel.categoryState.setItemState(viewModel.categoryState.selectedIndex, 2)
        viewModel.categoryState.setItemState(position, 1)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0) {

        // In edit mode only the layout is inflated; binding and viewModel stay uninitialized, so
        // setStickers can only be used outside edit mode.
        if (this.isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_sticker_picker, this, true)
        } else {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_sticker_picker,
                this, true
            )

            viewModel = StickerPickerViewModel(context)
            binding.setViewModel(viewModel)

            binding.categories.layoutManager =
                object : LinearLayoutManager(getLayoutManagerOrientation(), false) {
                    override fun a(
                        recyclerView: RecyclerView,
                        position: Int
                    ) {
                        val smoothScroller = CategorySmoothScroller(context)
                        smoothScroller.b(position)
                        a(smoothScroller)
                    }
                }

            binding.stickers.layoutManager =
                object : GridLayoutManager(
                    getSpanCount(),
                    getLayoutManagerOrientation()
                ) {
                    override fun a(
                        recyclerView: RecyclerView,
                        position: Int
                    ) {
                        val smoothScroller = StickerSmoothScroller(context)
                        smoothScroller.b(position)
                        a(smoothScroller)
                    }
                }
                    .apply {
                        // dividers take the whole row
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return when (viewModel.stickerList.getItemViewType(position)) {
                                    R.layout.sticker_divider -> this@apply.c()
                                    else -> 1
                                }
                            }
                        }
                    }

            viewModel.categoryState.setOnItemClickListener(object :
                ItemClickListeners.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    categoryScrolling = true
                    selectCategory(position)
                    // scroll the list of stickers
                    binding.stickers.c(
                        viewModel.stickerList.items.indexOfFirst {
                            it.category == viewModel.categoryState.categories[position]
                        })
                }
            })

            viewModel.stickerList.setOnItemClickListener(object :
                ItemClickListeners.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    val item = viewModel.stickerList.getItem(position)
                    if (!StickerItemUtils.isDivider(item)) {
                        stickerClickListener?.onStickerClicked(item)
                    }
                }
            })

            binding.stickers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    if (!categoryScrolling) {

                        val layoutManager =
                            binding.stickers.layoutManager as GridLayoutManager

                        // Integer midpoint of the two positions: 10 and 17 give 13.
                        val listPosition =
                            (layoutManager.m() + layoutManager.o()) / 2

                        // A position out of range, or an item whose category is not in the
                        // category list, gives -1, which skips the update below.
                        val visibleCategoryIndex =
                            if (listPosition >= 0 && listPosition < viewModel.stickerList.itemCount) {
                                viewModel.categoryState.categories.indexOf(
                                    viewModel.stickerList.getItem(listPosition)
                                        .category
                                )
                            } else {
                                -1
                            }

                        // select in the category levels
                        if (visibleCategoryIndex != -1 && visibleCategoryIndex != viewModel.categoryState.selectedIndex) {
                            // Indexes equal to selectedIndex are skipped, so repeated scroll
                            // events within one category do not redo the selection and the strip
                            // scroll.
                            selectCategory(visibleCategoryIndex)
                            binding.categories.c(visibleCategoryIndex)
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The flag is reset here rather than right after the tap, because a smooth
                    // scroll sends many onScrolled calls before it goes idle.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        categoryScrolling = false
                    }
                }
            })
        }
    }

    private fun getSpanCount(): Int {
        // A height-to-width ratio above 1.8 counts as a tall screen: 1080 by 2340 gives about 2.17
        // and 3 spans, while 1080 by 1920 gives about 1.78 and 2 spans.
        return if (isTablet() || getScreenRatio() > 1.8) 3 else 2
    }

    private fun getScreenRatio(): Float {
        val metrics = resources.displayMetrics
        return metrics.heightPixels.toFloat() / metrics.widthPixels
    }

    private fun getLayoutManagerOrientation(): Int {
        return when {
            // Tablets scroll the grid and the category strip vertically and other devices scroll
            // them horizontally; in a horizontal grid the span count sets the number of rows.
            isTablet() -> RecyclerView.VERTICAL
            else -> RecyclerView.HORIZONTAL
        }
    }

    fun setStickers(stickers: List<StickerCategoryData>) {
        viewModel.setStickers(stickers)
    }

    private fun isTablet(): Boolean {
        return context.resources.getBoolean(R.bool.isRunningOnTablet)
    }

    fun setOnStickerClickListener(listener: OnStickerClickListener) {
        this.stickerClickListener = listener
    }

    interface OnStickerClickListener {
        fun onStickerClicked(sticker: StickerItem)
    }

}
