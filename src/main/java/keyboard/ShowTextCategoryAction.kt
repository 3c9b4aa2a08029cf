/*
 * Toggles the input bars based on fragment.keyboardHidden. When the keyboard is hidden, it
 * switches the input to text, leaves only the send button selected, and animates the bars in. In
 * that same case it empties the category strip and disables the keyboard view model. Otherwise it
 * only animates the bars out.
 */
package keyboard

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment
import com.alnolin.sdk.comments.model.CategoryType
import app.databinding.KeyboardInputBinding

internal class ShowTextCategoryAction(
    private val binding: KeyboardInputBinding,
    private val fragment: KeyboardFragment,
) : () -> Unit {

    override fun invoke() {
        if (fragment.keyboardHidden) {
            binding.inputView.setType(CategoryType.TEXT)
            // Exactly one of the four input buttons is left selected, so the send button shows as
            // the active mode.
            binding.sendButton.isSelected = true
            binding.emojiButton.isSelected = false
            binding.micButton.isSelected = false
            binding.cameraButton.isSelected = false
            fragment.animateBarsIn(binding)
            // A fresh empty list clears the category strip, so the scroll listener finds no
            // category to highlight.
            fragment.categoryAdapter.submitList(mutableListOf())
            fragment.keyboardViewModel.isEnabled = false
        } else {
            fragment.animateBarsOut(binding)
        }
    }
}
