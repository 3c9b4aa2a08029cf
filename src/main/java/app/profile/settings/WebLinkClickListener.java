/*
 * Handles clicks on a SettingsFragment's help and legal rows, and the action depends on the type
 * given at construction; every branch plays a click sound first. Type 0 starts
 * TutorialListActivity through startActivityFromFragmentThrottled. Types 1, 2 and any other value
 * each open one address from the app configuration in legoBrowser, under the keys "contactus",
 * "privacypolicy" and "childsafety", and then report it to legoTracking. The three browser
 * branches share one shape: read the key, parse it into a Uri, open it, parse it again for
 * tracking, and on a LinkException or NullPointerException add an error dialog to the fragment's
 * child fragment manager.
 */
package app.profile.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import analytics.AnalyticsTracker;

import app.browser.BrowserLauncher;

import app.customtabs.LinkException;

import app.dialog.DialogFactory;
import app.dialog.LifeDialogFragment;

import app.ui.FragmentNavigationKt;

import util.AppUtils;

import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListActivity;

import runtime.Intrinsics;

import analytics.MessageHandler;

public final class WebLinkClickListener implements View.OnClickListener {

    /**
     * 0 is the tutorial list, 1 the contact address and 2 the privacy policy; any other value,
     * such as 3 or -1, goes to the child-safety branch.
     */
    public final int type;
    /**
     * legoBrowser, legoTracking and the app configuration are read from this fragment on each
     * click, so whatever was injected by then is what gets used.
     */
    public final SettingsFragment fragment;

