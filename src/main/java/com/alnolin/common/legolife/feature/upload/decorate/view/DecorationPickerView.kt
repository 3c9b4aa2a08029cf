/*
 * Builds the decoration picker panel: a category strip, either an item list or the font-weight
 * options, a done button, and loading and error views. The constructor inflates the layout and
 * resizes the content rows by device type and screen ratio. It then reads the starting sticker or
 * text mode from XML attributes and sets colors, adapters and animators. Callers attach listeners
 * through the setOn methods, supply data with setCategories and setItems, and switch rows with
 * setContentVisibility. Adapter clicks go through the nullable category and item callbacks, so a
 * click made before a listener is set is ignored.
 */
package com.alnolin.common.legolife.feature.upload.decorate.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getIntOrThrow
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.main.core.shared.DecorationPickerViewBinding
import app.main.core.shared.base.android.extensions.layoutInflater
import app.main.core.shared.base.android.extensions.screenRatio
import app.main.core.shared.data.image.ImageLoader
import app.main.core.shared.feature.upload.decorate.picker.category.Category
import app.main.core.shared.feature.upload.decorate.picker.category.CategoryAdapter
import app.main.core.shared.feature.upload.decorate.picker.item.Item
import app.main.core.shared.feature.upload.decorate.picker.item.ItemAdapter
import app.main.core.shared.feature.upload.decorate.picker.scroll.PositionSmoothScroller
import app.main.core.shared.feature.upload.decorate.text.font.FontWeight
import app.util.view.isTablet
import com.alnolin.common.legolife.R

