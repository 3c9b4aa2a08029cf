/*
 * Looks up FollowButtonView's child views in an inflated hierarchy, assigns them to its fields and
 * routes the follow button's clicks to submit. unbind clears those fields and the click listener,
 * and it may run only once.
 */
package com.alnolin.common.legolife.ui.interfaces.reactions;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class FollowButtonView_ViewBinding implements Unbinder {
  private FollowButtonView target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View followButton;

  public FollowButtonView_ViewBinding(final FollowButtonView target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent, and the description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.reactions_follow_button, "field '_followImageButton' and method 'submit'");
    target._followImageButton = Utils.castView(view, R.id.reactions_follow_button, "field '_followImageButton'", ImageButton.class);
    followButton = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    target._reactionsJoin = Utils.findRequiredViewAsType(source, R.id.reactions_join_rotate, "field '_reactionsJoin'", ImageView.class);
    target._reactionsStatePlaceholder = Utils.findRequiredViewAsType(source, R.id.reactions_state_placeholder, "field '_reactionsStatePlaceholder'", ImageView.class);
    target._reactionsJoined = Utils.findRequiredViewAsType(source, R.id.reactions_joined, "field '_reactionsJoined'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowButtonView target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._followImageButton = null;
    target._reactionsJoin = null;
    target._reactionsStatePlaceholder = null;
    target._reactionsJoined = null;

    // Removing the listener drops the anonymous class's hold on the view.
    followButton.setOnClickListener(null);
    followButton = null;
  }
}
