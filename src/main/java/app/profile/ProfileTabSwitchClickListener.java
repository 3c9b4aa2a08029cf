/*
 * Moves the profile pager to the badges, sets or following page when this tab is clicked, choosing
 * the page by the stored action code.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.databinding.ProfileTabsBinding;

import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager;

/**
 * Same shape as ProfileTabClickListener with other pages: action 0 BADGES, 1 SETS, and anything
 * else FOLLOWING.
 */
public final class ProfileTabSwitchClickListener implements View.OnClickListener {
   public final int action;
   public final ProfileTabsBinding binding;
   public final OwnProfileFragment fragment;

   /**
    * The binding is captured here, so clicks always act on the pager of the hierarchy that existed
    * when the listener was made.
    */
   public ProfileTabSwitchClickListener(int action, ProfileTabsBinding binding, OwnProfileFragment fragment) {
      this.action = action;
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SwipeLockableViewPager pager;
      // Values other than 0 and 1, such as 2 or -1, all fall to FOLLOWING.
      switch(this.action) {
      case 0:
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         Intrinsics.checkNotNullParameter(this.binding, "$binding");
         // Fragment and binding are checked non-null first; a null throws with the quoted name
         // before the pager is read.
         pager = this.binding.profilePager;
         Intrinsics.checkNotNullExpressionValue(pager, "binding.pager");
         // The fragment performs the page change; this listener only picks the target page.
         this.fragment.selectPage(pager, ProfilePage.BADGES);
         return;
      case 1:
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         Intrinsics.checkNotNullParameter(this.binding, "$binding");
         pager = this.binding.profilePager;
         Intrinsics.checkNotNullExpressionValue(pager, "binding.pager");
         this.fragment.selectPage(pager, ProfilePage.SETS);
         return;
      default:
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         Intrinsics.checkNotNullParameter(this.binding, "$binding");
         pager = this.binding.profilePager;
         Intrinsics.checkNotNullExpressionValue(pager, "binding.pager");
         this.fragment.selectPage(pager, ProfilePage.FOLLOWING);
      }
   }
}