@SuppressLint("Recycle")
class DecorationPickerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Public handle to the same view as binding.decorationItemList.
     */
    val itemList: RecyclerView
    val categoryAdapter: CategoryAdapter
    val itemAdapter: ItemAdapter

    private val binding: DecorationPickerViewBinding
    /**
     * The adapters' lambdas read these fields when a click happens, so a listener set after
     * construction still takes effect; while a field is null, clicks do nothing.
     */
    private var categoryClickListener: ((category: Category) -> Unit)? = null
    private var itemClickListener: ((item: Item) -> Unit)? = null

    enum class DecorationType {
        STICKER, TEXT
    }

    init {
        binding = DecorationPickerViewBinding.inflate(layoutInflater, this, true)

        itemList = binding.decorationItemList
        categoryAdapter = CategoryAdapter { categoryClickListener?.invoke(it) }
        itemAdapter = ItemAdapter { itemClickListener?.invoke(it) }

        // Tablets with a screen ratio above 1.7 and phones with a ratio below 1.8 shrink both
        // content rows to a smaller, shared height; all other devices keep the layout's heights.
        if (context.isTablet()) {
            if (context.screenRatio() > 1.7) {
                binding.decorationItemList.updateLayoutParams {
                    height = resources.getDimensionPixelSize(R.dimen.decoration_item_container_height_smallest)
                }
                binding.decorationFontItems.updateLayoutParams {
                    height = resources.getDimensionPixelSize(R.dimen.decoration_item_container_height_smallest)
                }
            }
        } else {
            if (context.screenRatio() < 1.8) {
                binding.decorationItemList.updateLayoutParams {
                    height = resources.getDimensionPixelSize(R.dimen.decoration_item_container_height_small)
                }
                binding.decorationFontItems.updateLayoutParams {
                    height = resources.getDimensionPixelSize(R.dimen.decoration_item_container_height_small)
                }
            }

        }

        // Defaults to STICKER, so the background choice below has a value even when the attribute
        // is missing.
        var selectedDecoration = DecorationType.STICKER
        context.obtainStyledAttributes(attrs, R.styleable.DecorationPickerView).apply {
            try {
                // getIntOrThrow throws IllegalArgumentException when the attribute is absent. The
                // catch then keeps STICKER, leaves the done button as inflated and selects no tab.
                // A value of 1 selects TEXT and shows the done button.
                selectedDecoration =
                    DecorationType.values()[getIntOrThrow(0)]

                binding.doneButton.isVisible = selectedDecoration == DecorationType.TEXT
                when (selectedDecoration) {
                    DecorationType.STICKER -> binding.decorationSticker.isSelected = true
                    DecorationType.TEXT -> binding.decorationText.isSelected = true
                }
            } catch (e: IllegalArgumentException) {
                /* no-op */
            }
            // Runs after the try/catch, so the typed array is released whether or not the
            // attribute was present.
            recycle()
        }

        // Sticker mode gets a white item list and text mode a dark one.
        if (selectedDecoration == DecorationType.STICKER) {
            binding.decorationItemList.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            binding.decorationItemList.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.general_background_dark
                )
            )
        }
        binding.categoryList.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.general_background
            )
        )
        binding.contentBackground.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.general_background
            )
        )

        binding.categoryList.apply {
            adapter = categoryAdapter
            // A custom manager drops scroll requests with a negative position instead of passing
            // them to the scroller, for example the -1 that setCategories sends when no category
            // is selected.
            layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
                override fun smoothScrollToPosition(
                    recyclerView: RecyclerView?,
                    state: RecyclerView.State?,
                    position: Int
                ) {
                    if (position >= 0) {
                        val smoothScroller = PositionSmoothScroller(context)
                        smoothScroller.targetPosition = position
                        startSmoothScroll(smoothScroller)
                    }
                }
            }
            (itemAnimator as SimpleItemAnimator).apply {
                // Turns off change animations, so items updated in place are redrawn without a
                // cross-fade.
                supportsChangeAnimations = false
            }
        }
        itemList.apply {
            adapter = itemAdapter
            (itemAnimator as SimpleItemAnimator).apply {
                supportsChangeAnimations = false
            }
        }

        // The done button starts disabled and at half opacity until setDoneButtonEnabled(true) is
        // called.
        setDoneButtonEnabled(false)
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        // Both adapters receive the same loader instance.
        categoryAdapter.imageLoader = imageLoader
        itemAdapter.imageLoader = imageLoader
    }

    fun setOnDecorationTypeClickListener(listener: (type: DecorationType) -> Unit) {
        // Sticker uses index 0 and text uses index 1, which matches the mapping in
        // DecorationTypeClickListener.
        binding.decorationSticker.setOnClickListener(
            DecorationTypeClickListener(
                0,
                listener
            )
        )
        binding.decorationText.setOnClickListener(
            DecorationTypeClickListener(
                1,
                listener
            )
        )
    }

    fun setOnFontItemClickListener(listener: (fontWeight: FontWeight) -> Unit) {
        binding.decorationFontItems.setOnItemsClickListener(listener)
    }

    fun setOnCategoryClickListener(onCategoryClickListener: (category: Category) -> Unit) {
        categoryClickListener = onCategoryClickListener
    }

    fun setOnItemClickListener(onItemClickListener: (item: Item) -> Unit) {
        itemClickListener = onItemClickListener
    }

    fun setOnDoneButtonClickListener(listener: () -> Unit) {
        binding.doneButton.setOnClickListener {
            // The listener runs only while the button is enabled.
            if (binding.doneButton.isEnabled) {
                listener()
            }
        }
    }

    fun setTryAgainListener(listener: () -> Unit) {
        binding.tryAgain.setOnClickListener(TryAgainClickListener(listener))
    }

    fun setCategories(categories: List<Category>) {
        // Hides the loading view once categories arrive, then scrolls the strip to the first
        // category whose isSelected is true.
        categoryAdapter.setItems(categories)
        binding.loading.visibility = View.GONE
        binding.categoryList.smoothScrollToPosition(categories.indexOfFirst { it.isSelected })
    }

    fun setItems(items: List<Item>?) {
        itemAdapter.setItems(items)
    }

    /**
     * The error and loading views are toggled in opposite directions, so setError(false) shows
     * loading again.
     */
    fun setError(error: Boolean) {
        binding.error.isVisible = error
        binding.loading.isVisible = !error
    }

    fun setDoneButtonEnabled(enabled: Boolean) {
        binding.doneButton.apply {
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.5f
        }
    }

    fun setDefaultFontItem(fontRes: Int?) {
        binding.decorationFontItems.setDefaultFontItem(fontRes)
    }

    /**
     * At most one content row is shown at a time. In font mode the item list is hidden, otherwise
     * the font options are hidden, and visible controls only the active row.
     */
    fun setContentVisibility(visible: Boolean, isFontMode: Boolean) {
        if (isFontMode) {
            binding.decorationFontItems.isVisible = visible
            binding.decorationItemList.isVisible = false
        } else {
            binding.decorationFontItems.isVisible = false
            binding.decorationItemList.isVisible = visible
        }
    }


}
