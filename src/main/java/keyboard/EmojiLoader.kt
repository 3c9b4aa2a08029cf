package keyboard

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel
import com.alnolin.sdk.comments.model.CategoryType

internal class EmojiLoader(private val viewModel: KeyboardFragmentViewModel) {
    suspend fun loadEmojies() {
        // Loads the EMOJI categories' keys into stickerItems, which the keys list shows.
        viewModel.stickerItems.postValue(
            viewModel.keyboardRepository.getCategoriesOfType(CategoryType.EMOJI)
        )
    }
}
