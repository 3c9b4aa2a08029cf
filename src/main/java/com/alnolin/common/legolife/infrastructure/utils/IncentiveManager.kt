/*
 * Picks one confirmation dialog for a permission flow and shows it. It attaches a listener class
 * from this package that decides what each button does, then records one analytics event for that
 * dialog. For account linking, the link status code chooses between an account-link dialog and a
 * profile-link dialog, and a null status shows the no-account dialog instead. The companion's
 * warning dialog is reached from the cancel path of LegoIdIncentiveListener, and it uses the
 * manager instance only to reach its tracker.
 */
package com.alnolin.common.legolife.infrastructure.utils

import androidx.lifecycle.LifecycleObserver
import com.alnolin.common.legolife.infrastructure.tracking.AnalyticsTracker
import com.alnolin.common.legolife.infrastructure.account.AccountLinkStatus
import com.alnolin.common.legolife.models.PermissionFlow
import com.alnolin.common.legolife.ui.dialogs.DialogFactory
import com.alnolin.common.legolife.ui.interfaces.BaseActivity

/**
 * The tracker is shared by every dialog branch and, through the companion, by the warning dialog.
 */
class IncentiveManager(private val trackingProvider: AnalyticsTracker) :
    LifecycleObserver {

    /**
     * Shows the incentive dialog for the given permission flow and tracks that it was shown
     */
    fun showIncentive(
        activity: BaseActivity,
        permissionFlow: PermissionFlow,
        accountLinkStatus: AccountLinkStatus?
    ) {
        // Each branch calls show() before tracking, so no event is recorded if show() throws. NONE
        // returns early, and any other unmatched flow falls to the empty else, showing nothing.
        when (permissionFlow) {
            PermissionFlow.NONE -> return
            PermissionFlow.CREATE_PROFILE -> {
                DialogFactory.createProfileDialog(activity.resources)
                    .setConfirmationListener(CreateProfileListener(activity))
                    .show(activity.supportFragmentManager)
                trackingProvider.getLegoTracking().eventTracker()
                    .trackEvent("incentive:createprofile")
            }
            PermissionFlow.LEGO_ID -> {
                DialogFactory.legoIdIncentiveDialog(activity.resources)
                    .setConfirmationListener(LegoIdIncentiveListener(this, activity))
                    .show(activity.supportFragmentManager)
                trackingProvider.getLegoTracking().eventTracker().trackEvent("legoid:incentive")
            }
            PermissionFlow.ACCOUNT_LINK -> {
                // The inner when evaluates to Unit, which is non-null, so the elvis run block runs
                // only for a null status. A non-null status with a code other than the two handled
                // ones shows nothing and tracks nothing.
                accountLinkStatus?.let {
                    when (it.statusCode) {
                        LinkingStatusConstants.STATUS_NOT_LINKED -> {
                            DialogFactory.linkAccountDialog(activity.resources)
                                .setConfirmationListener(LinkAccountListener(this, activity))
                                .show(activity.supportFragmentManager)
                            trackingProvider.getLegoTracking().eventTracker()
                                .trackEvent("incentive:linkaccount")
                        }
                        LinkingStatusConstants.STATUS_NOT_ANONYMOUS -> {
                            DialogFactory.linkProfileDialog(activity.resources)
                                .setConfirmationListener(LinkProfileListener(this, activity))
                                .show(activity.supportFragmentManager)
                            trackingProvider.getLegoTracking().eventTracker()
                                .trackEvent("incentive:linkprofile")
                        }
                        else -> {
                        }
                    }
                } ?: run {
                    // Reached for flow ACCOUNT_LINK with accountLinkStatus = null.
                    DialogFactory.linkNoAccountDialog(activity.resources)
                        .setConfirmationListener(LinkNoAccountListener(activity))
                        .show(activity.supportFragmentManager)
                    trackingProvider.getLegoTracking().eventTracker()
                        .trackEvent("incentive:linknoaccount")
                }
            }
            else -> {
            }
        }
    }

    /**
     * showWarning takes the manager as a parameter because the companion has no instance of its
     * own. Being inside the class, it can still read the private trackingProvider.
     */
    companion object {
        /**
         * Shows Warning dialog
         */
        fun showWarning(
            incentiveManager: IncentiveManager,
            activity: BaseActivity
        ) {
            DialogFactory.legoIdWarningDialog(activity.resources)
                .setConfirmationListener(WarningDialogListener(activity))
                .show(activity.supportFragmentManager)
            incentiveManager.trackingProvider.getLegoTracking().eventTracker()
                .trackEvent("legoid:warning")
        }
    }
}
