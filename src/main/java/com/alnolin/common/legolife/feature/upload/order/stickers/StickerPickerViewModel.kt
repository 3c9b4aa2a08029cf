/*
 * Loads the sticker categories once, when the view model is created, and tracks which category is
 * selected in two ways: as a flag on each UI model and as a separate selected position. The
 * repository result leads either to the category list or to a one-shot error event. The loading
 * flag is cleared in each of the three handled outcomes. Page swipes and category taps then
 * rebuild the whole list from copies, so the flags follow the latest swipe or tap.
 */
package com.alnolin.common.legolife.feature.upload.order.stickers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.model.ImageSource
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result
import app.repository.ConfiguredRepository
import wf.StickerCategoryModel as StickerCategory
import wf.StickerModel

class StickerPickerViewModel(private val stickerRepository: ConfiguredRepository) : ViewModel() {

    val mutableCategories = MutableLiveData<List<StickerCategoryUiModel>>()
    val categories: LiveData<List<StickerCategoryUiModel>>
        get() = mutableCategories

    val mutableSelectedPosition = MutableLiveData<Int>()
    val selectedPosition: LiveData<Int>
        get() = mutableSelectedPosition

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = mutableLoading

    /**
     * Holds the latest failure, and a new ConsumableEvent object is posted for each failure.
     */
    private val mutableError = MutableLiveData<ConsumableEvent<ErrorType?>>()
    val error: LiveData<ConsumableEvent<ErrorType?>>
        get() = mutableError

    init {
        // Runs once per view model instance, so the categories are fetched on creation and not
        // again for each new observer.
        viewModelScope.launch {
            mutableLoading.value = true
            val categories = stickerRepository.getStickerCategories()

            when (categories) {
                is Result.Success -> {
                    // Categories with no stickers are dropped, but each kept model stores its
                    // index in the repository list. For example, [A(empty), B, C] yields B with
                    // position 1 and C with position 2. Only index 0 starts selected, so if the
                    // first category is empty, no model starts selected.
                    mutableCategories.value = categories.data.mapIndexedNotNull { index: Int, stickerCategory: StickerCategory ->
                        stickerCategory.takeIf { it.stickers.isNotEmpty() }?.let {
                            StickerCategoryUiModel(
                                stickerList = stickerCategory.stickers,
                                position = index,
                                selectedImage = stickerCategory.selectedImage,
                                unselectedImage = stickerCategory.unselectedImage,
                                isSelected = index == 0
                            )
                        }
                    }

                    mutableLoading.value = false
                }

                is Result.Failure.GeneralFailure -> {
                    mutableLoading.value = false
                    // On failure the category list is never set, so categories stays without a
                    // value and the later selection methods change nothing.
                    mutableError.value = ConsumableEvent(ErrorType.SHOW_ERROR)
                }

                is Result.Failure.ConnectionFailure -> {
                    mutableLoading.value = false
                    mutableError.value = ConsumableEvent(ErrorType.SHOW_CONNECTION_ERROR)
                }
            }
        }
    }

    /**
     * A swipe to [position] selects that page's category and only that one.
     */
    fun onPageChanged(position: Int) {
        // position is the page's index in the shown list. It can differ from a model's position
        // field when empty categories were dropped during loading.
        mutableSelectedPosition.value = position
        // Before the categories load, categories.value is null and the list stays null. A position
        // outside the list leaves every model unselected.
        mutableCategories.value = categories.value?.mapIndexed { index, category ->
            StickerCategoryUiModel.withSelected(category, index == position)
        }
    }

    /**
     * A tap on a category selects it, and its index becomes the selected position.
     */
    fun onCategorySelected(category: StickerCategoryUiModel) {
        // Matching uses data-class equality over all fields, isSelected included, so the tapped
        // model must equal the current one. A stale copy matches nothing, which leaves every model
        // unselected and selectedPosition unchanged.
        mutableCategories.value = categories.value?.mapIndexed { index, model ->
            val isSelected = model == category
            // The position is set as a side effect while mapping, and it is the list index. A tap
            // on the third model sets it to 2.
            if (isSelected) mutableSelectedPosition.value = index
            StickerCategoryUiModel.withSelected(model, isSelected)
        }
    }

    /**
     * position is the category's index in the repository list, not its index in this filtered
     * list.
     */
    data class StickerCategoryUiModel(
        val stickerList: List<StickerModel>,
        val position: Int,
        val selectedImage: ImageSource,
        val unselectedImage: ImageSource,
        val isSelected: Boolean
    ) {

        companion object {

            /**
             * Copies every field except isSelected, which is replaced. Each selection change
             * builds new models this way instead of changing them in place.
             */
            fun withSelected(stickerModel: StickerCategoryUiModel, isSelected: Boolean) =
                StickerCategoryUiModel(
                    stickerList = stickerModel.stickerList,
                    position = stickerModel.position,
                    selectedImage = stickerModel.selectedImage,
                    unselectedImage = stickerModel.unselectedImage,
                    isSelected = isSelected
                )
        }
    }

    /**
     * SHOW_ERROR answers a general failure, and SHOW_CONNECTION_ERROR answers a connection
     * failure.
     */
    enum class ErrorType {
        SHOW_CONNECTION_ERROR,
        SHOW_ERROR,
    }
}
