package keyboard

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel
import com.alnolin.sdk.comments.model.CategoryType

internal class EmojiLoader(private val viewModel: KeyboardFragmentViewModel) {
    suspend fun loadEmojies() {
        // Loads the EMOJI category from the repository into emojiItems.
        viewModel.emojiItems.postValue(
            viewModel.keyboardRepository.getCategoriesOfType(CategoryType.EMOJI)
        )
    }
}
