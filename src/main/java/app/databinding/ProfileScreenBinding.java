/*
 * Binds the own-profile screen to two variables: an ImageLoader (id 8) and an OwnProfileViewModel
 * (id 26). The model's avatar, color scheme, display name and code-of-conduct icon are LiveData
 * observed in slots 0 to 3. A change in any of them, or a new variable, sets a dirty bit and
 * requests a rebind. executeBindings takes the flags and re-reads only the affected sources. It
 * then tints the tab buttons and colors the backgrounds and edit icon from the profile colors,
 * sets the header title and the two avatar images, and shows or hides the verified badge. Per-view
 * masks keep each change limited to its own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import feed.model.ProfileImageUiModel;
import app.imageloading.ImageLoader;
import app.profile.OwnProfileViewModel;
import app.profile.color.ProfileColor;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager;
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView;
import com.alnolin.common.legolife.ui.interfaces.profile.ContentClickableImageView;

public final class ProfileScreenBinding extends ProfileTabsBinding {

    /**
     * Slots 14 to 21 are found by id. Slots 0 to 13 have no entry here and are read by position in
     * the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 14);
        sViewsWithIds.put(R.id.pager, 15);
        sViewsWithIds.put(R.id.filters, 16);
        sViewsWithIds.put(R.id.navigation_menu, 17);
        sViewsWithIds.put(R.id.guideline, 18);
        sViewsWithIds.put(R.id.edit, 19);
        sViewsWithIds.put(R.id.settings, 20);
        sViewsWithIds.put(R.id.safety_reminder, 21);
    }

    // Pending binding flags; 0 after binding
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slot 0 is the root layout, whose background is set to the secondary profile color.
     */
    public final ConstraintLayout mboundView0;

    /**
     * Holds slot 1, not slot 2, and its background is set to the primary profile color.
     */
    public final ConstraintLayout mboundView2;

    public ProfileScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 22 covers slots 0 to 21 and must stay above the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    /**
     * The order of the views passed to the superclass decides which field each one lands in. Many
     * are RadioButtons or ImageViews, so a swapped slot would compile and bind the wrong view.
     */
    private ProfileScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots registered in executeBindings() (0 to 3); adding a LiveData needs
        // this raised. Three views are passed as null.
        super(bindingComponent, root, 4, (RadioButton) bindings[3]
        , null
        , (RadioButton) bindings[4]
        , (ImageView) bindings[13]
        , (ImageView) bindings[19]
        , (RadioButton) bindings[6]
        , (View) bindings[2]
        , (HorizontalScrollView) bindings[16]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[7]
        , null
        , (TextView) bindings[10]
        , (RadioGroup) bindings[17]
        , (SwipeLockableViewPager) bindings[15]
        , (ImageView) bindings[11]
        , (ContentClickableImageView) bindings[12]
        , (ChildSafetyReminderView) bindings[21]
        , (RadioButton) bindings[8]
        , (ImageView) bindings[20]
        , null
        , (ImageView) bindings[9]
        );
        // The guideline and the space are cast but kept only in locals, so the binding has no
        // fields for them.
        Guideline guideline = (Guideline) bindings[18];
        Space space = (Space) bindings[14];
        // Each view that executeBindings writes to has its tag cleared here, before the first
        // pass.
        this.profileTabLeft.setTag(null);
        this.profileTabRight.setTag(null);
        this.avatarImage.setTag(null);
        this.settingsTabButton.setTag(null);
        this.tabDivider.setTag(null);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.headerTitle.setTag(null);
        this.editIcon.setTag(null);
        this.clickableAvatar.setTag(null);
        this.moreTabButton.setTag(null);
        this.badgeImageThree.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 takes the image loader, id 26 takes the profile model, and any other id returns
        // false.
        if (8 == variableId) {
            setProfileViewState((ImageLoader) variable);
        } else if (26 == variableId) {
            setProfileViewModel((OwnProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit and is part of every mask in executeBindings. The other
            // bits are 0x1 avatar, 0x2 colors, 0x4 display name, 0x8 code-of-conduct icon, 0x10
            // image loader and 0x20 model.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object variable, int index) {
        // id is the slot number passed to updateLiveDataRegistration in executeBindings(), and each slot sets
        // only its own bit; indexes other than 0 and unknown ids change nothing.
        switch (id) {
            case 0: {
                LiveData avatarUri = (LiveData) variable;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData profileColorState = (LiveData) variable;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData displayName = (LiveData) variable;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                LiveData codeOfConductIconFlow = (LiveData) variable;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setProfileViewState(ImageLoader ProfileViewState) {
        // 0x10 appears only in the avatar mask 0x71. A new image loader therefore reloads only the
        // clickable avatar, because 0x10 & 0x62, 0x64, 0x68 and 0x60 are all zero.
        this.profileViewState = ProfileViewState;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setProfileViewModel(OwnProfileViewModel ProfileTabsViewModel) {
        // 0x20 appears in every mask, so a new model re-reads all four LiveData and the verified
        // flag and moves each registration to the new model.
        this.profileTabsViewModel = ProfileTabsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The color strings stay null when there is no color state, and the adapters then receive
        // null.
        String profileColorSecondaryDark = null;
        String profileColorAccentDark = null;
        String profileColorSecondary = null;
        String profileColorPrimary = null;
        ProfileImageUiModel profileTabsViewModelAvatarUriGetValue = null;
        LiveData<ProfileImageUiModel> profileTabsViewModelAvatarUri = null;
        LiveData<ProfileColor> profileTabsViewModelProfileColorState = null;
        ProfileColor profileTabsViewModelProfileColorStateGetValue = null;
        LiveData<String> profileTabsViewModelDisplayName = null;
        String profileTabsViewModelDisplayNameGetValue = null;
        LiveData<Integer> profileTabsViewModelCodeOfConductIconFlow = null;
        Integer profileTabsViewModelCodeOfConductIconFlowGetValue = null;
        boolean profileTabsViewModelIsVerified = false;
        synchronized (this) {
            // The flags are snapshotted and zeroed under the lock, so a change during the pass
            // sets a new bit and triggers another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses the same pair even if a
        // setter runs in between.
        ImageLoader profileViewState = this.profileViewState;
        OwnProfileViewModel profileTabsViewModel = this.profileTabsViewModel;
        // 0x7f is the union of all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x71 is the avatar (0x1), the image loader (0x10), the model (0x20) or a full
            // refresh (0x40). The loader is included because the avatar image needs it.
            if ((dirtyFlags & 0x71L) != 0) {

                    if (profileTabsViewModel != null) {
                        // read profileTabsViewModel.avatarUri
                        profileTabsViewModelAvatarUri = profileTabsViewModel.avatarUri;
                    }
                    // Points slot 0 at the current avatar LiveData. When there is no model, null
                    // is passed and the slot observes nothing.
                    updateLiveDataRegistration(0, profileTabsViewModelAvatarUri);


                    if (profileTabsViewModelAvatarUri != null) {
                        // read profileTabsViewModel.avatarUri.getValue()
                        profileTabsViewModelAvatarUriGetValue = profileTabsViewModelAvatarUri.getValue();
                    }
            }
            // 0x62 is the color state (0x2), the model (0x20) or a full refresh (0x40).
            if ((dirtyFlags & 0x62L) != 0) {

                    if (profileTabsViewModel != null) {
                        // read profileTabsViewModel.profileColorState
                        profileTabsViewModelProfileColorState = profileTabsViewModel.getProfileColorState();
                    }
                    updateLiveDataRegistration(1, profileTabsViewModelProfileColorState);


                    if (profileTabsViewModelProfileColorState != null) {
                        // read profileTabsViewModel.profileColorState.getValue()
                        profileTabsViewModelProfileColorStateGetValue = profileTabsViewModelProfileColorState.getValue();
                    }


                    // All four color strings come from the same ProfileColor. If its value is
                    // null, all four stay null.
                    if (profileTabsViewModelProfileColorStateGetValue != null) {
                        profileColorSecondaryDark = profileTabsViewModelProfileColorStateGetValue.secondaryDark;
                        profileColorAccentDark = profileTabsViewModelProfileColorStateGetValue.accentDark;
                        profileColorSecondary = profileTabsViewModelProfileColorStateGetValue.secondary;
                        profileColorPrimary = profileTabsViewModelProfileColorStateGetValue.primary;
                    }
            }
            // 0x64 is the display name (0x4), the model or a full refresh.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (profileTabsViewModel != null) {
                        // read profileTabsViewModel.displayName
                        profileTabsViewModelDisplayName = profileTabsViewModel.displayName;
                    }
                    updateLiveDataRegistration(2, profileTabsViewModelDisplayName);


                    if (profileTabsViewModelDisplayName != null) {
                        // read profileTabsViewModel.displayName.getValue()
                        profileTabsViewModelDisplayNameGetValue = profileTabsViewModelDisplayName.getValue();
                    }
            }
            // 0x68 is the code-of-conduct icon (0x8), the model or a full refresh.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (profileTabsViewModel != null) {
                        // read profileTabsViewModel.codeOfConductIconFlow
                        profileTabsViewModelCodeOfConductIconFlow = profileTabsViewModel.codeOfConductIconFlow;
                    }
                    updateLiveDataRegistration(3, profileTabsViewModelCodeOfConductIconFlow);


                    if (profileTabsViewModelCodeOfConductIconFlow != null) {
                        // read profileTabsViewModel.codeOfConductIconFlow.getValue()
                        profileTabsViewModelCodeOfConductIconFlowGetValue = profileTabsViewModelCodeOfConductIconFlow.getValue();
                    }
            }
            // isVerified is a plain field with no observable slot. A change to it shows only after
            // a new model or a full refresh, since 0x60 is 0x20 | 0x40.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (profileTabsViewModel != null) {
                        // read profileTabsViewModel.isVerified
                        profileTabsViewModelIsVerified = profileTabsViewModel.isVerified;
                    }
            }
        }
        // The secondary and dark accent colors tint the five tab radio buttons and the settings
        // button and color the divider. Secondary also colors the root background, primary colors
        // only slot 1's background, and dark secondary only tints the edit icon.
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.setRadioButtonTint(this.profileTabLeft, profileColorSecondary, profileColorAccentDark);
            BindingAdapters.setRadioButtonTint(this.profileTabRight, profileColorSecondary, profileColorAccentDark);
            BindingAdapters.setRadioButtonTint(this.settingsTabButton, profileColorSecondary, profileColorAccentDark);
            BindingAdapters.setBackgroundColorHex(this.tabDivider, profileColorAccentDark);
            BindingAdapters.setRadioButtonTint(this.firstRadioButton, profileColorSecondary, profileColorAccentDark);
            BindingAdapters.setRadioButtonTint(this.secondRadioButton, profileColorSecondary, profileColorAccentDark);
            BindingAdapters.setBackgroundColorHex(this.mboundView0, profileColorSecondary);
            BindingAdapters.setBackgroundColorHex(this.mboundView2, profileColorPrimary);
            BindingAdapters.setColorFilterHex(this.editIcon, profileColorSecondaryDark);
            BindingAdapters.setRadioButtonTint(this.moreTabButton, profileColorSecondary, profileColorAccentDark);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // avatarImage receives the code-of-conduct icon value, an Integer that may be null.
            ImageBindingAdapters.setImageResourceIfNotNull(this.avatarImage, profileTabsViewModelCodeOfConductIconFlowGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.headerTitle, profileTabsViewModelDisplayNameGetValue);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            // This call depends on both the avatar value and the image loader, which is why its
            // mask includes 0x10.
            ImageBindingAdapters.loadCharacterImage(this.clickableAvatar, profileTabsViewModelAvatarUriGetValue, profileViewState);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The badge follows isVerified, and it receives false when there is no model.
            BindingAdapters.setVisibleOrGone(this.badgeImageThree, profileTabsViewModelIsVerified);
        }
    }
}
