package app.profile;

import android.content.DialogInterface;

import androidx.compose.ui.platform.b2_2;

/**
 * Runs on dialog dismissal and saves the profile colour only if it differs from the stored value.
 */
public final class EditProfileDismissListener implements DialogInterface.OnDismissListener {
   public final OwnProfileFragment fragment;

   public EditProfileDismissListener(OwnProfileFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      OwnProfileFragment ownProfileFragment = this.fragment;
      hr.j_2.f("this$0", ownProfileFragment);
      ProfileViewModel viewModel = ownProfileFragment.getProfileViewModel();
      // Only save when the colour has changed
      if(!hr.j_2.a(viewModel.profileColor, viewModel.profileColorState.getValue())) {
         // Comparing only at dismiss time means several changes while the dialog is open lead to
         // at most one save.
         b2_2.H(ra.qf_2.t(viewModel), null, 0, new SaveProfileColorCoroutine(viewModel, null), 3);
      }

   }
}
