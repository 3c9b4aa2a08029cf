/*
 * Moves and fades a TabLayout indicator between two tabs. The horizontal edges come from the RectF
 * that a_2.a gives for one tab, and the alpha comes from the offset.
 */
package app.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

import app.interpolation.Lerp;

public final class FadeTabIndicator extends a_2 {

   @Override
   public final void b(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator) {
      // The start tab is used below offset 0.5 and the end tab from 0.5 on, so the jump in
      // position happens at the halfway point, where the fades meet.
      RectF tabBounds = a_2.a(tabLayout, offset < 0.5F?startTab:endTab);
      float alphaFraction;
      // Fades out over the first half of the move and back in over the second.
      if(offset < 0.5F) {
         alphaFraction = Lerp.lerpInRange(1.0F, 0.0F, 0.0F, 0.5F, offset);
      } else {
         alphaFraction = Lerp.lerpInRange(0.0F, 1.0F, 0.5F, 1.0F, offset);
      }

      // Only left and right change; the indicator keeps its current top and bottom.
      indicator.setBounds((int)tabBounds.left, indicator.getBounds().top, (int)tabBounds.right, indicator.getBounds().bottom);
      // The fraction is scaled to a 0 to 255 alpha and truncated, so 0.5 gives 127.
      indicator.setAlpha((int)(alphaFraction * 255.0F));
   }
}
