/*
 * Binds an OwnProfileViewModel and an ImageLoader to a profile card that includes a circular
 * avatar layout as a child binding. Three LiveData fields of the view model are observed through
 * slots 0 to 2, which set dirty bits 1, 2 and 4 when they emit; setItem sets 16, setViewModel 32
 * and invalidateAll 64. executeBindings reads each LiveData only when its own bit, the view model
 * bit or the full bit is set, pushes the values into the trailing icon and the avatar binding,
 * then always runs the avatar's pending bindings.
 */
package app.binding2;

import android.graphics.Color;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.ImageBindingAdapters;
import app.databinding.ImageBindingBase;
import app.imageloading.ImageLoader;
import app.profile.OwnProfileViewModel;
import app.profile.color.ProfileColor;
import feed.model.ProfileImageUiModel;

public final class ProfileCardBinding extends ProfileCardBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        String[] includedLayoutNames = {"view_circular_avatar"};
        // The LinearLayoutCompat at slot 1 holds one include, view_circular_avatar, whose binding
        // lands at slot 3.
        includedLayouts.setIncludes(1, includedLayoutNames, new int[]{3}, new int[]{com.alnolin.common.legolife.R.layout.view_circular_avatar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 4 to 7 are views reached only by id: title, close button, profile colour card and
        // avatar builder card.
        sparseIntArray.put(com.alnolin.common.legolife.R.id.title, 4);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.button_close, 5);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.card_profile_color, 6);
        sViewsWithIds.put(com.alnolin.common.legolife.R.id.card_avatar_builder, 7);
    }

    public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (ImageView) bindings[5],
            (CardView) bindings[7],
            (CardView) bindings[6],
            (ImageView) bindings[2],
            (ImageBindingBase) bindings[3]);
        this.dirtyFlags = -1;
        this.trailingIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        // Links the avatar binding to this one so a rebind request from the avatar is routed
        // through this binding.
        setContainedBinding(this.avatar);
        root.setTag(com.alnolin.common.legolife.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in the avatar counts too, so the card reports pending while either
            // binding is dirty.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.avatar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 matches every mask below, and the avatar is invalidated as well so both
            // layouts redraw.
            this.dirtyFlags = 64;
        }
        this.avatar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int rebindIndex, Object state, int i) {
        // rebindIndex is the slot passed to updateLiveDataRegistration; field id 0 means the whole
        // value changed, so the slot's bit is set and true asks for a rebind.
        if (rebindIndex == 0) {
            LiveData liveData = (LiveData) state;
            if (i == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            return false;
        } else if (rebindIndex == 1) {
            LiveData liveData2 = (LiveData) state;
            if (i == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else if (rebindIndex == 2) {
            LiveData liveData3 = (LiveData) state;
            if (i == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            return false;
        } else if (rebindIndex != 3) {
            return false;
        } else {
            ImageBindingBase actionSheetButtonView = (ImageBindingBase) state;
            if (i == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the avatar's own LiveData observers follow the same lifecycle.
        this.avatar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Id 8 goes to setItem with an ImageLoader and id 26 to setViewModel; other ids return
        // false.
        if (8 != variableId) {
            if (26 != variableId) {
                return false;
            }
            setViewModel((OwnProfileViewModel) variable);
        } else {
            setItem((ImageLoader) variable);
        }
        return true;
    }

    @Override // app.binding2.ProfileCardBaseBinding
    public final void setItem(ImageLoader imageLoader) {
        this.item = imageLoader;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override // app.binding2.ProfileCardBaseBinding
    public final void setViewModel(OwnProfileViewModel ownProfileViewModel) {
        this.viewModel = ownProfileViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        LiveData liveData;
        LiveData liveData2;
        LiveData liveData3;
        ProfileImageUiModel d;
        Uri uri;
        int color;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageLoader imageLoader = this.item;
        OwnProfileViewModel ownProfileViewModel = this.viewModel;
        // Mask 113 is 64, 32, 16 and 1: the first avatar LiveData emitted, the loader or view
        // model changed, or everything is dirty.
        long j2 = j & 113;
        if (j2 != 0) {
            if (ownProfileViewModel != null) {
                liveData3 = ownProfileViewModel.avatarUri;
            } else {
                liveData3 = null;
            }
            // Registering at slot 0 replaces any observer on an older LiveData, and passing null
            // removes it.
            updateLiveDataRegistration(0, liveData3);
            if (liveData3 != null) {
                d = (ProfileImageUiModel) liveData3.getValue();
            } else {
                d = null;
            }
        } else {
            d = null;
        }
        // Mask 98 is 64, 32 and 2, so the colour is recomputed when its LiveData emits, the view
        // model changes or all is dirty.
        long j3 = j & 98;
        if (j3 != 0) {
            if (ownProfileViewModel != null) {
                liveData2 = ownProfileViewModel.getProfileColorState();
            } else {
                liveData2 = null;
            }
            updateLiveDataRegistration(1, liveData2);
            ProfileColor profileColor = null;
            if (liveData2 != null) {
                ProfileColor profileColor2 = (ProfileColor) liveData2.getValue();
                profileColor = profileColor2;
            }
            if (profileColor != null) {
                String str = profileColor.accentLight;
                // parseColor throws IllegalArgumentException on a string it cannot parse;
                // "#FFAA00", for example, yields 0xFFFFAA00, and with no colour the value stays 0.
                color = Color.parseColor(str);
            } else {
                color = 0;
            }
        } else {
            color = 0;
        }
        // Mask 100 is 64, 32 and 4 for the second avatar LiveData at slot 2; its model's uri, or
        // null, goes to the avatar.
        long j4 = j & 100;
        if (j4 != 0) {
            if (ownProfileViewModel != null) {
                liveData = ownProfileViewModel.avatarUriAlt;
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(2, liveData);
            ProfileImageUiModel profileImageUiModel = null;
            if (liveData != null) {
                profileImageUiModel = (ProfileImageUiModel) liveData.getValue();
            }
            if (profileImageUiModel != null) {
                uri = profileImageUiModel.getUri();
            } else {
                uri = null;
            }
        } else {
            uri = null;
        }
        if (j2 != 0) {
            // Runs for mask 113, so a loader change alone also reloads the trailing icon with the
            // current model.
            ImageBindingAdapters.loadCharacterImage(this.trailingIcon, d, imageLoader);
        }
        if (j4 != 0) {
            this.avatar.setImageUri(uri);
        }
        if (j3 != 0) {
            this.avatar.setImageResId(color);
        }
        // Elevation is set only on a full invalidate, from the content_elevation dimension in
        // pixels.
        if ((j & 64) != 0) {
            ImageBindingBase actionSheetButtonView = this.avatar;
            actionSheetButtonView.getRoot().setElevation(getRoot().getResources().getDimension(com.alnolin.common.legolife.R.dimen.content_elevation));
        }
        // Mask 80 is 64 and 16: the loader reaches the avatar only when it changes or everything
        // is dirty, unlike the trailing icon, which also reloads on a view model change.
        if ((j & 80) != 0) {
            this.avatar.setImageModel(imageLoader);
        }
        // Called on every pass, even with no bits set, so work queued in the avatar runs together
        // with this binding.
        this.avatar.executePendingBindings();
    }
}
