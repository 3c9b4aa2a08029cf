/*
 * Keeps the friend profile header views in step with a view model and an image loader. Setting
 * either one marks its dirty bit and requests a rebind, and each observed LiveData marks its own
 * bit through onFieldChange(). executeBindings() takes and clears the bits under the lock and
 * re-reads and re-registers only the LiveData whose masks are hit. It then pushes colors,
 * friendship state, title and three images to the views. The bit numbers must agree across
 * onFieldChange(), the setters, invalidateAll() and the masks.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.imageloading.ImageLoader;
import app.valneza.ValneZaViewModel;
import app.profile.color.ProfileColor;
import app.ui.binding.BindingAdapters;
import app.ui.binding.ImageBindingAdapters;
import com.google.android.material.appbar.AppBarLayout;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout;
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel;
import com.alnolin.common.legolife.ui.views.CollapsibleToolbar;
import feed.model.ProfileImageUiModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the friend profile header to an ValneZaViewModel. Bits 1 to 64 track seven LiveData
 * fields in slots 0 to 6, 128 the image loader, 256 the view model, and 512 a full rebind.
 */
public final class FriendsProfileBinding extends ProfileHeaderBinding5  {

    /**
     * Id-to-slot table for mapBindings: the motion layout, up navigation and decoration views land
     * in slots 8, 9 and 10, which the constructor casts to CollapsibleToolbar, ImageView and View.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    public FriendsProfileBinding(androidx.databinding.DataBindingComponent f_, View view) {
        // Eleven slots: the root in slot 0 and the views the constructor casts from slots 1 to 10.
        this(f_, view, ViewDataBinding.mapBindings(f_, view, 11, null, VIEWS_WITH_IDS));
    }

    private FriendsProfileBinding(androidx.databinding.DataBindingComponent f_, View view, Object[] objArr) {
        // 7 equals the number of LiveData slots, 0 to 6, that onFieldChange() handles.
        super(f_, view, 7, (AppBarLayout) objArr[1], (View) objArr[10], (FriendshipStateLayout) objArr[6], (CollapsibleToolbar) objArr[8], (TextView) objArr[3], (FrameLayout) objArr[7], (ImageView) objArr[2], (ImageView) objArr[4], (ImageView) objArr[5], (ImageView) objArr[9]);
        dirtyFlags = -1;
        appBar.setTag(null);
        friendshipState.setTag(null);
        ((CoordinatorLayout) objArr[0]).setTag(null);
        title.setTag(null);
        container.setTag(null);
        iconOne.setTag(null);
        iconTwo.setTag(null);
        iconThree.setTag(null);
        // Tagging the root with this binding lets data binding lookups on the view find this
        // instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 alone is enough, since every mask in executeBindings() includes it.
            dirtyFlags = 512;
        }
        // requestRebind() schedules executeBindings(); with 512 set, every LiveData is read again
        // and every view updated.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot n sets bit 1 << n; for example, slot 5 sets 32. Slots must match the numbers used
        // in executeBindings(), and only a fieldId of 0 marks anything.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    changed = true;
                }
                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    changed = true;
                }
                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                    }
                    changed = true;
                }
                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8;
                    }
                    changed = true;
                }
                return changed;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16;
                    }
                    changed = true;
                }
                return changed;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32;
                    }
                    changed = true;
                }
                return changed;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 64;
                    }
                    changed = true;
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 8 and 26 match the ids passed to notifyPropertyChanged() in setProfile() and
        // setFriendship(); any other id is refused with false.
        if (8 == variableId) {
            setProfile((ImageLoader) variable);
        } else if (26 != variableId) {
            return false;
        } else {
            setFriendship((ValneZaViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setProfile(ImageLoader imageLoader) {
        this.profile = imageLoader;
        synchronized (this) {
            // Bit 128 is only in masks 897, 898 and 904, so a new image loader reloads the three
            // images but leaves colors, title and state alone.
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setFriendship(ValneZaViewModel valneZaViewModel) {
        this.friendship = valneZaViewModel;
        synchronized (this) {
            // Bit 256 is in every mask, so a new view model re-reads and re-registers all seven
            // LiveData fields on the next pass.
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set by another thread after this
            // point survives to the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ImageLoader imageLoader = this.profile;
        ValneZaViewModel valneZaViewModel = this.friendship;
        // Starts null because the slot 6 branch below assigns it only when that LiveData exists.
        FriendshipStateViewModel.Action action = null;
        ProfileImageUiModel avatar;
        Uri defaultAvatarUri;
        ProfileColor profileColor;
        String accentDark;
        String accentLight;
        String primary;
        ProfileImageUiModel banner;
        String displayName;
        FriendshipStateLayout.FriendshipState state;
        // 1023 covers bits 1 to 512; with none set, every value stays null and every later mask
        // test also fails, so no view is touched.
        if ((1023 & flags) != 0) {
            if ((flags & 897) != 0) {
                LiveData liveData = valneZaViewModel != null ? valneZaViewModel.getAvatarUri() : null;
                // Registers this binding on the LiveData under slot 0, so its later changes reach
                // onFieldChange() with localFieldId 0 and set bit 1; a null view model yields a
                // null LiveData and a null avatar.
                updateLiveDataRegistration(0, liveData);
                avatar = liveData != null ? (ProfileImageUiModel) liveData.getValue() : null;
            } else {
                avatar = null;
            }
            if ((flags & 898) != 0) {
                LiveData liveData2 = valneZaViewModel != null ? valneZaViewModel.getAvatarUriDefault() : null;
                updateLiveDataRegistration(1, liveData2);
                defaultAvatarUri = liveData2 != null ? (Uri) liveData2.getValue() : null;
            } else {
                defaultAvatarUri = null;
            }
            // Mask 772 is bits 4, 256 and 512 without the loader bit 128, since the color updates
            // below do not use the image loader.
            if ((flags & 772) != 0) {
                LiveData liveData3 = valneZaViewModel != null ? valneZaViewModel.getAvatarUriState() : null;
                updateLiveDataRegistration(2, liveData3);
                profileColor = liveData3 != null ? (ProfileColor) liveData3.getValue() : null;
                // When the color holder is null, all three hex strings become null and are still
                // passed to setBackgroundColorHex() below.
                if (profileColor != null) {
                    accentDark = profileColor.accentDark;
                    accentLight = profileColor.accentLight;
                    primary = profileColor.primary;
                } else {
                    accentLight = null;
                    primary = null;
                    accentDark = null;
                }
            } else {
                profileColor = null;
                accentLight = null;
                primary = null;
                accentDark = null;
            }
            if ((flags & 904) != 0) {
                LiveData liveData4 = valneZaViewModel != null ? valneZaViewModel.getBannerUri() : null;
                updateLiveDataRegistration(3, liveData4);
                banner = liveData4 != null ? (ProfileImageUiModel) liveData4.getValue() : null;
            } else {
                banner = null;
            }
            if ((flags & 784) != 0) {
                LiveData liveData5 = valneZaViewModel != null ? valneZaViewModel.getDisplayName() : null;
                updateLiveDataRegistration(4, liveData5);
                displayName = liveData5 != null ? (String) liveData5.getValue() : null;
            } else {
                displayName = null;
            }
            if ((flags & 800) != 0) {
                LiveData liveData6 = valneZaViewModel != null ? valneZaViewModel.getFriendshipState() : null;
                updateLiveDataRegistration(5, liveData6);
                state = liveData6 != null ? (FriendshipStateLayout.FriendshipState) liveData6.getValue() : null;
            } else {
                state = null;
            }
            // If slot 6 holds no LiveData, action keeps its initial null and setIsLoading()
            // receives null.
            if ((flags & 832) != 0) {
                LiveData liveData7 = valneZaViewModel != null ? valneZaViewModel.getRequestError() : null;
                updateLiveDataRegistration(6, liveData7);
                if (liveData7 != null) {
                    action = (FriendshipStateViewModel.Action) liveData7.getValue();
                }
            }
        } else {
            action = null;
            displayName = null;
            banner = null;
            avatar = null;
            state = null;
            accentLight = null;
            primary = null;
            defaultAvatarUri = null;
            profileColor = null;
            accentDark = null;
        }
        // For example, after onFieldChange() on slot 2 sets bit 4, flags is 4 and 4 & 772 is
        // nonzero, so the three backgrounds and the state color are reapplied, while 4 & 897 is
        // zero and no image reloads.
        if ((flags & 772) != 0) {
            BindingAdapters.setBackgroundColorHex(appBar, accentDark);
            friendshipState.setProfileColor(profileColor);
            BindingAdapters.setBackgroundColorHex(container, primary);
            BindingAdapters.setBackgroundColorHex(iconOne, accentLight);
        }
        if ((flags & 832) != 0) {
            friendshipState.setIsLoading(action);
        }
        if ((800 & flags) != 0) {
            friendshipState.setState(state);
        }
        if ((784 & flags) != 0) {
            TextViewBindingAdapter.setText(title, displayName);
        }
        if ((898 & flags) != 0) {
            // Runs on bit 2 from slot 1, bit 128 from a new loader, or bits 256 and 512; the
            // default avatar Uri and the loader arrive together.
            ImageBindingAdapters.loadImageOrResource(iconOne, defaultAvatarUri, imageLoader, 0);
        }
        if ((flags & 897) != 0) {
            // Slot 0's value goes to iconTwo while slot 1's went to iconOne above; both reuse the
            // loader read at the top of the pass.
            ImageBindingAdapters.loadCharacterImage(iconTwo, avatar, imageLoader);
        }
        if ((flags & 904) != 0) {
            ImageBindingAdapters.loadRoundHeadAvatar(iconThree, banner, imageLoader);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.motion_layout, 8);
        VIEWS_WITH_IDS.put(R.id.up_navigation, 9);
        VIEWS_WITH_IDS.put(R.id.deco, 10);
    }
}
