/*
 * Shows an AlertDialog built from the options collected in a Builder: the title, the non-empty
 * text parts joined into one message, an optional icon and up to two buttons. The builder is held
 * only in a field of the fragment, so a dialog that the system recreates has no builder and closes
 * itself at once. Button taps go to the ConfirmationDialogListener. Every dismissal, whether by a
 * button or otherwise, reaches both dismiss callbacks. show refuses to run once the fragment
 * manager has saved its state.
 */
package com.alnolin.common.legolife.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A confirmation dialog with a title, text, an icon and up to two buttons. The left button
 * confirms (onConfirm, onLeftClicked), the right one cancels (onCancel, onRightClicked).
 */
public class ConfirmDialog extends DialogFragment {

    /**
     * Every callback is empty by default, so a subclass overrides only the ones it needs.
     */
    public abstract static class ConfirmationDialogListener {
        public void onConfirm() {
        }

        public void onCancel() {
        }

        public void onLeftClicked() {
        }

        public void onRightClicked() {
        }
    }

    public interface CustomDialogDismissListener {
        void customDialogDismissed();
    }

    /**
     * Each setter returns the builder so calls can chain; fields without a setter are assigned
     * directly.
     */
    public static class Builder {
        public DialogType type = DialogType.INFO;
        public CharSequence title;
        public CharSequence description;
        public CharSequence descriptionTop;
        public CharSequence descriptionBottom;
        public CharSequence message;
        public Uri imageUri;
        public int iconRes;
        /**
         * Read once, in newInstance; changing it after build has no effect on a dialog already
         * made.
         */
        public boolean isCancelable = true;
        public boolean showCloseButton;
        public CharSequence leftButtonText;
        public CharSequence rightButtonText;
        public CharSequence buttonText;

        public Builder setType(DialogType type) {
            this.type = type;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescriptionTop(CharSequence descriptionTop) {
            this.descriptionTop = descriptionTop;
            return this;
        }

        public Builder setDescriptionBottom(CharSequence descriptionBottom) {
            this.descriptionBottom = descriptionBottom;
            return this;
        }

        public Builder setIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setLeftButton(CharSequence leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setRightButton(CharSequence rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public ConfirmDialog build() {
            return newInstance(this);
        }
    }

    public ConfirmationDialogListener listener;
    public CustomDialogDismissListener onDismissListener;
    public Function0<Unit> onDismiss;
    /**
     * Held only in memory and never put into the fragment's arguments, so it is null after the
     * system recreates the fragment.
     */
    private Builder builder;

    public static ConfirmDialog newInstance(Builder builder) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.builder = builder;
        dialog.setCancelable(builder.isCancelable);
        return dialog;
    }

    public ConfirmDialog setConfirmationListener(ConfirmationDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmDialog setDismissListener(CustomDialogDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * Returns false when the fragment manager has saved its state and the dialog cannot be shown.
     */
    public boolean show(FragmentManager fragmentManager) {
        // DialogFragment.show commits a transaction, which throws once the state is saved.
        // Returning false tells the caller the dialog was not shown.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return false;
        }
        // Tagged with the class's simple name, so every ConfirmDialog uses the same tag.
        show(fragmentManager, ConfirmDialog.class.getSimpleName());
        return true;
    }

    /**
     * Same as show, but the result is dropped.
     */
    public void showIn(FragmentManager fragmentManager) {
        show(fragmentManager);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (builder == null) {
            // Restored without its builder: nothing to show.
            setShowsDialog(false);
            // dismissAllowingStateLoss removes the fragment even when the state is already saved,
            // which a plain dismiss would not allow.
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext());
        dialog.setTitle(builder.title);
        dialog.setMessage(joinText());
        // Zero means no icon; any other value is used as a drawable resource id.
        if (builder.iconRes != 0) {
            dialog.setIcon(builder.iconRes);
        }
        // The left button's text falls back to buttonText. With neither set there is no left
        // button, and with no rightButtonText there is no right button, so a dialog can end up
        // with no buttons at all.
        CharSequence left = builder.leftButtonText != null ? builder.leftButtonText : builder.buttonText;
        if (left != null) {
            // The listener field is read when the button is tapped, not when the dialog is built,
            // so a listener set after show still gets the calls. AlertDialog closes itself after
            // either button.
            dialog.setPositiveButton(left, (d, which) -> {
                if (listener != null) {
                    listener.onConfirm();
                    listener.onLeftClicked();
                }
            });
        }
        if (builder.rightButtonText != null) {
            dialog.setNegativeButton(builder.rightButtonText, (d, which) -> {
                if (listener != null) {
                    listener.onCancel();
                    listener.onRightClicked();
                }
            });
        }
        return dialog.create();
    }

    /**
     * Joins descriptionTop, description, message and descriptionBottom in that order, skipping
     * null or empty parts and putting a blank line between the others. For example, top "A",
     * description null, message "" and bottom "B" give "A\n\nB". With all four empty, the message
     * is empty.
     */
    private CharSequence joinText() {
        StringBuilder text = new StringBuilder();
        for (CharSequence part : new CharSequence[] {builder.descriptionTop, builder.description,
                builder.message, builder.descriptionBottom}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append("\n\n");
                }
                text.append(part);
            }
        }
        return text;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first. Then the interface listener and the lambda run, in that order, for any
        // dismissal, including one that follows a button tap.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.customDialogDismissed();
        }
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }
}
