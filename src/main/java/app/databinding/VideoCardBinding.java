/*
 * Locates the views of a video post card and hands most of them to the superclass. Only the footer
 * and the root have their layout tags cleared. Invalidation and binding share one flag, 0x1:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnolin.common.legolife.R;

/**
 * No variables. Sixteen views are handed to FeedPostBinding2, and none are rebound later because executeBindings()
 * only clears flags.
 */
public final class VideoCardBinding extends FeedPostBinding2 {

  /**
   * Seventeen views are found by id in slots 2 to 18. Slots 0 and 1 are the root and the footer,
   * found by layout tags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_card, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.group_banner, 4);
    sViewsWithIds.put(R.id.avatar, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.header_space, 7);
    sViewsWithIds.put(R.id.video_image_container, 8);
    sViewsWithIds.put(R.id.video_thumbnail, 9);
    sViewsWithIds.put(R.id.hub_campaign_indicator, 10);
    sViewsWithIds.put(R.id.actions_container, 11);
    sViewsWithIds.put(R.id.title, 12);
    sViewsWithIds.put(R.id.description, 13);
    sViewsWithIds.put(R.id.like_button, 14);
    sViewsWithIds.put(R.id.likes_count, 15);
    sViewsWithIds.put(R.id.comment_button, 16);
    sViewsWithIds.put(R.id.comment_count, 17);
    sViewsWithIds.put(R.id.favorite_button, 18);
  }

  public VideoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // Nineteen slots: the two tagged views plus the seventeen id-mapped ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private VideoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 8, the video image container, is located but not passed on, so this binding keeps no
    // reference to it.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.Space) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        );
    // Only tagged views need their tag cleared. The views found by id carried none.
    this.footerLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so the library can find it from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 makes hasPendingBindings() return true until the next executeBindings() clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
}

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // this layout binds no variables
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing the flag is all a pass does.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): null
  flag mapping end*/
}
