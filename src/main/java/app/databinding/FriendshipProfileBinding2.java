/*
 * Binds a friend's profile header. It reads the LiveData exposed by a ValneZaViewModel (avatar,
 * fallback avatar, colour scheme, display name, friendship state and request error) and pushes the
 * values into the title, the two icons, the two background layouts and the FriendshipStateLayout,
 * loading images through the ImageLoader variable. Setters and LiveData callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, re-reads
 * only the sources whose bits are set, and re-registers each LiveData in its numbered slot so that
 * further changes come back through onFieldChange.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.imageloading.ImageLoader;
import app.valneza.ValneZaViewModel;
import app.profile.color.ProfileColor;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout;
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel;
import feed.model.ProfileImageUiModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FriendshipProfileBinding2 extends ProfileHeaderBinding5 {

    /**
     * Maps view ids that carry no binding expression to binding-array slots 6 to 9, after the six
     * tagged views in slots 0 to 5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.npc_albums, 6);
        VIEW_IDS.put(R.id.up_navigation, 7);
        VIEW_IDS.put(R.id.guideline, 8);
        VIEW_IDS.put(R.id.horizontal_guideline, 9);
    }
    /**
     * Both layouts get their background from the profile colour in executeBindings: the header
     * from accentDark and the body from primary.
     */
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;

    /**
     * Bit layout: 0x1 avatarUri, 0x2 avatarUriDefault, 0x4 avatarUriState, 0x8 displayName, 0x10
     * friendshipState and 0x20 the request-error LiveData, each set by its onChange handler; 0x40
     * profile and 0x80 friendship, set by their setters; 0x100 set by invalidateAll. It starts at
     * -1, so every bit is on until the constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;
    public FriendshipProfileBinding2( DataBindingComponent bindingComponent, View root) {
        // Ten slots: the six tagged views plus the four ids listed in VIEW_IDS. The null means
        // there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }
    private FriendshipProfileBinding2( DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // The 6 matches the six LiveData slots, 0 to 5, used by updateLiveDataRegistration below.
        // The slot-6 and slot-7 views are the npc_albums and up_navigation entries from VIEW_IDS,
        // and the nulls leave those superclass views unset.
        super(bindingComponent, root, 6
            , null
            , null
            , (FriendshipStateLayout) bindings[5]
            , null
            , (TextView) bindings[3]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , null
            , (ImageView) bindings[7]
            );
        // Clears the binding tags after mapBindings has used them to find the views.
        this.friendshipState.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.bodyLayout = (ConstraintLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.title.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 alone is enough because every mask tested in
                // executeBindings includes it.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to setProfile and 26 to setFriendship, the same ids their setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (8 == variableId) {
            setProfile((ImageLoader) variable);
        }
        else if (26 == variableId) {
            setFriendship((ValneZaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProfile(@Nullable ImageLoader profile) {
        this.profile = profile;
        synchronized(this) {
            // A new loader affects only the two image loads, because only their masks (0x1c1 and
            // 0x1c2) include bit 0x40.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setFriendship(@Nullable ValneZaViewModel friendship) {
        this.friendship = friendship;
        synchronized(this) {
            // Bit 0x80 appears in every section mask, so a new view model causes every LiveData to
            // be re-read and re-registered.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings. Slots 0 to
        // 5 map to the six handlers, and anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFriendshipAvatarUri((LiveData<ProfileImageUiModel>) object, fieldId);
            case 1 :
                return onChangeFriendshipAvatarUriDefault((LiveData<Uri>) object, fieldId);
            case 2 :
                return onChangeFriendshipAvatarUriState((LiveData<ProfileColor>) object, fieldId);
            case 3 :
                return onChangeFriendshipDisplayName((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeFriendshipFriendshipState((LiveData<FriendshipStateLayout.FriendshipState>) object, fieldId);
            case 5 :
                return onChangeFriendshipActionResult((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFriendshipAvatarUri(LiveData<ProfileImageUiModel> friendshipAvatarUri, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Only then is bit 0x1 set, and
        // returning true tells ViewDataBinding a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The remaining handlers follow the same pattern: slot 1 sets 0x2, slot 2 sets 0x4, slot 3
     * sets 0x8, slot 4 sets 0x10 and slot 5 sets 0x20.
     */
    private boolean onChangeFriendshipAvatarUriDefault(LiveData<Uri> friendshipAvatarUriDefault, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriendshipAvatarUriState(LiveData<ProfileColor> friendshipAvatarUriState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriendshipDisplayName(LiveData<String> friendshipDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriendshipFriendshipState(LiveData<FriendshipStateLayout.FriendshipState> friendshipFriendshipState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFriendshipActionResult(androidx.lifecycle.MutableLiveData friendshipActionResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during binding set fresh bits
        // and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies the fields to locals so the whole pass uses one view model and one loader, even
        // if a setter runs meanwhile.
        ImageLoader profile = this.profile;
        ValneZaViewModel friendship = this.friendship;
        LiveData<FriendshipStateViewModel.Action> friendshipActionResult = null;
        FriendshipStateViewModel.Action friendshipActionResultValue = null;
        LiveData<ProfileImageUiModel> friendshipAvatarUri = null;
        ProfileImageUiModel friendshipAvatarUriValue = null;
        LiveData<Uri> friendshipAvatarUriDefault = null;
        Uri friendshipAvatarUriDefaultValue = null;
        LiveData<ProfileColor> friendshipAvatarUriState = null;
        ProfileColor friendshipAvatarUriStateValue = null;
        String friendshipAvatarUriStateAccentDark = null;
        String friendshipAvatarUriStateAccentLight = null;
        String friendshipAvatarUriStatePrimary = null;
        LiveData<String> friendshipDisplayName = null;
        String friendshipNameValue = null;
        LiveData<FriendshipStateLayout.FriendshipState> friendshipFriendshipState = null;
        FriendshipStateLayout.FriendshipState friendshipStateValue = null;

        // 0x1ff covers all nine bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Worked mask: 0x1c1 = 0x100 invalidate + 0x80 friendship + 0x40 profile + 0x1
            // avatarUri. After setProfile (0x40), this block and the 0x1c2 block run, but the
            // colour, name, state and error blocks are skipped because their masks lack 0x40.
            if ((dirtyFlags & 0x1c1L) != 0) {
                if (friendship != null) {
                    // read friendship.avatarUri
                    friendshipAvatarUri = friendship.getAvatarUri();
                }
                // Called whether or not the LiveData is null. Slot 0 must stay aligned with case 0
                // in onFieldChange.
                updateLiveDataRegistration(0, friendshipAvatarUri);

                if (friendshipAvatarUri != null) {
                    // read friendship.avatarUri.getValue()
                    friendshipAvatarUriValue = friendshipAvatarUri.getValue();
                }
            }

            if ((dirtyFlags & 0x1c2L) != 0) {
                if (friendship != null) {
                    // read friendship.avatarUriDefault
                    friendshipAvatarUriDefault = friendship.getAvatarUriDefault();
                }
                updateLiveDataRegistration(1, friendshipAvatarUriDefault);

                if (friendshipAvatarUriDefault != null) {
                    // read friendship.avatarUriDefault.getValue()
                    friendshipAvatarUriDefaultValue = friendshipAvatarUriDefault.getValue();
                }
            }

            if ((dirtyFlags & 0x184L) != 0) {
                if (friendship != null) {
                    // read friendship.avatarUriState
                    friendshipAvatarUriState = friendship.getAvatarUriState();
                }
                updateLiveDataRegistration(2, friendshipAvatarUriState);

                if (friendshipAvatarUriState != null) {
                    // read friendship.avatarUriState.getValue()
                    friendshipAvatarUriStateValue = friendshipAvatarUriState.getValue();
                }
                // A null colour value leaves all three hex strings null, and the background
                // adapters then receive null.
                if (friendshipAvatarUriStateValue != null) {
                    friendshipAvatarUriStateAccentDark = friendshipAvatarUriStateValue.accentDark;
                    friendshipAvatarUriStateAccentLight = friendshipAvatarUriStateValue.accentLight;
                    friendshipAvatarUriStatePrimary = friendshipAvatarUriStateValue.primary;
                }
            }

            if ((dirtyFlags & 0x188L) != 0) {
                if (friendship != null) {
                    // read friendship.displayName
                    friendshipDisplayName = friendship.getDisplayName();
                }
                updateLiveDataRegistration(3, friendshipDisplayName);

                if (friendshipDisplayName != null) {
                    // read friendship.displayName.getValue()
                    friendshipNameValue = friendshipDisplayName.getValue();
                }
            }

            if ((dirtyFlags & 0x190L) != 0) {
                if (friendship != null) {
                    // read friendship.friendshipState
                    friendshipFriendshipState = friendship.getFriendshipState();
                }
                updateLiveDataRegistration(4, friendshipFriendshipState);

                if (friendshipFriendshipState != null) {
                    // read friendship.friendshipState.getValue()
                    friendshipStateValue = friendshipFriendshipState.getValue();
                }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                if (friendship != null) {
                    // read friendship.actionResult
                    friendshipActionResult = friendship.getRequestError();
                }
                updateLiveDataRegistration(5, friendshipActionResult);

                if (friendshipActionResult != null) {
                    // read friendship.actionResult.getValue()
                    friendshipActionResultValue = friendshipActionResult.getValue();
                }
            }
        }
        // View updates run after all reads. Each uses the same mask as its read block, so a view
        // is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x1a0L) != 0) {
                this.friendshipState.setIsLoading(friendshipActionResultValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                this.friendshipState.setProfileColor(friendshipAvatarUriStateValue);
                // Colour mapping: the header gets accentDark, the body gets primary and iconOne
                // gets accentLight.
                BindingAdapters.setBackgroundColorHex(this.headerLayout, friendshipAvatarUriStateAccentDark);
                BindingAdapters.setBackgroundColorHex(this.bodyLayout, friendshipAvatarUriStatePrimary);
                BindingAdapters.setBackgroundColorHex(this.iconOne, friendshipAvatarUriStateAccentLight);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                this.friendshipState.setState(friendshipStateValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                TextViewBindingAdapter.setText(this.title, friendshipNameValue);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {
                // The avatar images depend on profile as well as on their own LiveData, which is
                // why their masks include 0x40.
                ImageBindingAdapters.loadImageOrResource(this.iconOne, friendshipAvatarUriDefaultValue, profile, 0);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
                ImageBindingAdapters.loadCharacterImage(this.iconTwo, friendshipAvatarUriValue, profile);
        }
    }
}
