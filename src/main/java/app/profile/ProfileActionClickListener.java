/*
 * Handles clicks on the profile screen's action buttons, choosing a branch by an int fixed at
 * construction. The branches open settings with a transition sound, run the edit flow, or show the
 * code of conduct. The edit flow shows a bottom sheet when a QA feature flag is on and otherwise
 * goes straight to the avatar builder. The sheet's second card swaps in a colour sheet whose
 * dismissal saves through EditProfileDismissListener. Every branch reads injected fields or the
 * view model of OwnProfileFragment, so clicks must arrive after injection.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;

import app.binding.QaFeatureFlag;
import app.binding2.CircularAvatarBaseBinding;
import app.binding2.ProfileCardBaseBinding;
import app.imageloading.ImageLoader;
import app.profile.settings.ProfileSettingsFragment;
import app.sound.SoundEffectPlayer;
import app.ui.FragmentNavigationKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed.SignedCodeOfConductActivity;

import java.util.UUID;

import util.FeatureFlagsKt;

public final class ProfileActionClickListener implements View.OnClickListener {
   public final int action;
   public final OwnProfileFragment fragment;

   public ProfileActionClickListener(OwnProfileFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   // 0 opens the settings, 1 edits the profile, anything else opens the code of conduct
   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         SoundEffectPlayer soundService = this.fragment.soundService;
         // throwUninitializedPropertyAccessException always throws; the following throw null is
         // only there for flow analysis and never runs.
         if(soundService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundService");
            throw null;
         }

         soundService.playTransition();
         // The lambda returns the transaction unchanged, so no extra setup is added to the child
         // fragment swap.
         FragmentNavigationKt.replaceChildFragment(this.fragment, new ProfileSettingsFragment(), true, transaction -> transaction);
         return;
      case 1:
         OwnProfileFragment profileFragment = this.fragment;
         Intrinsics.checkNotNullParameter(profileFragment, "this$0");
         // With the flag off, the bottom sheet is skipped and the avatar builder opens directly
         // further down.
         if(FeatureFlagsKt.isFeatureEnabled(QaFeatureFlag.Profilecolorchange)) {
            BottomSheetDialog dialog = new BottomSheetDialog(profileFragment.requireContext());
            LayoutInflater inflater = LayoutInflater.from(profileFragment.requireContext());
            // Inflated with no parent and without attaching; setContentView supplies the dialog as
            // the host.
            ProfileCardBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_edit_profile_bottom_sheet, null, false);
            // getViewLifecycleOwner throws if the fragment's view does not exist, so this branch
            // only works while the view is alive.
            binding.setLifecycleOwner(profileFragment.getViewLifecycleOwner());
            binding.setViewModel(profileFragment.getProfileViewModel());
            ImageLoader imageLoader = profileFragment.imageLoader;
            if(imageLoader == null) {
               Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
               throw null;
            }

            binding.setItem(imageLoader);
            // The sheet is dismissed before the builder opens so it is not left on screen behind
            // it.
            binding.firstCard.setOnClickListener(v -> {
               dialog.dismiss();
               profileFragment.openAvatarBuilder();
            });
            binding.secondCard.setOnClickListener(v -> showColorSheet(dialog, profileFragment));
            binding.leadingIcon.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(binding.getRoot());
            dialog.show();
            return;
         }

         profileFragment.openAvatarBuilder();
         return;
      default:
         OwnProfileFragment ownProfileFragment = this.fragment;
         Intrinsics.checkNotNullParameter(ownProfileFragment, "this$0");
         // If the signed state is ready, the signed screen slides up; an exit animation of 0 means
         // the profile screen does not animate out.
         if(ownProfileFragment.getProfileViewModel().getGetCodeOfConductSignedState().isReady()) {
            FragmentNavigationKt.startActivityFromFragmentThrottled(ownProfileFragment, SignedCodeOfConductActivity.Companion.newIntent(ownProfileFragment.requireContext()), ActivityOptionsCompat.makeCustomAnimation(ownProfileFragment.requireContext(), R.anim.slide_up, 0).toBundle());
            return;
         }

         // UUID.fromString throws IllegalArgumentException on a malformed string; this fixed id is
         // parsed again on each click.
         UUID articleId = UUID.fromString("01003f9b-3cbe-41e8-a367-bab61069b341");
         Intrinsics.checkNotNullExpressionValue(articleId, "fromString(CODE_OF_CONDUCT_ARTICLE_ID)");
         FragmentNavigationKt.openItemFragment(ownProfileFragment, articleId, "Article", null, false);
      }
   }

   // The colour sheet replaces the edit sheet; the two are never shown together.
   private static void showColorSheet(BottomSheetDialog dialog, OwnProfileFragment fragment) {
      dialog.dismiss();
      BottomSheetDialog colorDialog = new BottomSheetDialog(fragment.requireContext());
      LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
      // This binding gets the same view model as the edit sheet, so colour picks change the state
      // that the dismiss listener compares.
      CircularAvatarBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_change_profile_color_bottom_sheet, null, false);
      binding.setLifecycleOwner(fragment.getViewLifecycleOwner());
      binding.setViewModel(fragment.getProfileViewModel());
      ImageLoader imageLoader = fragment.imageLoader;
      if (imageLoader == null) {
         Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
         throw null;
      }
      binding.setItem(imageLoader);
      // The close button, the back key and taps outside the sheet all end in dismiss, so each of
      // them reaches the save check.
      binding.buttonClose.setOnClickListener(v -> colorDialog.dismiss());
      colorDialog.setContentView(binding.getRoot());
      // Dismissing the colour sheet saves the chosen colour.
      colorDialog.setOnDismissListener(new EditProfileDismissListener(fragment));
      colorDialog.show();
   }
}
