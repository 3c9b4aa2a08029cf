/*
 * Lists the user actions on a set's detail screen, each carrying the inspiration model,
 * instruction Uri or set number it needs.
 */
package setdetail.inspiration

import android.net.Uri
import com.alnolin.common.legolife.feature.detail.set.SetDetailUiModel

sealed class SetDetailEvent {
    data class InspirationalClicked(val inspirational: SetDetailUiModel.InspirationalUiModel) : SetDetailEvent()

    data class InstructionClicked(val url: Uri) : SetDetailEvent()

    data class DbixClicked(val setNumber: String) : SetDetailEvent()
}