    public WebLinkClickListener(SettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        SettingsFragment fragment = this.fragment;
        switch (type) {
            case 0:
                int zeroCode = SettingsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                fragment.getSoundService().playClickSound();
                // requireContext throws when getContext returns null, and nothing in this branch
                // catches that.
                Context context = fragment.requireContext();
                // Unlike the browser branches, this one has no try block, so any exception from
                // this call propagates out of onClick.
                FragmentNavigationKt.startActivityFromFragmentThrottled(fragment, new Intent(context, TutorialListActivity.class), null);
                return;
            case 1:
                int zeroCode1 = SettingsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // The sound plays before the try block, so it is heard even when the link fails
                // and the error dialog is shown instead.
                fragment.getSoundService().playClickSound();
                try {
                    BrowserLauncher browserLauncher = fragment.legoBrowser;
                    // A null legoBrowser ends the branch through the Intrinsics call or the throw
                    // null after it; only a NullPointerException from throw null would reach the
                    // catch below.
                    if (browserLauncher != null) {
                        Context context1 = fragment.requireContext();
                        Uri parse = Uri.parse(fragment.getAppConfiguration().getAlternateValue("contactus"));
                        Intrinsics.checkNotNullExpressionValue("parse(appConfiguration.getEndpoint(CONTACT_US))", parse);
                        // legoTracking is checked only after open returns, so a LinkException
                        // skips tracking, and a null legoTracking ends the branch after the
                        // address has already been passed to open.
                        browserLauncher.open(context1, parse, 10);
                        AnalyticsTracker analyticsTracker = fragment.legoTracking;
                        if (analyticsTracker != null) {
                            MessageHandler messageHandler = analyticsTracker.getMessageHandler();
                            // Parsed a second time from the same "contactus" key for the tracker,
                            // rather than reusing parse.
                            Uri parse2 = Uri.parse(fragment.getAppConfiguration().getAlternateValue("contactus"));
                            Intrinsics.checkNotNullExpressionValue("parse(appConfiguration.getEndpoint(CONTACT_US))", parse2);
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
                    // The message is read but not used; the user sees only the generic dialog from
                    // createErrorDialog, not the link's own error text.
                    e.getMessage();
                    Resources resources = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue("resources", resources);
                    LifeDialogFragment dialog = DialogFactory.INSTANCE.createErrorDialog(resources);
                    FragmentManager declaredChildFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue("childFragmentManager", declaredChildFragmentManager);
                    AppUtils.ensureFragmentAdded(dialog, declaredChildFragmentManager);
                } catch (NullPointerException e2) {
                    // A NullPointerException from anywhere in the try block, including the throw
                    // null above, gets the same dialog as a LinkException.
                    e2.getMessage();
                    Resources resources2 = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue("resources", resources2);
                    LifeDialogFragment dialog2 = DialogFactory.INSTANCE.createErrorDialog(resources2);
                    FragmentManager declaredChildFragmentManager2 = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue("childFragmentManager", declaredChildFragmentManager2);
                    AppUtils.ensureFragmentAdded(dialog2, declaredChildFragmentManager2);
                }
                return;
            case 2:
                int zeroCode2 = SettingsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // Same flow as type 1, but with the "privacypolicy" key: sound, open, then track.
                fragment.getSoundService().playClickSound();
                try {
                    BrowserLauncher browserLauncher = fragment.legoBrowser;
                    if (browserLauncher != null) {
                        Context context2 = fragment.requireContext();
                        Uri parse = Uri.parse(fragment.getAppConfiguration().getAlternateValue("privacypolicy"));
                        Intrinsics.checkNotNullExpressionValue("parse(appConfiguration.g\u2026CY_POLICY_APPCONFIG_KEY))", parse);
                        // The address reaches the browser before tracking, so a failed open leaves
                        // no trackBrowserOpen event for the privacy policy.
                        browserLauncher.open(context2, parse, 10);
                        AnalyticsTracker analyticsTracker = fragment.legoTracking;
                        if (analyticsTracker != null) {
                            MessageHandler messageHandler = analyticsTracker.getMessageHandler();
                            // The tracked Uri is rebuilt from the configuration, so it matches the
                            // opened one only if getAlternateValue returns the same string both
                            // times.
                            Uri parse2 = Uri.parse(fragment.getAppConfiguration().getAlternateValue("privacypolicy"));
                            Intrinsics.checkNotNullExpressionValue("parse(appConfiguration.g\u2026CY_POLICY_APPCONFIG_KEY))", parse2);
                            messageHandler.trackBrowserOpen(parse2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("legoTracking");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("legoBrowser");
                        throw null;
                    }
                } catch (LinkException e3) {
                    // Either failure ends in the same child-fragment error dialog, and the branch
                    // then returns normally.
                    e3.getMessage();
                    Resources resources3 = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue("resources", resources3);
                    LifeDialogFragment dialog3 = DialogFactory.INSTANCE.createErrorDialog(resources3);
                    FragmentManager declaredChildFragmentManager3 = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue("childFragmentManager", declaredChildFragmentManager3);
                    // Added to the child fragment manager, so the dialog belongs to this
                    // SettingsFragment rather than to its host.
                    AppUtils.ensureFragmentAdded(dialog3, declaredChildFragmentManager3);
                } catch (NullPointerException e4) {
                    e4.getMessage();
                    Resources resources4 = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue("resources", resources4);
                    LifeDialogFragment dialog4 = DialogFactory.INSTANCE.createErrorDialog(resources4);
                    FragmentManager declaredChildFragmentManager4 = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue("childFragmentManager", declaredChildFragmentManager4);
                    AppUtils.ensureFragmentAdded(dialog4, declaredChildFragmentManager4);
                }
                return;
            default:
                int zeroCode3 = SettingsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                // Reached for any type other than 0, 1 or 2; it repeats the browser flow with the
                // "childsafety" key.
                fragment.getSoundService().playClickSound();
                try {
                    BrowserLauncher browserLauncher = fragment.legoBrowser;
                    if (browserLauncher != null) {
                        Context context3 = fragment.requireContext();
                        Uri parse = Uri.parse(fragment.getAppConfiguration().getAlternateValue("childsafety"));
                        Intrinsics.checkNotNullExpressionValue("parse(appConfiguration.getEndpoint(CHILD_SAFETY))", parse);
                        // As in the other branches, open comes first and trackBrowserOpen runs
                        // only after it returns.
                        browserLauncher.open(context3, parse, 10);
                        AnalyticsTracker analyticsTracker = fragment.legoTracking;
                        if (analyticsTracker != null) {
                            MessageHandler messageHandler = analyticsTracker.getMessageHandler();
                            // Parsed again from "childsafety" instead of reusing parse, so the
                            // tracked value reflects a second configuration read.
                            Uri parse2 = Uri.parse(fragment.getAppConfiguration().getAlternateValue("childsafety"));
                            Intrinsics.checkNotNullExpressionValue("parse(appConfiguration.getEndpoint(CHILD_SAFETY))", parse2);
                            messageHandler.trackBrowserOpen(parse2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("legoTracking");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("legoBrowser");
                        throw null;
                    }
                } catch (LinkException e5) {
                    // A LinkException from open lands here with tracking skipped, and the same
                    // generic error dialog is shown.
                    e5.getMessage();
                    Resources resources5 = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue("resources", resources5);
                    LifeDialogFragment dialog5 = DialogFactory.INSTANCE.createErrorDialog(resources5);
                    FragmentManager declaredChildFragmentManager5 = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue("childFragmentManager", declaredChildFragmentManager5);
                    AppUtils.ensureFragmentAdded(dialog5, declaredChildFragmentManager5);
                } catch (NullPointerException e6) {
                    e6.getMessage();
                    Resources resources6 = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue("resources", resources6);
                    LifeDialogFragment dialogFragment = DialogFactory.INSTANCE.createErrorDialog(resources6);
                    FragmentManager declaredChildFragmentManager6 = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue("childFragmentManager", declaredChildFragmentManager6);
                    // Uses the child fragment manager, like every other error dialog in this
                    // listener.
                    AppUtils.ensureFragmentAdded(dialogFragment, declaredChildFragmentManager6);
                }
                // Each branch returns explicitly, so no case falls through into the next.
                return;
        }
    }
}
