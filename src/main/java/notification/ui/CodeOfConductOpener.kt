package notification.ui

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed.SignedCodeOfConductActivity

/**
 * Opens the code of conduct from a moderation message, as the detail screens do: the signed code
 * of conduct slides up over the current screen.
 */
class CodeOfConductOpener {
    fun openCodeOfConductScreenForHappyCheck(parentFragment: Fragment) {
        val context = parentFragment.requireContext()
        parentFragment.startActivity(
            SignedCodeOfConductActivity.newIntent(context),
            ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_up, 0).toBundle()
        )
    }
}
