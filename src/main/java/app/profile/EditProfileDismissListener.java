/*
 * Saves the profile colour when the colour sheet closes, but only if the view model's stored
 * colour differs from its live state value.
 */
package app.profile;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileDismissListener implements DialogInterface.OnDismissListener {
   public final OwnProfileFragment fragment;

   public EditProfileDismissListener(OwnProfileFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      OwnProfileFragment ownProfileFragment = this.fragment;
      Intrinsics.checkNotNullParameter(ownProfileFragment, "this$0");
      // The view model is read through the fragment at dismiss time, so the comparison sees the
      // latest picks from the sheet.
      OwnProfileViewModel viewModel = ownProfileFragment.getProfileViewModel();
      // Only save when the colour has changed
      if(!Intrinsics.areEqual(viewModel.getProfileColor(), viewModel.getProfileColorState().getValue())) {
         viewModel.saveProfileColor();
      }

   }
}
