/*
 * Pairs accept and decline buttons with two binding variables, a profile color and a friendship
 * state model, that are read back through plain getters. Each getter returns a protected field
 * that only a subclass's setter can fill. The static inflate builds the binding from the
 * view_friendship_state layout through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel;

import app.profile.color.ProfileColor;

/**
 * Holds two buttons and two variables, profileColor and friend. Each variable has an abstract setter.
 */
public abstract class FriendButtonsBinding extends ViewDataBinding {
    public static final int INIT_MARKER;

    public final LegoLifeButton acceptButton;

    public final LegoLifeButton declineButton;

    static {
        INIT_MARKER = 0;
    }

    /**
     * getProfileColor returns mProfileColor directly, so an implementation must write that field,
     * or the getter keeps returning null.
     */
    public abstract void setProfileColor(ProfileColor profileColor);
    protected ProfileColor mProfileColor;

    public ProfileColor getProfileColor() {
        return mProfileColor;
    }

    /**
     * Same contract as the profile color: getFriend only reflects what an implementation stores in
     * mFriend.
     */
    public abstract void setFriend(FriendshipStateViewModel friendshipStateViewModel);
    protected FriendshipStateViewModel mFriend;

    public FriendshipStateViewModel getFriend() {
        return mFriend;
    }

    public FriendButtonsBinding(Object bindingComponent, View root
        , LegoLifeButton acceptButton, LegoLifeButton declineButton
    ) {
        // The 2 is the local field count, so ViewDataBinding reserves tracking for two observable
        // fields, unlike the 0 passed by the simpler bindings.
        super(bindingComponent, root, 2);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
    }

    public static FriendButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates view_friendship_state and returns the binding bound to its
        // root, with the result typed as FriendButtonsBinding. The layout therefore has to map to
        // a subclass of this class. Root is attached to only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_friendship_state, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
