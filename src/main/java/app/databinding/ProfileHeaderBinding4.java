/*
 * Binds an OtherUserProfileViewModel and an ImageLoader to a profile header: app bar, filter
 * radios, friendship-state layout, name, content-action view, pager and three images. The view
 * model exposes seven LiveData values; executeBindings fetches each one whose own bit, the profile
 * bit or the full-rebind bit is set, re-registers it in its slot so later value changes reach
 * onFieldChange, and then pushes the value to its views. The color LiveData feeds six views at
 * once, while the loader reaches only the two image loads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager;
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout;
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import com.alnolin.common.legolife.ui.views.CollapsibleToolbar;
import app.imageloading.ImageLoader;
import app.profile.color.ProfileColor;
import app.profile.friends.OtherUserProfileViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import feed.model.ProfileImageUiModel;

public final class ProfileHeaderBinding4 extends ProfileHeaderBinding3 {
  public static final SparseIntArray sViewsWithIds;
  static {
    // These views are found by id and fill indexes 11 to 15 of the mapped array; only some of them
    // are passed to the base.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.motion_layout, 11);
    sViewsWithIds.put(R.id.up_navigation, 12);
    sViewsWithIds.put(R.id.filters, 13);
    sViewsWithIds.put(R.id.navigation_menu, 14);
    sViewsWithIds.put(R.id.filter_decoration, 15);
  }
  /**
   * Bits: 0x1 avatar, 0x2 userLiveData, 0x4 banner, 0x8 visibleFriendshipState, 0x10 name, 0x20
   * friendshipState, 0x40 errorLiveData, 0x80 state, 0x100 profile, 0x200 full rebind. Every bit
   * starts set until invalidateAll() in the constructor narrows the value to 0x200.
   */
  public long mDirtyFlags = -1L;

  /**
   * Public entry point; it maps the layout once and delegates to the private constructor.
   */
  public ProfileHeaderBinding4(final DataBindingComponent bindingComponent, final View root) {
    // Sixteen slots: 0 is the root CoordinatorLayout, 1 to 10 the views whose tags are cleared
    // below, and 11 to 15 the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  // Maps the layout's views once and hands them to the base binding.
  private ProfileHeaderBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The 7 equals the number of watched slots, 0 to 6, used in onFieldChange() and executeBindings(). Keep them in step.
    super(bindingComponent, root, 7
        , (android.widget.RadioButton) bindings[8]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.RadioButton) bindings[9]
        , (android.view.View) bindings[15]
        , (android.widget.HorizontalScrollView) bindings[13]
        , (com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout) bindings[6]
        , (com.alnolin.common.legolife.ui.views.CollapsibleToolbar) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView) bindings[7]
        , (com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[12]
        );
    // Clears the tags that were used to locate views 0 to 10 during mapping.
    this.appBar.setTag(null);
    this.firstRadio.setTag(null);
    this.secondRadio.setTag(null);
    this.friendshipState.setTag(null);
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.contentAction.setTag(null);
    this.pager.setTag(null);
    this.image1.setTag(null);
    this.image2.setTag(null);
    this.image3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs last so the first pass sees every view already assigned.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x200 is part of every mask in executeBindings(), so the first pass reads all seven LiveData values and
        // sets every bound view.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Stays true from any setter, handler or invalidateAll call until the next
            // executeBindings clears the flags.
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Each case index must equal the slot passed to updateLiveDataRegistration() in executeBindings() for the same LiveData. Each handler
    // owns one bit, from 0x1 to 0x40.
    switch (localFieldId) {
      case 0 :
        return onChangeProfileAvatarLiveData((androidx.lifecycle.LiveData<feed.model.ProfileImageUiModel>) object, fieldId);
      case 1 :
        return onChangeProfileUserLiveData((androidx.lifecycle.LiveData<app.profile.color.ProfileColor>) object, fieldId);
      case 2 :
        return onChangeProfileBannerLiveData((androidx.lifecycle.LiveData<feed.model.ProfileImageUiModel>) object, fieldId);
      case 3 :
        return onChangeProfileVisibleFriendshipState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeProfileNameLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeProfileFriendshipStateLiveData((androidx.lifecycle.LiveData<com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout.FriendshipState>) object, fieldId);
      case 6 :
        return onChangeProfileErrorLiveData((androidx.lifecycle.LiveData<com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel.Action>) object, fieldId);
    }
    return false;
  }

  /**
   * Bit 0x1 makes the next pass reload image2 from the avatar value.
   */
  private boolean onChangeProfileAvatarLiveData(final androidx.lifecycle.LiveData<feed.model.ProfileImageUiModel> ProfileAvatarLiveData, final int fieldId) {
    // A fieldId of 0 is the whole-value change a LiveData listener reports; the bit is ORed in
    // under the lock so a pass already running keeps its copy and the next pass sees the change.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 re-runs every color binding: both radios, the app bar, the friendship layout, the
   * pager and image1.
   */
  private boolean onChangeProfileUserLiveData(final androidx.lifecycle.LiveData<app.profile.color.ProfileColor> ProfileUserLiveData, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 reloads only image3 from the banner value.
   */
  private boolean onChangeProfileBannerLiveData(final androidx.lifecycle.LiveData<feed.model.ProfileImageUiModel> ProfileBannerLiveData, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 updates only contentAction's visibility.
   */
  private boolean onChangeProfileVisibleFriendshipState(final androidx.lifecycle.LiveData<java.lang.Boolean> ProfileVisibleFriendshipState, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 resets only the title text.
   */
  private boolean onChangeProfileNameLiveData(final androidx.lifecycle.LiveData<java.lang.String> ProfileNameLiveData, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 pushes only a new state to the friendship layout.
   */
  private boolean onChangeProfileFriendshipStateLiveData(final androidx.lifecycle.LiveData<com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout.FriendshipState> ProfileFriendshipStateLiveData, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40 passes only the new Action value to the friendship layout's setIsLoading.
   */
  private boolean onChangeProfileErrorLiveData(final androidx.lifecycle.LiveData<com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel.Action> ProfileErrorLiveData, final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Id 8 routes to setState and 26 to setProfile; any other id returns false.
    switch(variableId) {
        case 8 :
          setState((app.imageloading.ImageLoader) variable);
          return true;
        case 26 :
          setProfile((app.profile.friends.OtherUserProfileViewModel) variable);
          return true;
        default:
    }
    return false;
  }

  @Override
  public final void setState(final app.imageloading.ImageLoader state) {
    this.mState = state;
    // 0x80 appears only in the avatar and banner masks, 0x381 and 0x384, so a new loader reloads
    // just image2 and image3 without re-reading the other LiveData values.
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final void setProfile(final OtherUserProfileViewModel profile) {
    this.mProfile = profile;
    synchronized(this) {
        // 0x100 is in every mask in executeBindings(), so a new profile makes executeBindings() re-read and re-watch all seven
        // LiveData values.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock; bits that handlers set during this pass stay in
    // mDirtyFlags for the following pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    final app.imageloading.ImageLoader state = this.mState;
    final app.profile.friends.OtherUserProfileViewModel profile = this.mProfile;
    // Locals start as null or false, which is what the views receive when profile or the matching
    // LiveData is null.
    ProfileImageUiModel avatarLiveDataD = null;
    ProfileColor userLiveDataD = null;
    java.lang.String userLiveDataDA = null;
    java.lang.String userLiveDataDB = null;
    java.lang.String userLiveDataDC = null;
    java.lang.String userLiveDataDE = null;
    ProfileImageUiModel bannerLiveDataD = null;
    boolean visibleFriendshipState = false;
    java.lang.String nameLiveDataD = null;
    com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout.FriendshipState friendshipStateLiveDataD = null;
    FriendshipStateViewModel.Action errorLiveDataD = null;

    // Example: flags 0x80 after setState; 0x80 & 0x381 is nonzero, so the avatar is re-read and
    // re-registered, while 0x80 & 0x302 is 0, so the colors are skipped.
    if ((dirtyFlags & 0x381L) != 0) {
        final androidx.lifecycle.LiveData<feed.model.ProfileImageUiModel> profileAvatarLiveData = profile != null ? profile.getAvatarLiveData() : null;
        // Registering a null LiveData drops any earlier observer in slot 0, so a cleared profile
        // stops updates from the old one.
        updateLiveDataRegistration(0, profileAvatarLiveData);
        avatarLiveDataD = profileAvatarLiveData != null ? profileAvatarLiveData.getValue() : null;
    }
    if ((dirtyFlags & 0x302L) != 0) {
        final androidx.lifecycle.LiveData<app.profile.color.ProfileColor> profileUserLiveData = profile != null ? profile.getUserLiveData() : null;
        updateLiveDataRegistration(1, profileUserLiveData);
        userLiveDataD = profileUserLiveData != null ? profileUserLiveData.getValue() : null;
        // A null color leaves all four hex strings null, and the friendship layout's
        // setProfileColor also receives null.
        if (userLiveDataD != null) {
            userLiveDataDC = userLiveDataD.secondaryDark;
            userLiveDataDE = userLiveDataD.accentDark;
            userLiveDataDB = userLiveDataD.secondary;
            userLiveDataDA = userLiveDataD.primary;
        }
    }
    if ((dirtyFlags & 0x384L) != 0) {
        final androidx.lifecycle.LiveData<feed.model.ProfileImageUiModel> profileBannerLiveData = profile != null ? profile.getBannerLiveData() : null;
        updateLiveDataRegistration(2, profileBannerLiveData);
        bannerLiveDataD = profileBannerLiveData != null ? profileBannerLiveData.getValue() : null;
    }
    if ((dirtyFlags & 0x308L) != 0) {
        final androidx.lifecycle.LiveData<java.lang.Boolean> profileVisibleFriendshipState = profile != null ? profile.getVisibleFriendshipState() : null;
        updateLiveDataRegistration(3, profileVisibleFriendshipState);
        // safeUnbox turns a null value into false before it reaches setActionVisibility.
        visibleFriendshipState = ViewDataBinding.safeUnbox(profileVisibleFriendshipState != null ? profileVisibleFriendshipState.getValue() : null);
    }
    if ((dirtyFlags & 0x310L) != 0) {
        final androidx.lifecycle.LiveData<java.lang.String> profileNameLiveData = profile != null ? profile.getNameLiveData() : null;
        updateLiveDataRegistration(4, profileNameLiveData);
        nameLiveDataD = profileNameLiveData != null ? profileNameLiveData.getValue() : null;
    }
    if ((dirtyFlags & 0x320L) != 0) {
        final androidx.lifecycle.LiveData<com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout.FriendshipState> profileFriendshipStateLiveData = profile != null ? profile.getFriendshipStateLiveData() : null;
        updateLiveDataRegistration(5, profileFriendshipStateLiveData);
        friendshipStateLiveDataD = profileFriendshipStateLiveData != null ? profileFriendshipStateLiveData.getValue() : null;
    }
    if ((dirtyFlags & 0x340L) != 0) {
        final androidx.lifecycle.LiveData<com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel.Action> profileErrorLiveData = profile != null ? profile.getErrorLiveData() : null;
        updateLiveDataRegistration(6, profileErrorLiveData);
        errorLiveDataD = profileErrorLiveData != null ? profileErrorLiveData.getValue() : null;
    }

    // The secondary color tints both radios and the app bar, with accentDark as the radios' second
    // color; primary colors the pager and secondaryDark filters image1.
    if ((dirtyFlags & 0x302L) != 0) {
        BindingAdapters.setRadioButtonTint(this.firstRadio, userLiveDataDB, userLiveDataDE);
        BindingAdapters.setBackgroundColorHex(this.appBar, userLiveDataDB);
        BindingAdapters.setRadioButtonTint(this.secondRadio, userLiveDataDB, userLiveDataDE);
        this.friendshipState.setProfileColor(userLiveDataD);
        BindingAdapters.setBackgroundColorHex(this.pager, userLiveDataDA);
        BindingAdapters.setColorFilterHex(this.image1, userLiveDataDC);
    }
    // The friendship layout gets color, then the loading value, then state, each only when its own
    // bit, 0x100 or 0x200 is set.
    if ((dirtyFlags & 0x340L) != 0) {
        this.friendshipState.setIsLoading(errorLiveDataD);
    }
    if ((dirtyFlags & 0x320L) != 0) {
        this.friendshipState.setState(friendshipStateLiveDataD);
    }
    if ((dirtyFlags & 0x310L) != 0) {
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
        TextViewBindingAdapter.setText(this.titleText, nameLiveDataD);
    }
    if ((dirtyFlags & 0x308L) != 0) {
        this.contentAction.setActionVisibility(visibleFriendshipState);
    }
    // Only the two image loads take state, so these are the blocks that 0x80 reaches.
    if ((dirtyFlags & 0x381L) != 0) {
        ImageBindingAdapters.loadCharacterImage(this.image2, avatarLiveDataD, state);
    }
    if ((dirtyFlags & 0x384L) != 0) {
        ImageBindingAdapters.loadRoundHeadAvatar(this.image3, bannerLiveDataD, state);
    }
  }
}
