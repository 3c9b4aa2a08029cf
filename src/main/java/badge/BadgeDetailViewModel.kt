/*
 * Holds a badge's texts and state, and works out the action button's title resource once, when the
 * object is built.
 */
package badge

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.usecase.AppStateChecker
import com.alnolin.common.legolife.R

class BadgeDetailViewModel(val badgeTitle: String, val description: String, val unlocked: Boolean, codeOfConductRejected: Boolean, val getCodeOfConductSignedState: AppStateChecker) : ViewModel() {
    /**
     * Unlocked wins over rejection: unlocked true with codeOfConductRejected true still picks the
     * unlocked title, and codeOfConductRejected itself is not kept as a property.
     */
    @StringRes
    val actionTitleRes: Int =
        if (unlocked) R.string.badgeDetailScreen_actionButton_unlockedState_title
        else if (codeOfConductRejected) R.string.codeOfConduct_rejectionReasonPopUp_buttonTitle
        else R.string.badgeDetailScreen_actionButton_lockedState_title
}
