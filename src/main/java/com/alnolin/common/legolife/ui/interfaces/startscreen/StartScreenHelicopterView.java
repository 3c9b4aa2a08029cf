/*
 * Draws the start-screen helicopter. The constructor inflates its layout into itself, binds the
 * image views, starts a rotation animation on the rotor and starts a looping two-frame animation
 * on the propeller. The banner frame is public.
 */
package com.alnolin.common.legolife.ui.interfaces.startscreen;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnolin.common.legolife.R;

public class StartScreenHelicopterView extends FrameLayout {

  @BindView(R.id.start_screen_helicopter_image)
  ImageView startScreenHelicopterImage;
  @BindView(R.id.start_screen_rotor)
  ImageView startScreenRotor;
  @BindView(R.id.start_screen_propeller)
  ImageView startScreenPropeller;
  @BindView(R.id.start_screen_start_banner)
  public FrameLayout startScreenBanner;

  public StartScreenHelicopterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflation must come before binding, and binding before the animation calls, or the bound
    // fields would still be null.
    inflate(getContext(), R.layout.start_screen_helicopter, this);
    ButterKnife.bind(this);
    Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.rotor_rotate);
    startScreenRotor.startAnimation(rotation);
    Drawable drawable1 = AppCompatResources.getDrawable(getContext(), R.drawable.start_screen_propellerframe1);
    Drawable drawable2 = AppCompatResources.getDrawable(getContext(), R.drawable.start_screen_propellerframe2);
    // If either frame drawable fails to load, no propeller animation is set and that image keeps
    // what its layout gives it.
    if (drawable1 != null && drawable2 != null) {
      AnimationDrawable propellerAnimation = new AnimationDrawable();
      propellerAnimation.setOneShot(false);
      // Each frame shows for 100 ms, so one full loop takes 200 ms, which is five loops per
      // second.
      propellerAnimation.addFrame(drawable1, 100);
      propellerAnimation.addFrame(drawable2, 100);
      startScreenPropeller.setBackground(propellerAnimation);
      propellerAnimation.start();
    }
  }
}
