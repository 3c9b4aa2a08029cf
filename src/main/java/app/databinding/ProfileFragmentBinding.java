/*
 * Binds a profile screen. An OwnProfileViewModel and an image loader drive the header title, two
 * avatar images, a verified badge, an icon and the colors of the tabs, app bar, divider, pager and
 * edit icon. Five LiveData fields of the view model are observed at local field ids 0 to 4. Their
 * emissions, the two setters and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings then re-reads only the inputs behind set bits, re-registers each LiveData it
 * reads and updates just the views that depend on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.imageloading.ImageLoader;
import app.profile.OwnProfileViewModel;
import app.profile.color.ProfileColor;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.google.android.material.appbar.AppBarLayout;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.profile.ContentClickableImageView;
import com.alnolin.common.legolife.ui.views.CollapsibleToolbar;
import feed.model.ProfileImageUiModel;

public final class ProfileFragmentBinding extends ProfileTabsBinding {

  /**
   * Bit map: 0x1 avatarUri, 0x2 displayName, 0x4 profileColorState, 0x8 avatarUriAlt and 0x10
   * codeOfConductIconFlow, each set by a LiveData emission; 0x20 loader set, 0x40 view model set,
   * 0x80 full invalidation.
   */
  public long dirtyFlags = -1;

  public static final SparseIntArray viewIdIndexes;

  static {
    // Views reached by id rather than by binding tag fill slots 16 to 21 of the 22-slot array;
    // they are passed to the super constructor but never bound here.
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.motion_layout, 16);
    viewIdIndexes.put(R.id.edit, 17);
    viewIdIndexes.put(R.id.settings, 18);
    viewIdIndexes.put(R.id.filters, 19);
    viewIdIndexes.put(R.id.navigation_menu, 20);
    viewIdIndexes.put(R.id.safety_reminder, 21);
  }

  public ProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdIndexes));
  }

  private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of local field ids for LiveData observers, matching ids 0 to 4 used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 5
        , (RadioButton) bindings[8]
        , (AppBarLayout) bindings[1]
        , (RadioButton) bindings[9]
        , (ImageView) bindings[7]
        , (ImageView) bindings[17]
        , (RadioButton) bindings[11]
        , (View) bindings[14]
        , (HorizontalScrollView) bindings[19]
        , (RadioButton) bindings[10]
        , (RadioButton) bindings[12]
        , (CollapsibleToolbar) bindings[16]
        , (TextView) bindings[2]
        , (RadioGroup) bindings[20]
        , (SwipeLockableViewPager) bindings[15]
        , (ImageView) bindings[3]
        , (ContentClickableImageView) bindings[4]
        , (ChildSafetyReminderView) bindings[21]
        , (RadioButton) bindings[13]
        , (ImageView) bindings[18]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        );
    // Binding tags were used by mapBindings to place these sixteen views (slots 0 to 15) and are
    // cleared here.
    this.profileTabLeft.setTag(null);
    this.appBarLayout.setTag(null);
    this.profileTabRight.setTag(null);
    this.avatarImage.setTag(null);
    this.settingsTabButton.setTag(null);
    this.tabDivider.setTag(null);
    this.firstRadioButton.setTag(null);
    this.secondRadioButton.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.headerTitle.setTag(null);
    this.profilePager.setTag(null);
    this.editIcon.setTag(null);
    this.clickableAvatar.setTag(null);
    this.moreTabButton.setTag(null);
    this.badgeImageTwo.setTag(null);
    this.badgeImageThree.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // There are no included bindings here, so the own flags alone decide.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only 0x80, which every mask in executeBindings contains, so the next pass rebinds
        // every view.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case must use the same local id as the matching updateLiveDataRegistration call in
    // executeBindings; otherwise an emission would mark the wrong input dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeProfileTabsViewModelAvatarUri((LiveData<ProfileImageUiModel>) object, fieldId);
      case 1 :
        return onChangeProfileTabsViewModelDisplayName((LiveData<String>) object, fieldId);
      case 2 :
        return onChangeProfileTabsViewModelProfileColorState((LiveData<ProfileColor>) object, fieldId);
      case 3 :
        return onChangeProfileTabsViewModelAvatarUriAlt((LiveData<ProfileImageUiModel>) object, fieldId);
      case 4 :
        return onChangeProfileTabsViewModelCodeOfConductIconFlow((LiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProfileTabsViewModelDisplayName(LiveData<String> ProfileTabsViewModelDisplayName, int fieldId) {
    // field id 0 stands for a change of the whole observed value
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x1 is picked up by mask 0xe1, which reloads the clickable avatar.
   */
  private boolean onChangeProfileTabsViewModelAvatarUri(LiveData<ProfileImageUiModel> ProfileTabsViewModelAvatarUri, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 is caught only by mask 0xc4, so a color change repaints the tinted views and nothing
   * else.
   */
  private boolean onChangeProfileTabsViewModelProfileColorState(LiveData<ProfileColor> ProfileTabsViewModelProfileColorState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 reaches only mask 0xd0, which sets the avatarImage icon.
   */
  private boolean onChangeProfileTabsViewModelCodeOfConductIconFlow(LiveData<Integer> ProfileTabsViewModelCodeOfConductIconFlow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 reaches only mask 0xe8, which loads the second badge image.
   */
  private boolean onChangeProfileTabsViewModelAvatarUriAlt(LiveData<ProfileImageUiModel> ProfileTabsViewModelAvatarUriAlt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids other than 8 and 26 return false and leave the binding unchanged.
    if (8 == variableId) {
      setProfileViewState((ImageLoader) variable);
    }
    else if (26 == variableId) {
      setProfileViewModel((OwnProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setProfileViewState(ImageLoader ProfileViewState) {
    // Both avatar loads take the loader, so bit 0x20 sits in masks 0xe1 and 0xe8 and reloads both
    // images with their current LiveData values.
    this.profileViewState = ProfileViewState;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final void setProfileViewModel(OwnProfileViewModel ProfileViewModel) {
    // A new view model sets 0x40, which every mask in executeBindings contains, so all LiveData
    // are re-read and re-registered against the new instance.
    this.profileTabsViewModel = ProfileViewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock; a LiveData emission during binding then sets a fresh bit
      // and schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String profileTabsViewModelProfileColorStateGetValueComSecondaryDarkImageLoaderPlaceholderPrimaryDarkR = null;
    String profileTabsViewModelProfileColorStateGetValueComSecondaryTintStateSecondaryImageLoaderPlaceholderPrimaryDarkR = null;
    String profileTabsViewModelProfileColorStateGetValueComPrimaryBackgroundNullAccentImageLoaderPlaceholderPrimaryDarkR = null;
    String profileTabsViewModelProfileColorStatePrimaryValue = null;
    LiveData<ProfileImageUiModel> profileTabsViewModelAvatarUri = null;
    ProfileImageUiModel profileTabsViewModelAvatarUriValue = null;
    ProfileColor profileTabsViewModelProfileColorStateValue = null;
    String profileTabsViewModelDisplayNameValue = null;
    boolean profileTabsViewModelIsVerifiedValue = false;
    ProfileImageUiModel profileTabsViewModelAvatarUriAltValue = null;
    LiveData<ProfileColor> profileTabsViewModelProfileColorState = null;
    ImageLoader profileViewState = this.profileViewState;
    LiveData<Integer> profileTabsViewModelCodeOfConductIconFlow = null;
    LiveData<ProfileImageUiModel> profileTabsViewModelAvatarUriAlt = null;
    LiveData<String> profileTabsViewModelDisplayName = null;
    OwnProfileViewModel profileTabsViewModel = this.profileTabsViewModel;
    Integer profileTabsViewModelCodeOfConductIconFlowGetValue = null;

    // 0xff covers every bit, so the reads are skipped only when nothing is dirty.
    if ((dirtyFlags & 0xffL) != 0) {

        if ((dirtyFlags & 0xe1L) != 0) {

                // read profileTabsViewModel.avatarUri
                profileTabsViewModelAvatarUri = (profileTabsViewModel != null) ? profileTabsViewModel.avatarUri : null;
                // Points local id 0 at the current view model's LiveData; a null view model passes
                // null, which drops the earlier observer. LiveData is observed only while a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, profileTabsViewModelAvatarUri);

                // The value may be null before the first emission, and that null is passed on to
                // loadCharacterImage.
                profileTabsViewModelAvatarUriValue = (profileTabsViewModelAvatarUri != null) ? profileTabsViewModelAvatarUri.getValue() : null;
        }
        // The title depends only on displayName, so the loader bit 0x20 is left out of this mask.
        if ((dirtyFlags & 0xc2L) != 0) {

                // read profileTabsViewModel.displayName
                profileTabsViewModelDisplayName = (profileTabsViewModel != null) ? profileTabsViewModel.displayName : null;
                updateLiveDataRegistration(1, profileTabsViewModelDisplayName);

                if (profileTabsViewModelDisplayName != null) {
                    profileTabsViewModelDisplayNameValue = profileTabsViewModelDisplayName.getValue();
                }
        }
        // isVerified is a plain field, not a LiveData, so it is refreshed only when the view model
        // is set or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (profileTabsViewModel != null) {
                    // read profileTabsViewModel.isVerified
                    profileTabsViewModelIsVerifiedValue = profileTabsViewModel.isVerified;
                }
        }
        // Mask 0xc4 is a color emission, a new view model or full invalidation.
        if ((dirtyFlags & 0xc4L) != 0) {

                // read profileTabsViewModel.profileColorState
                profileTabsViewModelProfileColorState = (profileTabsViewModel != null) ? profileTabsViewModel.getProfileColorState() : null;
                updateLiveDataRegistration(2, profileTabsViewModelProfileColorState);

                profileTabsViewModelProfileColorStateValue = (profileTabsViewModelProfileColorState != null) ? profileTabsViewModelProfileColorState.getValue() : null;

                // With no color state, all four strings stay null and the adapters receive null.
                if (profileTabsViewModelProfileColorStateValue != null) {
                    profileTabsViewModelProfileColorStateGetValueComSecondaryDarkImageLoaderPlaceholderPrimaryDarkR = profileTabsViewModelProfileColorStateValue.secondaryDark;
                    profileTabsViewModelProfileColorStateGetValueComPrimaryBackgroundNullAccentImageLoaderPlaceholderPrimaryDarkR = profileTabsViewModelProfileColorStateValue.accentDark;
                    profileTabsViewModelProfileColorStateGetValueComSecondaryTintStateSecondaryImageLoaderPlaceholderPrimaryDarkR = profileTabsViewModelProfileColorStateValue.secondary;
                    profileTabsViewModelProfileColorStatePrimaryValue = profileTabsViewModelProfileColorStateValue.primary;
                }
        }
        // Also runs when only the loader changed, since the badge load below needs the current
        // value.
        if ((dirtyFlags & 0xe8L) != 0) {

                // read profileTabsViewModel.avatarUriAlt
                profileTabsViewModelAvatarUriAlt = (profileTabsViewModel != null) ? profileTabsViewModel.avatarUriAlt : null;
                updateLiveDataRegistration(3, profileTabsViewModelAvatarUriAlt);

                profileTabsViewModelAvatarUriAltValue = (profileTabsViewModelAvatarUriAlt != null) ? profileTabsViewModelAvatarUriAlt.getValue() : null;
        }
        // The resource id stays boxed; a null value goes unchanged to setImageResourceIfNotNull.
        if ((dirtyFlags & 0xd0L) != 0) {

                // read profileTabsViewModel.codeOfConductIconFlow
                profileTabsViewModelCodeOfConductIconFlow = (profileTabsViewModel != null) ? profileTabsViewModel.codeOfConductIconFlow : null;
                updateLiveDataRegistration(4, profileTabsViewModelCodeOfConductIconFlow);

                profileTabsViewModelCodeOfConductIconFlowGetValue = (profileTabsViewModelCodeOfConductIconFlow != null) ? profileTabsViewModelCodeOfConductIconFlow.getValue() : null;
        }
    }
    // Radio buttons get secondary as the first argument and accentDark as the second; the app bar
    // uses secondary, the divider accentDark, the pager primary and the edit icon secondaryDark,
    // all as strings.
    if ((dirtyFlags & 0xc4L) != 0) {

        BindingAdapters.setRadioButtonTint(this.profileTabLeft, profileTabsViewModelProfileColorStateGetValueComSecondaryTintStateSecondaryImageLoaderPlaceholderPrimaryDarkR, profileTabsViewModelProfileColorStateGetValueComPrimaryBackgroundNullAccentImageLoaderPlaceholderPrimaryDarkR);
        BindingAdapters.setBackgroundColorHex(this.appBarLayout, profileTabsViewModelProfileColorStateGetValueComSecondaryTintStateSecondaryImageLoaderPlaceholderPrimaryDarkR);
        BindingAdapters.setRadioButtonTint(this.profileTabRight, profileTabsViewModelProfileColorStateGetValueComSecondaryTintStateSecondaryImageLoaderPlaceholderPrimaryDarkR, profileTabsViewModelProfileColorStateGetValueComPrimaryBackgroundNullAccentImageLoaderPlaceholderPrimaryDarkR);
        BindingAdapters.setRadioButtonTint(this.settingsTabButton, profileTabsViewModelProfileColorStateGetValueComSecondaryTintStateSecondaryImageLoaderPlaceholderPrimaryDarkR, profileTabsViewModelProfileColorStateGetValueComPrimaryBackgroundNullAccentImageLoaderPlaceholderPrimaryDarkR);
        BindingAdapters.setBackgroundColorHex(this.tabDivider, profileTabsViewModelProfileColorStateGetValueComPrimaryBackgroundNullAccentImageLoaderPlaceholderPrimaryDarkR);
        BindingAdapters.setRadioButtonTint(this.firstRadioButton, profileTabsViewModelProfileColorStateGetValueComSecondaryTintStateSecondaryImageLoaderPlaceholderPrimaryDarkR, profileTabsViewModelProfileColorStateGetValueComPrimaryBackgroundNullAccentImageLoaderPlaceholderPrimaryDarkR);
        BindingAdapters.setRadioButtonTint(this.secondRadioButton, profileTabsViewModelProfileColorStateGetValueComSecondaryTintStateSecondaryImageLoaderPlaceholderPrimaryDarkR, profileTabsViewModelProfileColorStateGetValueComPrimaryBackgroundNullAccentImageLoaderPlaceholderPrimaryDarkR);
        BindingAdapters.setBackgroundColorHex(this.profilePager, profileTabsViewModelProfileColorStatePrimaryValue);
        BindingAdapters.setColorFilterHex(this.editIcon, profileTabsViewModelProfileColorStateGetValueComSecondaryDarkImageLoaderPlaceholderPrimaryDarkR);
        BindingAdapters.setRadioButtonTint(this.moreTabButton, profileTabsViewModelProfileColorStateGetValueComSecondaryTintStateSecondaryImageLoaderPlaceholderPrimaryDarkR, profileTabsViewModelProfileColorStateGetValueComPrimaryBackgroundNullAccentImageLoaderPlaceholderPrimaryDarkR);
    }
    // Mask 0xd0 covers the icon LiveData, a new view model and full invalidation.
    if ((dirtyFlags & 0xd0L) != 0) {

        ImageBindingAdapters.setImageResourceIfNotNull(this.avatarImage, profileTabsViewModelCodeOfConductIconFlowGetValue);
    }
    // Example: displayName emits, onFieldChange sets 0x2, and of all the masks only 0xc2 matches,
    // so only the header title is rewritten.
    if ((dirtyFlags & 0xc2L) != 0) {

        TextViewBindingAdapter.setText(this.headerTitle, profileTabsViewModelDisplayNameValue);
    }
    // Runs for an avatarUri emission, a new loader, a new view model or full invalidation.
    if ((dirtyFlags & 0xe1L) != 0) {

        ImageBindingAdapters.loadCharacterImage(this.clickableAvatar, profileTabsViewModelAvatarUriValue, profileViewState);
    }
    // Reloads the second badge from avatarUriAlt, even when only the loader was replaced.
    if ((dirtyFlags & 0xe8L) != 0) {

        ImageBindingAdapters.loadRoundHeadAvatar(this.badgeImageTwo, profileTabsViewModelAvatarUriAltValue, profileViewState);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

        // A missing view model leaves the flag false.
        BindingAdapters.setVisibleOrGone(this.badgeImageThree, profileTabsViewModelIsVerifiedValue);
    }
  }
}
