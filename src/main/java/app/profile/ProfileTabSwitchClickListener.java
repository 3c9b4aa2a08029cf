package app.profile;

import android.view.View;

import app.databinding.ProfileTabsBinding;

import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager;

/**
 * Same shape as ProfileTabClickListener with other values: action 0 passes 2, 1 passes 6, and
 * anything else passes 5.
 */
public final class ProfileTabSwitchClickListener implements View.OnClickListener {
   public final int action;
   public final ProfileTabsBinding binding;
   public final OwnProfileFragment fragment;

   public ProfileTabSwitchClickListener(int action, ProfileTabsBinding binding, OwnProfileFragment fragment) {
      this.action = action;
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SwipeLockableViewPager pager;
      switch(this.action) {
      case 0:
         hr.j_2.f("this$0", this.fragment);
         hr.j_2.f("$binding", this.binding);
         pager = this.binding.profilePager;
         hr.j_2.e("binding.pager", pager);
         this.fragment.goToPreviousPage(pager, 2);
         return;
      case 1:
         hr.j_2.f("this$0", this.fragment);
         hr.j_2.f("$binding", this.binding);
         pager = this.binding.profilePager;
         hr.j_2.e("binding.pager", pager);
         this.fragment.goToPreviousPage(pager, 6);
         return;
      // Unexpected action values also land here, so every click moves the pager.
      default:
         hr.j_2.f("this$0", this.fragment);
         hr.j_2.f("$binding", this.binding);
         pager = this.binding.profilePager;
         hr.j_2.e("binding.pager", pager);
         this.fragment.goToPreviousPage(pager, 5);
      }
   }
}
