/*
 * Acts as an (Int) -> Unit callback. Each invoke publishes a new UI model to the activity's view
 * model with the chosen color index, and flags the model as white when that index equals
 * whiteColor.
 */
package app.textdecoration

import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationActivity
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationViewModel

class TextDecorationSelectionHandler(private val activity: TextDecorationActivity) : (Int) -> Unit {
    override fun invoke(colorIndex: Int) {
        val viewModel = activity.viewModel
        viewModel.selectedColorState.setValue(
                TextDecorationViewModel.TextDecorationUiModel(
                color = colorIndex,
                true,
                isWhite = colorIndex == viewModel.whiteColor))
    }
}
