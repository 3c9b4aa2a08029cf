/*
 * Binds a friend request row with an action button and a decline button, driven by a
 * FriendshipStateViewModel (id 24) and a ProfileColor (id 19). Two LiveData loading flags from the
 * view model are observed as local fields 0 and 1. Their changes, the two setters and
 * invalidateAll each set their own dirty bit, and executeBindings recomputes only the views whose
 * masks overlap the snapshot. Clicks return through onClick with source ids 2 and 1 and become
 * ConsumableEvent actions posted to the view model's actionEvents.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.BindingAdapters;
import app.lego.util.ButtonBindingAdapters;
import listener.ClickListener;
import livedata.ConsumableEvent;
import app.profile.color.ProfileColor;
import androidx.appcompat.content.res.AppCompatResources;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel;

public final class FriendRequestBinding extends FriendButtonsBinding implements ClickListener.ClickCallback {
    /**
     * Bit values: 1 is the accept-loading LiveData, 2 the decline-loading LiveData, 4 the friend,
     * 8 the profile color and 16 a full rebind.
     */
    public long dirtyFlags = -1L;
    /**
     * Listener with source id 2, which onClick handles as the action button. It is attached to
     * acceptButton during the first full rebind.
     */
    public final ClickListener addFriendListener;
    /**
     * Listener with source id 1, attached to declineButton during the first full rebind.
     */
    public final ClickListener ignoreFriendListener;

    public FriendRequestBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots and no id table, so every view here is located by its binding tag.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private FriendRequestBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (LegoLifeButton) bindings[2], (LegoLifeButton) bindings[1]);
        this.acceptButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.declineButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.addFriendListener = new ClickListener(this, 2);
        this.ignoreFriendListener = new ClickListener(this, 1);
        // Sets bit 16, so the first executeBindings also does the one-time listener, width and
        // icon setup.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        MutableLiveData liveData;
        // localFieldId 0 is the accept-loading LiveData and 1 the decline-loading one, as
        // registered in executeBindings. Only fieldId 0 marks the binding dirty.
        switch (localFieldId) {
            case 0:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    // Bit 1 falls only in masks 21 and 23, so just the accept loading state is
                    // recomputed.
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    // Bit 2 falls only in masks 22 and 23, so just the decline loading state is
                    // recomputed.
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 24 sets the friend and 19 sets the profile color. Any other id is refused with false.
        if (24 == variableId) {
            setFriend((FriendshipStateViewModel) variable);
        } else if (19 != variableId) {
            return false;
        } else {
            setProfileColor((ProfileColor) variable);
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId) {
        if (sourceId == 1) {
            FriendshipStateViewModel friend = this.mFriend;
            if (friend != null) {
                // Decline is posted whatever the current friendship state is.
                friend.getActionEvents().setValue(new ConsumableEvent<>(FriendshipStateViewModel.Action.Decline.INSTANCE));
            }
        } else if (sourceId == 2) {
            FriendshipStateViewModel friend = this.mFriend;
            if (friend != null) {
                // The action button's effect depends on the state's ordinal: 3 sends a request, 2
                // accepts, 4 unblocks and 0 unfriends. Any other ordinal posts nothing.
                int ordinal = friend.getState().ordinal();
                // setValue on LiveData must run on the main thread, which holds for a view click
                // callback.
                MutableLiveData actionEvents = friend.getActionEvents();
                switch (ordinal) {
                    case 3:
                        actionEvents.setValue(new ConsumableEvent<>(FriendshipStateViewModel.Action.SendRequest.INSTANCE));
                        break;
                    case 2:
                        actionEvents.setValue(new ConsumableEvent<>(FriendshipStateViewModel.Action.Accept.INSTANCE));
                        break;
                    case 4:
                        actionEvents.setValue(new ConsumableEvent<>(FriendshipStateViewModel.Action.Unblock.INSTANCE));
                        break;
                    case 0:
                        actionEvents.setValue(new ConsumableEvent<>(FriendshipStateViewModel.Action.Unfriend.INSTANCE));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final void setProfileColor(ProfileColor profileColor) {
        this.mProfileColor = profileColor;
        synchronized (this) {
            // Bit 8 falls only in mask 24, so just the icon colors of both buttons are rebound.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setFriend(FriendshipStateViewModel friendshipStateViewModel) {
        this.mFriend = friendshipStateViewModel;
        synchronized (this) {
            // Bit 4 is part of masks 20, 21, 22 and 23, so a new friend refreshes state, label and
            // icon, and re-registers and re-reads both loading flags.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FriendshipStateViewModel friend = this.mFriend;
        ProfileColor relation = this.mProfileColor;
        boolean acceptLoading;
        int iconRes;
        int labelRes;
        boolean declineLoading;
        boolean declineVisible;
        boolean actionEnabled;
        // 23 is 16|4|2|1, so all friend-derived work is skipped unless there is a full rebind, a
        // new friend, or a change to either loading flag.
        if ((dirty & 23) != 0) {
            // 21 is 16|4|1. For example, an accept-loading emission leaves dirty = 1, so this
            // block runs while the blocks for masks 20 and 22 are skipped.
            if ((dirty & 21) != 0) {
                LiveData isAcceptLoading = friend != null ? friend.isAcceptLoading() : null;
                // Registers the LiveData as local field 0, replacing any earlier one, so its later
                // emissions reach onFieldChange. A null friend passes null, and nothing is
                // observed in that slot.
                updateLiveDataRegistration(0, isAcceptLoading);
                // A null LiveData or a null value unboxes to false.
                acceptLoading = safeUnbox(isAcceptLoading != null ? (Boolean) isAcceptLoading.getValue() : null);
            } else {
                acceptLoading = false;
            }
            // 20 is 16|4, so the plain friend properties are re-read only on a full rebind or a
            // new friend. A null friend yields a disabled button, resource ids 0 and a hidden
            // decline button.
            if ((dirty & 20) != 0 && friend != null) {
                iconRes = friend.getIconRes();
                declineVisible = friend.isPendingReceived();
                actionEnabled = friend.isActionEnabled();
                labelRes = friend.getLabelRes();
            } else {
                actionEnabled = false;
                labelRes = 0;
                iconRes = 0;
                declineVisible = false;
            }
            if ((dirty & 22) != 0) {
                LiveData isDeclineLoading = friend != null ? friend.isDeclineLoading() : null;
                updateLiveDataRegistration(1, isDeclineLoading);
                declineLoading = safeUnbox(isDeclineLoading != null ? (Boolean) isDeclineLoading.getValue() : null);
            } else {
                declineLoading = false;
            }
        } else {
            declineVisible = false;
            acceptLoading = false;
            declineLoading = false;
            labelRes = 0;
            iconRes = 0;
            actionEnabled = false;
        }
        // 24 is 16|8, so colors are rebound on a full rebind or a new profile color.
        long colorsDirty = dirty & 24;
        String primaryColor;
        String secondaryColor;
        // accentLight becomes the primary color and accentDark the secondary one. Without a
        // profile color both are null.
        if (colorsDirty != 0 && relation != null) {
            primaryColor = relation.accentLight;
            secondaryColor = relation.accentDark;
        } else {
            secondaryColor = null;
            primaryColor = null;
        }
        if ((dirty & 20) != 0) {
            this.acceptButton.setEnabled(actionEnabled);
            this.acceptButton.setIcon(iconRes);
            this.acceptButton.setText(labelRes);
            BindingAdapters.setVisibleOrGone(this.declineButton, declineVisible);
        }
        // Listeners, minimum widths and the decline icon never change, so they are applied only on
        // a full rebind.
        if ((dirty & 16) != 0) {
            this.acceptButton.setOnClickListener(this.addFriendListener);
            LegoLifeButton acceptButton = this.acceptButton;
            acceptButton.setMinWidth(acceptButton.getResources().getDimension(R.dimen.profile_add_friend_min_width));
            this.declineButton.setOnClickListener(this.ignoreFriendListener);
            LegoLifeButton declineButton = this.declineButton;
            declineButton.setIcon(AppCompatResources.getDrawable(declineButton.getContext(), R.drawable.btn_friend_ignore));
            declineButton.setMinWidth(declineButton.getResources().getDimension(R.dimen.profile_add_friend_min_width));
        }
        if ((dirty & 21) != 0) {
            ButtonBindingAdapters.setLoading(this.acceptButton, acceptLoading);
        }
        // Both buttons get the same color pair.
        if (colorsDirty != 0) {
            ButtonBindingAdapters.setIconColorsFromHex(this.acceptButton, primaryColor, secondaryColor);
            ButtonBindingAdapters.setIconColorsFromHex(this.declineButton, primaryColor, secondaryColor);
        }
        if ((dirty & 22) != 0) {
            ButtonBindingAdapters.setLoading(this.declineButton, declineLoading);
        }
    }
}
