/*
 * Fills eleven view fields of FullscreenVideoFragment from the source view by resource id, and
 * unbind sets the same eleven fields back to null. The constructor must run before the fragment
 * reads any of these fields. After unbind they are all null, and the fragment must not touch them
 * until a new binding is made. The binding keeps its own target reference, and that reference is
 * what allows exactly one unbind.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView;

public class FullscreenVideoFragment_ViewBinding implements Unbinder {
  private FullscreenVideoFragment target;

  public FullscreenVideoFragment_ViewBinding(FullscreenVideoFragment target, View source) {
    this.target = target;

    target._videoSurfaceView = Utils.b(source, R.id.video_video_surfaceview, "field '_videoSurfaceView'", SurfaceView.class);
    target._posterImageImageView = Utils.b(source, R.id.video_posterimage_imageview, "field '_posterImageImageView'", ImageView.class);
    target._playIconImageView = Utils.b(source, R.id.video_play_icon_imageview, "field '_playIconImageView'", ImageView.class);
    target._shadowRoundedImageView = Utils.b(source, R.id.video_shadow_rounded_imageview, "field '_shadowRoundedImageView'", ImageView.class);
    target._shadowRoundedChallengeImageView = Utils.b(source, R.id.video_shadow_rounded_challenge_imageview, "field '_shadowRoundedChallengeImageView'", ImageView.class);
    target._geoBlockTextView = Utils.b(source, R.id.video_geoblock_textview, "field '_geoBlockTextView'", TextView.class);
    // _mediaView and _challengeImageLayout are looked up with findRequiredView alone, so they are
    // held as plain View rather than a specific widget type; ButterKnife's findRequiredView throws
    // when the id is missing from source.
    target._mediaView = Utils.findRequiredView(source, R.id.video_media_layout, "field '_mediaView'");
    target._challengeImageLayout = Utils.findRequiredView(source, R.id.challenge_image_layout, "field '_challengeImageLayout'");
    target._challengeImageImageView = Utils.b(source, R.id.challenge_image_imageview, "field '_challengeImageImageView'", ImageView.class);
    target._challengeTapeImageView = Utils.b(source, R.id.challenge_image_tape_imageview, "field '_challengeTapeImageView'", ImageView.class);
    target._brickLoadingAnimationView = Utils.b(source, R.id.brick_loading_view, "field '_brickLoadingAnimationView'", BrickLoadingAnimationView.class);
  }

  @Override
  public void unbind() {
    FullscreenVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws IllegalStateException
    // instead of silently clearing the fields twice.
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be garbage-collected even if the
    // fragment object itself lives on.
    target._videoSurfaceView = null;
    target._posterImageImageView = null;
    target._playIconImageView = null;
    target._shadowRoundedImageView = null;
    target._shadowRoundedChallengeImageView = null;
    target._geoBlockTextView = null;
    target._mediaView = null;
    target._challengeImageLayout = null;
    target._challengeImageImageView = null;
    target._challengeTapeImageView = null;
    target._brickLoadingAnimationView = null;
  }
}
