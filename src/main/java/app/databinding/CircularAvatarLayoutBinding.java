/*
 * Binds a friend item and an image loader onto a layout made of a title TextView and an included
 * circular-avatar binding. Setters and change callbacks record what changed as bits in dirtyFlags
 * and then request a rebind. Those bits are 0x1 for an included-binding change, 0x2 for a new
 * model, 0x4 for a new loader and 0x8 for full invalidation. executeBindings takes and clears the
 * bits, pushes only the affected values into the title and the included binding, and then runs
 * that binding's own pending work.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.imageloading.ImageLoader;
import com.alnolin.common.legolife.R;
import friends.Friend;
import profile.friends.ProfileFriendsAdapter.UiModel.FriendItem;

public final class CircularAvatarLayoutBinding extends ActionSheetBinding {

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8, so the
   * first pass still binds everything.
   */
  public long dirtyFlags = -1;
  public CircularAvatarLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a three-slot array: slot 0 is the root ConstraintLayout, slot 1 the title
    // TextView and slot 2 the included avatar binding declared in includedLayouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, null));
  }

  private CircularAvatarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageBindingBase) bindings[2]
        , (TextView) bindings[1]
        );
    // Links the included binding to this one, so its rebind requests are routed here and
    // executeBindingsOn at the end of executeBindings runs them.
    setContainedBinding(this.actionSheetClose);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.actionSheetTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
      // Pending work in the included binding also counts, since this binding runs it at the end of
      // executeBindings.
      if (actionSheetClose.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    actionSheetClose.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActionSheetClose((ImageBindingBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActionSheetClose(ImageBindingBase ActionSheetClose, int fieldId) {
    // field id 0 stands for a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 matches none of the masks in executeBindings, so this change reaches only the
          // trailing executeBindingsOn call.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarded so that LiveData inside the included layout is observed with the same owner.
      actionSheetClose.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (24 == variableId) {
      setActionSheetModel((FriendItem) variable);
    }
    else if (8 == variableId) {
      setActionSheetState((ImageLoader) variable);
    }
    else {
      // Unknown ids leave the binding untouched and report false to the caller.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setActionSheetState(ImageLoader ActionSheetState) {
    this.actionSheetState = ActionSheetState;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public final void setActionSheetModel(FriendItem ActionSheetModel) {
    this.actionSheetModel = ActionSheetModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter called during binding sets fresh
      // bits and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Friend actionSheetModelData = null;
    int actionSheetModelDataBackgroundColorImageLoaderPlaceholderPrimaryDarkR = 0;
    String actionSheetModelDataDisplayName = null;
    Uri actionSheetModelDataAvatarUri = null;
    FriendItem actionSheetModel = this.actionSheetModel;
    ImageLoader actionSheetState = this.actionSheetState;

    // Mask 0xa is a new model (0x2) or full invalidation (0x8). Example: setActionSheetModel(null)
    // sets 0x2, so the title gets null, the uri null and the resource id 0.
    if ((dirtyFlags & 0xaL) != 0) {

                if (actionSheetModel != null) {
                    // read actionSheetModel.data
                    actionSheetModelData = actionSheetModel.getData();
                }

                if (actionSheetModelData != null) {
                    actionSheetModelDataDisplayName = actionSheetModelData.getDisplayName();
                    actionSheetModelDataAvatarUri = actionSheetModelData.getAvatarUri();
                    actionSheetModelDataBackgroundColorImageLoaderPlaceholderPrimaryDarkR = actionSheetModelData.getBackgroundColor();
                }
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.actionSheetClose.setImageUri(actionSheetModelDataAvatarUri);
        this.actionSheetClose.setImageResId(actionSheetModelDataBackgroundColorImageLoaderPlaceholderPrimaryDarkR);
        TextViewBindingAdapter.setText(this.actionSheetTitle, actionSheetModelDataDisplayName);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // content elevation for the included avatar
        this.actionSheetClose.setAspectRatio(getRoot().getResources().getDimension(R.dimen.content_elevation));
    }
    // Mask 0xc is a new loader (0x4) or full invalidation (0x8).
    if ((dirtyFlags & 0xcL) != 0) {

        this.actionSheetClose.setImageModel(actionSheetState);
    }
    executeBindingsOn(actionSheetClose);
  }
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  static {
    // Three slots to match mapBindings; setIncludes says the view at slot 0 holds one include of
    // view_circular_avatar, whose binding goes to slot 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    String[] includeLayoutArray3 = {
        "view_circular_avatar"};
    includedLayouts.setIncludes(0,
        includeLayoutArray3,
        new int[]{2},
        new int[]{R.layout.view_circular_avatar});
  }
}
