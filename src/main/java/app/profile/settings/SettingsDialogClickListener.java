/*
 * Handles clicks on a ProfileSettingsFragment, and the action depends on the type given at
 * construction. Type 0 pops the fragment off the back stack if it is attached. Any other type
 * shows the log-in-and-start-over dialog on the parent fragment manager and then logs a navigation
 * event.
 */
package app.profile.settings;

import android.content.res.Resources;
import android.view.View;

import analytics.AnalyticsTracker;

import app.dialog.DialogFactory;
import app.dialog.LifeDialogFragment;

import app.ui.FragmentNavigationKt;

import util.AppUtils;

import runtime.Intrinsics;

public final class SettingsDialogClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch, so 1, 2 or any other value opens the dialog.
     */
    public final int type;
    public final ProfileSettingsFragment fragment;

    public SettingsDialogClickListener(ProfileSettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ProfileSettingsFragment fragment = this.fragment;
        switch (type) {
            case 0:
                int zeroCode = ProfileSettingsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                FragmentNavigationKt.popBackStackIfAttached(fragment);
                return;
            default:
                int zeroCode2 = ProfileSettingsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                Resources resources = fragment.getResources();
                Intrinsics.checkNotNullExpressionValue("resources", resources);
                LifeDialogFragment dialog = DialogFactory.INSTANCE.createLogInAndStartOverDialog(resources);
                // The warning dialog's bottom button runs OpenLoginAction on the same fragment.
                dialog.setOnBottomAction(new app.profile.settings.OpenLoginAction(this.fragment));
                // The dialog is added to the parent fragment manager, not the child one, so it
                // belongs to whatever hosts this fragment.
                AppUtils.ensureFragmentAdded(dialog, fragment.getParentFragmentManager());
                AnalyticsTracker analyticsTracker = this.fragment.legoTracking;
                // Logging happens after the dialog is added, so if legoTracking is null the dialog
                // has already been added when this branch throws.
                if (analyticsTracker != null) {
                    analyticsTracker.getMessageHandler().logNavigation("legoid:warning");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("legoTracking");
                    throw null;
                }
        }
    }
}
