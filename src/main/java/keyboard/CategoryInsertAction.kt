/*
 * Handles a tapped key by recording it among the recent items and then inserting it into the input
 * view. Emoji keys are appended to the recents. Sticker keys first remove the entries
 * IsStickerItemPredicate matches, so a new sticker replaces them. Other category types skip the
 * recents.
 */
package keyboard

import app.databinding.KeyboardInputBinding
import com.alnolin.common.legolife.ui.interfaces.keyboard.IsStickerItemPredicate
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel
import com.alnolin.sdk.comments.model.CategoryType
import java.util.UUID

internal class CategoryInsertAction(
    private val binding: KeyboardInputBinding,
    private val keyboardFragment: KeyboardFragment
) : (CategoryType, UUID, String, String) -> Unit {
    override fun invoke(categoryType: CategoryType, categoryId: UUID, code: String, image: String) {
        when (categoryType) {
            CategoryType.EMOJI -> keyboardFragment.keyboardViewModel.recentItems.add(KeyboardFragmentViewModel.KeyboardItem.EmojiItem(code, image))

            // Removing before adding keeps matching sticker entries from piling up through this
            // path.
            CategoryType.STICKER -> keyboardFragment.keyboardViewModel.recentItems.apply {
                removeAll(IsStickerItemPredicate)
                add(KeyboardFragmentViewModel.KeyboardItem.StickerItem(code, image))
            }

            else -> null
        }
        // Runs for every category type, including types that are not recorded in the recents.
        binding.inputView.addImage(categoryType, code, image)
    }
}
