/*
 * Binds an OtherUserProfileViewModel, set with setProfile, and an ImageLoader, set with setState,
 * to a profile header: two radio buttons, a friendship state layout, a title, a content action
 * view, two images and two coloured backgrounds. Six LiveData values from the view model are
 * observed in slots 0 to 5. Observer callbacks, both setters and invalidateAll only set bits in
 * mDirtyFlags and request a rebind; executeBindings later snapshots the flags, re-reads the
 * LiveData whose masks match, re-registers their observers and writes the results to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.imageloading.ImageLoader;
import app.profile.color.ProfileColor;
import app.profile.friends.OtherUserProfileViewModel;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.profile.SwipeLockableViewPager;
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout;
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel;
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView;
import feed.model.ProfileImageUiModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FriendshipProfileBinding extends ProfileHeaderBinding3  {

    /**
     * Views that need only a reference; their bindings indexes start at 9, after the tagged views
     * at 0 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.pager, 10);
        sViewsWithIds.put(R.id.filter_decoration, 11);
        sViewsWithIds.put(R.id.filters, 12);
        sViewsWithIds.put(R.id.navigation_menu, 13);
        sViewsWithIds.put(R.id.up_navigation, 14);
        sViewsWithIds.put(R.id.guideline, 15);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x100; guarded by
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    /**
     * Inner ConstraintLayout, whose background comes from the profile's primary colour.
     */
    public final ConstraintLayout mboundView1;

    public FriendshipProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: tagged views at 0 to 8 and the id-mapped views at 9 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    /**
     * Three superclass view parameters are passed null, so those superclass fields stay null for
     * this layout.
     */
    private FriendshipProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots and matches localFieldId 0–5 in onFieldChange(). Slots 9
        // and 15 are not passed on.
        super(bindingComponent, root, 6
                , (RadioButton) bindings[2]
                , null
                , (RadioButton) bindings[3]
                , (View) bindings[11]
                , (HorizontalScrollView) bindings[12]
                , (FriendshipStateLayout) bindings[7]
                , null
                , (TextView) bindings[4]
                , (ContentActionView) bindings[8]
                , (SwipeLockableViewPager) bindings[10]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , null
                , (ImageView) bindings[14]);
        // The tags that mapBindings used to locate views are cleared once the views are held in
        // fields.
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.friendshipState.setTag(null);
        // The two ConstraintLayouts have no superclass field, so this class stores them itself.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.contentAction.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        // Storing the binding on the root lets it be found from the view later.
        root.setTag(R.id.dataBinding, this);
        // Ensures the first pass reads every LiveData and writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and observer handlers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask the pass tests, so all six LiveData are re-read. Example:
                // 0x100 & 0x182 = 0x100, which is non-zero, so the colour block runs.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here, so several changes before it runs
        // share one pass.
        requestRebind();
    }

    /**
     * Slot numbers match the first argument of each updateLiveDataRegistration call in
     * executeBindings; returning true makes the base class request a rebind, and an unknown slot
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileAvatarLiveData((LiveData<ProfileImageUiModel>) object, fieldId);
            case 1 :
                return onChangeProfileUserLiveData((LiveData<ProfileColor>) object, fieldId);
            case 2 :
                return onChangeProfileVisibleFriendshipState((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeProfileNameLiveData((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeProfileFriendshipStateLiveData((LiveData<FriendshipStateLayout.FriendshipState>) object, fieldId);
            case 5 :
                return onChangeProfileErrorLiveData((LiveData<FriendshipStateViewModel.Action>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0, and other ids are ignored. Bit 0x1 is only in mask
     * 0x1c1, so only the character image reloads.
     */
    private boolean onChangeProfileAvatarLiveData(LiveData<ProfileImageUiModel> ProfileAvatarLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in mask 0x182, so a colour change re-tints both radio buttons, both
     * backgrounds, image1 and the friendship state layout, and nothing else.
     */
    private boolean onChangeProfileUserLiveData(LiveData<ProfileColor> ProfileUserLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the contentAction visibility, through mask 0x184.
     */
    private boolean onChangeProfileVisibleFriendshipState(LiveData<Boolean> ProfileVisibleFriendshipState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only the title text, through mask 0x188.
     */
    private boolean onChangeProfileNameLiveData(LiveData<String> ProfileNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only friendshipState.setState, through mask 0x190.
     */
    private boolean onChangeProfileFriendshipStateLiveData(LiveData<FriendshipStateLayout.FriendshipState> ProfileFriendshipStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only friendshipState.setIsLoading, through mask 0x1a0.
     */
    private boolean onChangeProfileErrorLiveData(LiveData<FriendshipStateViewModel.Action> ProfileErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Variable id 8 goes to setState and 26 to setProfile; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setState((ImageLoader) variable);
        }
        else if (26 == variableId) {
            setProfile((OtherUserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is only in mask 0x1c1, so a new image loader reloads the character image but
     * re-reads no other LiveData.
     */
    @Override
    public void setState(ImageLoader Value) {
        this.mState = Value;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding that variable 8 changed; the views update only in the
        // scheduled pass.
        notifyPropertyChanged(8);
        requestRebind();
    }
    /**
     * Bit 0x80 is in every mask, so a new view model, or null, re-reads all six LiveData and moves
     * each observer slot to the new object; with null every value becomes null or false.
     */
    @Override
    public void setProfile(OtherUserProfileViewModel Value) {
        this.mProfile = Value;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change reported while views are being written
        // sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals so the whole pass uses one pair of references.
        ImageLoader state = mState;
        OtherUserProfileViewModel profile = mProfile;
        // 0x1ff covers all nine flags; with none set nothing is read or written. Each block below
        // starts its locals at null or false, which is what the views receive when the profile or
        // a LiveData is missing.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // read profile.avatarLiveData
            LiveData<ProfileImageUiModel> profileAvatarLiveData = null;
            // read profile.avatarLiveData.getValue()
            ProfileImageUiModel profileAvatarLiveDataGetValue = null;
            // 0x1c1 is avatar, state, profile or invalidate all. The avatar is re-read even when
            // only state changed, because loadCharacterImage below needs both values in the same
            // pass.
            if ((dirtyFlags & 0x1c1L) != 0) {
                if(profile != null) {
                    // read profile.avatarLiveData
                    profileAvatarLiveData = profile.getAvatarLiveData();
                }
                // Registering a null LiveData clears slot 0, so a previous profile's avatar stops
                // triggering rebinds.
                updateLiveDataRegistration(0, profileAvatarLiveData);


                if (profileAvatarLiveData != null) {
                    // read profile.avatarLiveData.getValue()
                    profileAvatarLiveDataGetValue = profileAvatarLiveData.getValue();
                }
            }
            // read profile.userLiveData
            LiveData<ProfileColor> profileUserLiveData = null;
            // read profile.userLiveData.getValue()
            ProfileColor profileUserLiveDataGetValue = null;
            // read profileUserLiveData.getValue().secondaryDark
            String profileUserLiveDataGetValueSecondaryDark = null;
            // read profileUserLiveData.getValue().accentDark
            String profileUserLiveDataGetValueAccentDark = null;
            // read profileUserLiveData.getValue().secondary
            String profileUserLiveDataGetValueSecondary = null;
            // read profileUserLiveData.getValue().primary
            String profileUserLiveDataGetValuePrimary = null;
            // Mask 0x182 covers colours, profile or invalidate all; all four colour strings come
            // from one ProfileColor value.
            if ((dirtyFlags & 0x182L) != 0) {
                if(profile != null) {
                    // read profile.userLiveData
                    profileUserLiveData = profile.getUserLiveData();
                }
                updateLiveDataRegistration(1, profileUserLiveData);


                if (profileUserLiveData != null) {
                    // read profile.userLiveData.getValue()
                    profileUserLiveDataGetValue = profileUserLiveData.getValue();
                }


                // A null ProfileColor leaves all four strings null, and friendshipState then
                // receives the null object itself.
                if (profileUserLiveDataGetValue != null) {
                    // read profile.userLiveData.getValue().secondaryDark
                    profileUserLiveDataGetValueSecondaryDark = profileUserLiveDataGetValue.secondaryDark;
                    // read profile.userLiveData.getValue().accentDark
                    profileUserLiveDataGetValueAccentDark = profileUserLiveDataGetValue.accentDark;
                    // read profile.userLiveData.getValue().secondary
                    profileUserLiveDataGetValueSecondary = profileUserLiveDataGetValue.secondary;
                    // read profile.userLiveData.getValue().primary
                    profileUserLiveDataGetValuePrimary = profileUserLiveDataGetValue.primary;
                }
            }
            // read profile.visibleFriendshipState
            LiveData<Boolean> profileVisibleFriendshipState = null;
            // read profile.visibleFriendshipState.getValue()
            Boolean profileVisibleFriendshipStateGetValue = null;
            // read androidx.databinding.ViewDataBinding.safeUnbox(profile.visibleFriendshipState.getValue())
            boolean androidxDatabindingViewDataBindingSafeUnboxProfileVisibleFriendshipStateGetValue = false;
            // The Boolean goes through safeUnbox, so a missing LiveData or a null value gives
            // false to contentAction.
            if ((dirtyFlags & 0x184L) != 0) {
                if(profile != null) {
                    // read profile.visibleFriendshipState
                    profileVisibleFriendshipState = profile.getVisibleFriendshipState();
                }
                updateLiveDataRegistration(2, profileVisibleFriendshipState);


                if (profileVisibleFriendshipState != null) {
                    // read profile.visibleFriendshipState.getValue()
                    profileVisibleFriendshipStateGetValue = profileVisibleFriendshipState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(profile.visibleFriendshipState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxProfileVisibleFriendshipStateGetValue = ViewDataBinding.safeUnbox(profileVisibleFriendshipStateGetValue);
            }
            // read profile.nameLiveData
            LiveData<String> profileNameLiveData = null;
            // read profile.nameLiveData.getValue()
            String profileNameLiveDataGetValue = null;
            // Mask 0x188 covers the name; a null name is passed to the TextView adapter as is.
            if ((dirtyFlags & 0x188L) != 0) {
                if(profile != null) {
                    // read profile.nameLiveData
                    profileNameLiveData = profile.getNameLiveData();
                }
                updateLiveDataRegistration(3, profileNameLiveData);


                if (profileNameLiveData != null) {
                    // read profile.nameLiveData.getValue()
                    profileNameLiveDataGetValue = profileNameLiveData.getValue();
                }
            }
            // read profile.friendshipStateLiveData
            LiveData<FriendshipStateLayout.FriendshipState> profileFriendshipStateLiveData = null;
            // read profile.friendshipStateLiveData.getValue()
            FriendshipStateLayout.FriendshipState profileFriendshipStateLiveDataGetValue = null;
            // Same read-and-register pattern on slot 4, under mask 0x190.
            if ((dirtyFlags & 0x190L) != 0) {
                if(profile != null) {
                    // read profile.friendshipStateLiveData
                    profileFriendshipStateLiveData = profile.getFriendshipStateLiveData();
                }
                updateLiveDataRegistration(4, profileFriendshipStateLiveData);


                if (profileFriendshipStateLiveData != null) {
                    // read profile.friendshipStateLiveData.getValue()
                    profileFriendshipStateLiveDataGetValue = profileFriendshipStateLiveData.getValue();
                }
            }
            // read profile.errorLiveData
            LiveData<FriendshipStateViewModel.Action> profileErrorLiveData = null;
            // read profile.errorLiveData.getValue()
            FriendshipStateViewModel.Action profileErrorLiveDataGetValue = null;
            // Same read-and-register pattern on slot 5, under mask 0x1a0.
            if ((dirtyFlags & 0x1a0L) != 0) {
                if(profile != null) {
                    // read profile.errorLiveData
                    profileErrorLiveData = profile.getErrorLiveData();
                }
                updateLiveDataRegistration(5, profileErrorLiveData);


                if (profileErrorLiveData != null) {
                    // read profile.errorLiveData.getValue()
                    profileErrorLiveDataGetValue = profileErrorLiveData.getValue();
                }
            }
        // Each view update tests the same mask as the read that fills its local, so a view is only
        // written when that local was computed in this pass; otherwise it would get the null or
        // false default.
        if ((dirtyFlags & 0x182L) != 0) {

            // Both radio buttons get the same pair of secondary and accentDark colours.
            BindingAdapters.setRadioButtonTint(this.firstRadio, profileUserLiveDataGetValueSecondary, profileUserLiveDataGetValueAccentDark);
            BindingAdapters.setRadioButtonTint(this.secondRadio, profileUserLiveDataGetValueSecondary, profileUserLiveDataGetValueAccentDark);
            this.friendshipState.setProfileColor(profileUserLiveDataGetValue);
            BindingAdapters.setBackgroundColorHex(this.mboundView0, profileUserLiveDataGetValueSecondary);
            BindingAdapters.setBackgroundColorHex(this.mboundView1, profileUserLiveDataGetValuePrimary);
            // image1 is tinted with secondaryDark, while image2 is loaded from the avatar further
            // down.
            BindingAdapters.setColorFilterHex(this.image1, profileUserLiveDataGetValueSecondaryDark);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.friendshipState.setIsLoading(profileErrorLiveDataGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.friendshipState.setState(profileFriendshipStateLiveDataGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, profileNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.contentAction.setActionVisibility(androidxDatabindingViewDataBindingSafeUnboxProfileVisibleFriendshipStateGetValue);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {

            // Passes the avatar model together with the ImageLoader held in mState; either may be
            // null here.
            ImageBindingAdapters.loadCharacterImage(this.image2, profileAvatarLiveDataGetValue, state);
        }
        }
    }
    /* flag mapping
        flag 0 (0x1L): profile.getAvatarLiveData()
        flag 1 (0x2L): profile.getUserLiveData()
        flag 2 (0x4L): profile.getVisibleFriendshipState()
        flag 3 (0x8L): profile.getNameLiveData()
        flag 4 (0x10L): profile.getFriendshipStateLiveData()
        flag 5 (0x20L): profile.getErrorLiveData()
        flag 6 (0x40L): state
        flag 7 (0x80L): profile
    flag mapping end*/
}
