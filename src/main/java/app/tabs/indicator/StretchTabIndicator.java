/*
 * Moves a TabLayout indicator between two tabs so that its two edges travel at different rates. It
 * takes the RectF that a_2.a gives for each tab and drives each edge with its own eased fraction
 * of the offset.
 */
package app.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a_2;

import app.interpolation.Lerp;

public final class StretchTabIndicator extends a_2 {

   @Override
   public final void b(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator) {
      RectF startBounds = a_2.a(tabLayout, startTab);
      RectF endBounds = a_2.a(tabLayout, endTab);
      float leftFraction;
      float rightFraction;
      // The edge on the side of travel leads, the trailing edge catches up.
      if(startBounds.left < endBounds.left) {
         // At offset 0.5, 1 − cos(π/4) ≈ 0.293 and sin(π/4) ≈ 0.707, so the right edge has gone
         // further than the left and the indicator is wider mid-move. Both fractions are 0 at
         // offset 0 and 1 at offset 1.
         leftFraction = (float)(1.0D - Math.cos(offset * Math.PI / 2.0D));
         rightFraction = (float)Math.sin(offset * Math.PI / 2.0D);
      } else {
         leftFraction = (float)Math.sin(offset * Math.PI / 2.0D);
         rightFraction = (float)(1.0D - Math.cos(offset * Math.PI / 2.0D));
      }

      // The fractions set only the left and right edges; top and bottom are kept from the
      // indicator's current bounds.
      indicator.setBounds(Lerp.lerp(leftFraction, (int)startBounds.left, (int)endBounds.left), indicator.getBounds().top, Lerp.lerp(rightFraction, (int)startBounds.right, (int)endBounds.right), indicator.getBounds().bottom);
   }
}
