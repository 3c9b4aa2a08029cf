/*
 * Fetches categories of the given type and publishes them to emojiItems, whatever type is passed,
 * suspending until the fetch returns.
 */
package keyboard

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel
import com.alnolin.sdk.comments.model.CategoryType

suspend fun KeyboardFragmentViewModel.loadSubcategories(categoryType: CategoryType) {
    emojiItems.value =
        keyboardRepository.getCategoriesOfType(categoryType)
}
