/*
 * Shows a fixed error dialog whose title, text and single button all come from string resources.
 * It reports the button tap and a cancel through two optional lambdas, either of which may be left
 * null.
 */
package com.alnolin.common.legolife.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alnolin.common.legolife.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The common "something went wrong" dialog. onClose runs when its button is tapped, onCancel when
 * it is cancelled (back or a tap outside).
 */
public class ErrorDialog extends DialogFragment {
    public Function0<Unit> onClose;
    public Function0<Unit> onCancel;

    public void show(FragmentManager fragmentManager) {
        // Returns without showing once the state is saved, since committing then would throw.
        // Unlike ConfirmDialog, the caller is not told that the dialog was dropped.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        show(fragmentManager, ErrorDialog.class.getSimpleName());
    }

    public void showIn(FragmentManager fragmentManager) {
        show(fragmentManager);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.errorDialog_commonErrorTitle)
                .setMessage(R.string.errorDialog_commonErrorDescription_redesigned)
                .setPositiveButton(R.string.errorDialog_commonErrorButton, (dialog, which) -> {
                    if (onClose != null) {
                        onClose.invoke();
                    }
                })
                .create();
    }

    /**
     * A button tap dismisses the dialog without cancelling it, so the tap reaches onClose but not
     * this method.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancel != null) {
            onCancel.invoke();
        }
    }
}
