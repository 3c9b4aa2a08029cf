/*
 * Reads the current user once and either shows a one-button dialog or opens the VPC flow. For
 * account type 4 or 5 it builds a LifeDialogFragment from string, drawable and color resources. It
 * packs them into an argument bundle under fixed keys and adds the fragment through the activity's
 * fragment manager. Any other account type calls presentVPC on the activity.
 */
package app.auth2

import android.os.Bundle
import app.dialog.DialogAction
import app.dialog.LifeDialogFragment
import util.AppUtils
import androidx.core.os.bundleOf
import com.alnolin.common.legolife.R
import kotlinx.coroutines.flow.first
import user.LegoLifeUser

suspend fun codeScanResult(activity: MainActivity) {
    // first() suspends until the flow emits, then takes only that value.
    val user = activity.userRepository.userFlow.first() as LegoLifeUser
    if (user.accountType == 4 || user.accountType == 5) {
        val resources = activity.resources
        val alertTitle =
            resources.getString(R.string.vpcCampaign_alreadyVerifiedPopup_title)
        val message = resources.getString(R.string.vpcCampaign_alreadyVerifiedPopup_description)
        val avatar = LifeDialogFragment.DialogImage.Local(R.drawable.img_minifig_excited)
        val actionLabel =
            resources.getString(R.string.vpcCampaign_alreadyVerifiedPopup_action)
        val closeAction = DialogAction(
            actionLabel,
            R.color.button_default_text,
            R.color.button_default_text_pressed,
            R.color.button_default_text,
            R.color.button_default_text_pressed
        )
        val lifeDialogFragment = LifeDialogFragment()
        // Only the bottom action slot gets a DialogAction; the top action and options keys are
        // stored as null.
        val args: Bundle = bundleOf("TITLE" to alertTitle, "TITLE_DRAWABLE" to -1)
        args.putCharSequence("DESCRIPTION", message)
        args.putParcelable("DIALOG_IMAGE", avatar)
        args.putParcelable("TOP_ACTION_DATA", null)
        args.putParcelable("BOTTOM_ACTION_DATA", closeAction)
        args.putParcelable("OPTIONS", null)
        lifeDialogFragment.arguments = args
        AppUtils.ensureFragmentAdded(lifeDialogFragment, activity.supportFragmentManager)
    } else {
        activity.presentVPC()
    }
}
