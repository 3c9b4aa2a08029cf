/*
 * Dispatches a click by kind to one of three handlers: kind 3 flips the repost setting in an
 * upload preview, kind 11 toggles a stored sound preference in settings, and any other kind
 * forwards a plain tap on a text view to a callback.
 */
package mention;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.lego.util.ButtonBindingAdapters;

import com.alnolin.common.legolife.feature.upload.UploadFlowViewModel;
import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment;
import com.alnolin.common.legolife.feature.upload.preview.PreviewViewModel;
import com.alnolin.common.legolife.ui.interfaces.settings.LegoLifeToggleButton;
import com.alnolin.common.legolife.ui.interfaces.settings.SettingsEntryView;

import app.databinding.SettingsBinding2;
import app.databinding.UploadSettingsBinding;

import kotlin.jvm.functions.Function0;

import emoji.markup.HapticType;

import kotlin.jvm.internal.Intrinsics;

import app.profile.settings.SettingsFragment;
import app.profile.settings.UserPreferences;

/**
 * One click listener shared by many views. The kind value selects a case, and target and argument
 * must have the types that case casts them to, or the click throws ClassCastException. Kinds above
 * 11 fall to the TextView case. Kinds 0-2 and 4-10, which no caller in this version builds, stand in
 * ViewClickListenerOtherKinds.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ViewClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Here target is the PreviewFragment and argument its upload settings binding.
            case 3:
                PreviewFragment previewFragment = (PreviewFragment) this.target;
                UploadSettingsBinding uploadSettingsBinding = (UploadSettingsBinding) this.argument;
                int defaultFlag = PreviewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                PreviewViewModel previewViewModel = previewFragment.getPreviewViewModel();
                // isRepostable takes the inverse of the toggle's current state, which is also its
                // state after the flip below: a checked toggle stores false and ends unchecked.
                boolean isRepostable = !uploadSettingsBinding.publicToggle.checked;
                UploadFlowViewModel uploadFlowViewModel = previewViewModel.getSharedViewModel();
                // The view model receives the current system tags with the key and new value, and
                // is updated before the toggle changes.
                uploadFlowViewModel.updateSystemTag("isRepostable", uploadFlowViewModel.getSystemTags(), isRepostable);
                LegoLifeToggleButton publicToggle = uploadSettingsBinding.publicToggle;
                // The toggle is flipped from its own checked field after the tag has been written.
                publicToggle.setChecked(!publicToggle.checked);
                return;
            case 11:
                // The roles swap for this kind: target holds the settings binding and argument the
                // fragment.
                SettingsBinding2 settingsBinding = (SettingsBinding2) this.target;
                SettingsFragment settingsFragment = (SettingsFragment) this.argument;
                int zeroCode = SettingsFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                SettingsEntryView settingsEntryView = settingsBinding.seventhEntry;
                Intrinsics.checkNotNullExpressionValue(settingsEntryView, "binding.seventhEntry");
                // Haptic feedback on the seventh entry fires before the preference is read or
                // changed.
                ButtonBindingAdapters.performHaptic(settingsEntryView, HapticType.ONESHOT_SELECTION);
                UserPreferences userPreferences = settingsFragment.userPreference;
                // userPreference is a late-initialized field; each access checks it and throws
                // UninitializedPropertyAccessException if it was never set, so the statement after
                // the throw call does not run.
                if (userPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPreference");
                    throw null;
                }
                // An absent key reads as true, so the first tap on a never-set preference stores
                // false.
                if (userPreferences.getPreferences().getBoolean("checkbox_sound_preference", true)) {
                    UserPreferences userPreferences2 = settingsFragment.userPreference;
                    if (userPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userPreference");
                        throw null;
                    }
                    SharedPreferences.Editor edit = userPreferences2.getPreferences().edit();
                    Intrinsics.checkNotNullExpressionValue(edit, "editor");
                    edit.putBoolean("checkbox_sound_preference", false);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the entry's checked state is set right away without waiting.
                    edit.apply();
                    settingsEntryView.setChecked(false);
                    return;
                }
                UserPreferences userPreferences3 = settingsFragment.userPreference;
                if (userPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userPreference");
                    throw null;
                }
                SharedPreferences.Editor edit2 = userPreferences3.getPreferences().edit();
                Intrinsics.checkNotNullExpressionValue(edit2, "editor");
                edit2.putBoolean("checkbox_sound_preference", true);
                edit2.apply();
                settingsEntryView.setChecked(true);
                // The transition sound plays only when sound is being turned on, after the new
                // value is stored.
                settingsFragment.getSoundService().playTransition();
                return;
            default:
                // For every other kind, target is the TextView and argument a no-argument
                // callback.
                TextView textView = (TextView) this.target;
                Function0 function0 = (Function0) this.argument;
                Intrinsics.checkNotNullParameter(textView, "$this_setTextWithHashtag");
                Intrinsics.checkNotNullParameter(function0, "$listener");
                // Only react to a plain tap, not to the end of a text selection.
                if (textView.getSelectionStart() == -1 && textView.getSelectionEnd() == -1) {
                    // If either selection end is not -1, the click returns without calling the
                    // listener.
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
