package com.alnolin.common.legolife.infrastructure.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.DialogFactory;
import util.AppUtils;

/**
 * Tells whether the device is online. When it is not and a fragment manager is set, the
 * no-connection dialog is shown there, so callers only need to drop the action.
 */
public final class ConnectivityChecker {
    public final Context context;
    public FragmentManager fragmentManager;

    private ConnectivityChecker(Context context) {
        this.context = context;
    }

    public static ConnectivityChecker with(Context context) {
        return new ConnectivityChecker(context);
    }

    public static ConnectivityChecker from(Context context) {
        return new ConnectivityChecker(context);
    }

    /**
     * Uses the fragment's context and shows the dialog through its parent fragment manager.
     */
    public static ConnectivityChecker from(Fragment fragment) {
        ConnectivityChecker checker = new ConnectivityChecker(fragment.requireContext());
        checker.fragmentManager = fragment.getParentFragmentManager();
        return checker;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        boolean connected = info != null && info.isConnected();
        if (!connected && fragmentManager != null) {
            AppUtils.ensureFragmentAdded(DialogFactory.INSTANCE.createNoConnectionDialog(context.getResources()), fragmentManager);
        }
        return connected;
    }
}
