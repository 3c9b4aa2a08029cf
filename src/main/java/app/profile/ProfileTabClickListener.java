package app.profile;

import android.view.View;

import app.databinding.ProfileTabsBinding;

import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager;

/**
 * action picks the value passed to goToPreviousPage: 0 passes 1, 1 passes 4, and any other value
 * passes 3.
 */
public final class ProfileTabClickListener implements View.OnClickListener {
   public final int action;
   public final ProfileTabsBinding binding;
   public final OwnProfileFragment fragment;

   public ProfileTabClickListener(int action, ProfileTabsBinding binding, OwnProfileFragment fragment) {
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
         // The pager is read from the binding at click time, so a listener built early still uses
         // the current binding's pager.
         pager = this.binding.profilePager;
         hr.j_2.e("binding.pager", pager);
         this.fragment.goToPreviousPage(pager, 1);
         return;
      case 1:
         hr.j_2.f("this$0", this.fragment);
         hr.j_2.f("$binding", this.binding);
         pager = this.binding.profilePager;
         hr.j_2.e("binding.pager", pager);
         this.fragment.goToPreviousPage(pager, 4);
         return;
      default:
         hr.j_2.f("this$0", this.fragment);
         hr.j_2.f("$binding", this.binding);
         pager = this.binding.profilePager;
         hr.j_2.e("binding.pager", pager);
         this.fragment.goToPreviousPage(pager, 3);
      }
   }
}
