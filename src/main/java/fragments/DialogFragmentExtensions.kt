package fragments

import androidx.fragment.app.FragmentManager
import app.dialog.LifeDialogFragment
import util.AppUtils

/**
 * Shows the dialog unless one is already added or the manager's state is saved.
 */
fun LifeDialogFragment.ensureFragmentAdded(fragmentManager: FragmentManager) =
    AppUtils.ensureFragmentAdded(this, fragmentManager)
