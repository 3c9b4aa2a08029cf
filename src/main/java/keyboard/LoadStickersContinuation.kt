/*
 * Fetches sticker categories from the repository and publishes them to mentionItems, suspending
 * until the fetch returns.
 */
package keyboard

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel
import com.alnolin.sdk.comments.model.CategoryType

suspend fun KeyboardFragmentViewModel.loadStickers() {
    mentionItems.value =
        keyboardRepository.getCategoriesOfType(CategoryType.STICKER)
}
