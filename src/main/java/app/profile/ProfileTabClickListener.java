/*
 * Moves the profile pager to one of three pages when a tab is clicked, with the page chosen by the
 * action code given at construction.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.databinding.ProfileTabsBinding;

import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager;

/**
 * action picks the page to select: 0 UPLOADS, 1 FAVORITES, and any other value FRIENDS.
 */
public final class ProfileTabClickListener implements View.OnClickListener {
   public final int action;
   public final ProfileTabsBinding binding;
   public final OwnProfileFragment fragment;

   /**
    * The listener keeps this exact binding, so it always drives that view hierarchy's pager, even
    * if the fragment's view is recreated.
    */
   public ProfileTabClickListener(int action, ProfileTabsBinding binding, OwnProfileFragment fragment) {
      this.action = action;
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SwipeLockableViewPager pager;
      // Each branch first checks that the fragment and binding are non-null; the Intrinsics calls
      // throw with the quoted names if not.
      switch(this.action) {
      case 0:
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         Intrinsics.checkNotNullParameter(this.binding, "$binding");
         pager = this.binding.profilePager;
         // The quoted label is only the message used if profilePager were null.
         Intrinsics.checkNotNullExpressionValue(pager, "binding.pager");
         // The pager is handed back to the fragment, which does the page switch itself.
         this.fragment.selectPage(pager, ProfilePage.UPLOADS);
         return;
      case 1:
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         Intrinsics.checkNotNullParameter(this.binding, "$binding");
         pager = this.binding.profilePager;
         Intrinsics.checkNotNullExpressionValue(pager, "binding.pager");
         this.fragment.selectPage(pager, ProfilePage.FAVORITES);
         return;
      default:
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         Intrinsics.checkNotNullParameter(this.binding, "$binding");
         pager = this.binding.profilePager;
         Intrinsics.checkNotNullExpressionValue(pager, "binding.pager");
         this.fragment.selectPage(pager, ProfilePage.FRIENDS);
      }
   }
}
