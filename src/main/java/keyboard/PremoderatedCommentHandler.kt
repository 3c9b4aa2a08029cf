/*
 * Applies a chosen premoderated alternative. It replaces the recent entries that
 * IsPremoderatedTextItemPredicate matches with this alternative, then sets the alternative as the
 * input view's comment.
 */
package keyboard

import app.comments3.StringPair
import app.databinding.KeyboardInputBinding
import com.alnolin.common.legolife.ui.interfaces.keyboard.IsPremoderatedTextItemPredicate
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel

internal class PremoderatedCommentHandler(
    private val binding: KeyboardInputBinding,
    private val keyboardFragment: KeyboardFragment
) : (StringPair) -> Unit {
    override fun invoke(alternative: StringPair) {
        keyboardFragment.keyboardViewModel.recentItems
            .apply {
                // Clearing matching entries first means the new alternative replaces them rather
                // than being added beside them.
                removeAll(IsPremoderatedTextItemPredicate)
                add(KeyboardFragmentViewModel.KeyboardItem.PremoderatedTextItem(alternative))
            }
        binding.inputView.setPremoderatedComment(alternative)
    }
}
