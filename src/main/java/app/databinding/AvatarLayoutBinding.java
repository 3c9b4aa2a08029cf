/*
 * Binds an NpcAuthor and an ImageLoader to an avatar row: an icon loaded from the author's profile
 * image, a divider tinted with the author's primary color, and a label showing the display name
 * with a text color derived from that color. setVariable and setImageLoader store their input, OR
 * a dirty bit and request a rebind. executeBindings reads and clears the bits under the object
 * lock before touching views. The icon reloads for any bit; the divider and label update only for
 * the state or full-rebind bit.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

import app.detail.adapter.FeedItem;
import app.imageloading.ImageLoader;
import app.profile.color.ProfileColor;
import app.ui.binding.BindingAdapters;
import feed.model.ProfileImageUiModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Flag bits: 0x1 is state, 0x2 is the image loader, and 0x4 is a full rebind set by invalidateAll.
 */
public final class AvatarLayoutBinding extends ImageTextBinding2 {
  public long mDirtyFlags = -1L;

  public AvatarLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // No id map is passed, so the four slots (root, divider, icon, label) are filled from the tags
    // the layout puts on bound views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private AvatarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[2]
        , (View) bindings[1]
        , (TextView) bindings[3]
        );
    // Each bound view's layout tag is cleared, and the root is then tagged with this binding so
    // the library can find it from the view.
    iconView.setTag(null);
    divider.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    labelView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 is inside both masks used in executeBindings (0x5 and 0x7), so a full rebind runs every branch.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 24 stores the author under bit 0x1, and id 8 goes through setImageLoader so both paths
    // set bit 0x2. Any other id returns false.
    if (24 == variableId) {
      state = (FeedItem.Author.NpcAuthor) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(24);
      requestRebind();
    }
    else {
      if (8 != variableId) {
        return false;
      }
      setImageLoader((ImageLoader) variable);
    }
    return true;
  }

  @Override
  public final void setImageLoader(ImageLoader viewModel) {
    this.imageLoader = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Because the flags are read and cleared under the lock, a setter that runs during this pass
      // sets a fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    FeedItem.Author.NpcAuthor state = this.state;
    ImageLoader viewModel = this.imageLoader;
    // Example: after only setImageLoader, dirtyFlags is 0x2, so this value is 0x2 and the icon
    // reloads. Since 0x2 & 0x5 is 0, the divider and label keep their values.
    long imageDirtyFlags = 0x7L & dirtyFlags;
    Uri stateProfileImageUri = null;
    String stateDisplayName;
    String stateNpcColorPrimary;

    if (imageDirtyFlags != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        ProfileColor stateNpcColor;
        if (state != null) {
          stateNpcColor = state.getNpcColor();
          stateDisplayName = state.getDisplayName();
        } else {
          stateNpcColor = null;
          stateDisplayName = null;
        }
        if (stateNpcColor != null) {
          stateNpcColorPrimary = stateNpcColor.primary;
        } else {
          stateNpcColorPrimary = null;
        }
      } else {
        stateNpcColorPrimary = null;
        stateDisplayName = null;
      }
      ProfileImageUiModel stateProfileImage;
      // The avatar URI is read even when only the loader changed, so the new loader gets the
      // current image.
      if (state != null) {
        stateProfileImage = state.getAvatarUri();
      } else {
        stateProfileImage = null;
      }
      if (stateProfileImage != null) {
        stateProfileImageUri = stateProfileImage.getUri();
      }
    } else {
      stateNpcColorPrimary = null;
      stateDisplayName = null;
    }
    if (imageDirtyFlags != 0) {
      ImageView iconView = this.iconView;
      androidx.activity.g_2.h(iconView, R.drawable.ic_avatarplaceholder, iconView, stateProfileImageUri, viewModel);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setBackgroundColorHex(divider, stateNpcColorPrimary);
      TextViewBindingAdapter.setText(labelView, stateDisplayName);
      BindingAdapters.setTextColorForBackground(labelView, stateNpcColorPrimary);
    }
  }
}
