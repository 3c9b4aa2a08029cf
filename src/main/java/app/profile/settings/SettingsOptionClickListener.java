/*
 * Handles clicks on three rows of a SettingsFragment, and the branch is chosen by the type given
 * at construction; each branch first plays a click sound through the fragment's sound service.
 * Type 0 builds an intent for ParentalGateActivity and passes it to launchThrottled with the
 * fragment's parentalGateLauncher. Type 1 replaces the child content with a
 * NotificationSettingsFragment. Every other type opens the "legalnotice" address from the app
 * configuration in legoBrowser and then reports it to legoTracking. A LinkException or
 * NullPointerException while doing so becomes an error dialog on the fragment's child fragment
 * manager.
 */
package app.profile.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import analytics.AnalyticsTracker;

import app.browser.BrowserLauncher;

import app.customtabs.LinkException;

import app.dialog.DialogFactory;
import app.dialog.LifeDialogFragment;

import app.ui.FragmentNavigationKt;

import util.AppUtils;

import com.alnolin.sdk.parentalcore.ParentalGateActivity;

import runtime.Intrinsics;

import analytics.MessageHandler;

import notification.ui.NotificationSettingsFragment;

public final class SettingsOptionClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 or 1, such as 2 or -1, takes the legal-notice branch.
     */
    public final int type;
    public final SettingsFragment fragment;

    public SettingsOptionClickListener(SettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Fields of the fragment are read at click time, not at construction, so values injected into
     * it after this listener is built are still used.
     */
    @Override
    public final void onClick(View view) {
        int type = this.type;
        SettingsFragment fragment = this.fragment;
        switch (type) {
            case 0:
                int zeroCode = SettingsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                fragment.getSoundService().playClickSound();
                // Intent(Context, Class) uses the context only to name the package, so the
                // application context works here as well as the fragment's would.
                Context applicationContext = fragment.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue("requireContext().applicationContext", applicationContext);
                Intent intent = new Intent(applicationContext, ParentalGateActivity.class);
                FragmentNavigationKt.launchThrottled((ActivityResultLauncher) fragment.parentalGateLauncher, intent, null);
                return;
            case 1:
                int zeroCode1 = SettingsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                fragment.getSoundService().playClickSound();
                // The identity lambda returns the transaction unchanged, adding nothing to what
                // replaceChildFragment sets up.
                FragmentNavigationKt.replaceChildFragment(fragment, new NotificationSettingsFragment(), true, transaction -> transaction);
                return;
            default:
                int zeroCode2 = SettingsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // The sound plays before the try block, so it is heard even when opening fails and
                // the error dialog appears.
                fragment.getSoundService().playClickSound();
                try {
                    BrowserLauncher browserLauncher = fragment.legoBrowser;
                    // A null legoBrowser or legoTracking never falls through: the Intrinsics call
                    // or the throw null after it ends the branch, and a NullPointerException from
                    // throw null would be caught below.
                    if (browserLauncher != null) {
                        Context context = fragment.requireContext();
                        Uri parse = Uri.parse(fragment.getAppConfiguration().getAlternateValue("legalnotice"));
                        Intrinsics.checkNotNullExpressionValue("parse(appConfiguration.getEndpoint(LEGAL_NOTICE))", parse);
                        // Tracking runs only after open returns, so a LinkException from open
                        // shows the error dialog and records no browser-open event.
                        browserLauncher.open(context, parse, 10);
                        AnalyticsTracker analyticsTracker = fragment.legoTracking;
                        if (analyticsTracker != null) {
                            MessageHandler messageHandler = analyticsTracker.getMessageHandler();
                            // The tracked Uri is parsed again from the same "legalnotice" key
                            // instead of reusing parse, so it comes from whatever the
                            // configuration returns on this second call.
                            Uri parse2 = Uri.parse(fragment.getAppConfiguration().getAlternateValue("legalnotice"));
                            Intrinsics.checkNotNullExpressionValue("parse(appConfiguration.getEndpoint(LEGAL_NOTICE))", parse2);
                            messageHandler.trackBrowserOpen(parse2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("legoTracking");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("legoBrowser");
                        throw null;
                    }
                } catch (LinkException e) {
                    // Both catch blocks act the same way: the exception's message is read but not
                    // used, and a generic error dialog is added to this fragment's child fragment
                    // manager.
                    e.getMessage();
                    Resources resources = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue("resources", resources);
                    LifeDialogFragment dialog = DialogFactory.INSTANCE.createErrorDialog(resources);
                    FragmentManager declaredChildFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue("childFragmentManager", declaredChildFragmentManager);
                    AppUtils.ensureFragmentAdded(dialog, declaredChildFragmentManager);
                } catch (NullPointerException e2) {
                    e2.getMessage();
                    Resources resources2 = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue("resources", resources2);
                    LifeDialogFragment dialog2 = DialogFactory.INSTANCE.createErrorDialog(resources2);
                    FragmentManager declaredChildFragmentManager2 = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue("childFragmentManager", declaredChildFragmentManager2);
                    AppUtils.ensureFragmentAdded(dialog2, declaredChildFragmentManager2);
                }
                // Success and both caught failures all end here, and nothing is reported back to
                // the caller.
                return;

        }
    }
}
