/*
 * Binds a content feed card whose root layout includes a circular avatar layout, and hands binding
 * work to that included binding. Construction maps fourteen views by id and include position,
 * registers the avatar as a contained binding and triggers a full rebind. Only the avatar's own
 * changes and a full invalidation mark this binding dirty. executeBindings then styles the avatar
 * on a full rebind and always runs the avatar binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;
import androidx.appcompat.content.res.AppCompatResources;

public final class ContentCardBinding3 extends FeedItemBinding8 {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    String[] layouts = new String[]{"view_circular_avatar"};
    // The include table is sized for fourteen bindings. It declares that slot 1, inside root slot
    // 0, is the view_circular_avatar layout, so mapBindings creates a child binding there instead
    // of a plain view.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.view_circular_avatar});
    // Each entry maps a view id to its slot in the bindings array, and the private constructor
    // casts the slots by position. Changing a slot number here needs the same change in those
    // casts.
    viewIdMap.put(R.id.image, 2);
    viewIdMap.put(R.id.username, 3);
    viewIdMap.put(R.id.action_view, 4);
    viewIdMap.put(R.id.image_space, 5);
    viewIdMap.put(R.id.bottom_section, 6);
    viewIdMap.put(R.id.title, 7);
    viewIdMap.put(R.id.description, 8);
    viewIdMap.put(R.id.favorite_button, 9);
    viewIdMap.put(R.id.like_button, 10);
    viewIdMap.put(R.id.likes_count, 11);
    viewIdMap.put(R.id.comment_button, 12);
    viewIdMap.put(R.id.comment_count, 13);
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll narrows it to bit 2 (full
   * rebind). Avatar changes set bit 1.
   */
  public long dirtyFlags = -1L;

  public ContentCardBinding3(@NonNull final DataBindingComponent component, @NonNull final View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 14, sIncludes, viewIdMap));
  }

  private ContentCardBinding3(final DataBindingComponent component, final View root, final Object[] bindings) {
    super(component, root,
        (ContentActionView) bindings[4],
        (ImageBindingBase) bindings[1],
        (ConstraintLayout) bindings[6],
        (ImageView) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[8],
        (ImageView) bindings[9],
        (RotatableMediaView) bindings[2],
        (LikeButtonView) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[7],
        (TextView) bindings[3]);
    // The cast fails at once if slot 5 is not a Space; the view is not kept.
    Space space = (Space) bindings[5];
    // The avatar binding is registered as contained, so it is rebound through this binding rather
    // than on its own.
    this.setContainedBinding(this.actionSheetButton);
    ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tag removes the marker that mapBindings used to find the view.
    mboundView0.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    // This binding's own flags are checked under the lock first. If they are clean, the answer
    // comes from the included avatar binding.
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    if (this.actionSheetButton.hasPendingBindings()) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    // The child binding is invalidated too, so a full rebind also refreshes all of the avatar's
    // binding expressions.
    this.actionSheetButton.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as handled without storing anything.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included avatar binding; any other id is ignored.
    switch (localFieldId) {
      case 0:
        return this.onChangeAvatar((ImageBindingBase) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeAvatar(ImageBindingBase Avatar, int fieldId) {
    // Field id 0 stands for a change of the whole object, and only that id sets bit 1. Returning
    // true asks for a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1;
        return true;
      }
    } else {
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0L;
    // Flags are copied and cleared together under the lock, so changes that arrive during the bind
    // are kept for the next pass. Example: a pass with flags 2 styles the avatar, while a pass
    // with flags 1 skips the styling and only runs the child's bindings.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    if ((dirtyFlags & 2L) != 0L) {
      this.actionSheetButton.setAspectRatio(getRoot().getResources().getDimension(R.dimen.high_elevation));
      this.actionSheetButton.setPlaceholder(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ripple_circle));
    }

    // Runs even when no flag of this binding is set, because the avatar may have pending changes
    // of its own.
    executeBindingsOn(this.actionSheetButton);
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so lifecycle-aware observation in the avatar follows the same
    // lifecycle.
    this.actionSheetButton.setLifecycleOwner(lifecycleOwner);
  }

}
