package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel;

import app.profile.color.ProfileColor;

/**
 * Holds two buttons and two variables, relation and friend. Each variable has an abstract setter.
 */
public abstract class FriendButtonsBinding extends ViewDataBinding {
    public static final int INIT_MARKER;

    public final LegoLifeButton acceptButton;

    public final LegoLifeButton declineButton;

    static {
        INIT_MARKER = 0;
    }

    public abstract void setRelation(ProfileColor profileColor);
    public ProfileColor relation;

    public abstract void setFriend(FriendshipStateViewModel friendshipStateViewModel);
    public FriendshipStateViewModel friend;

    public FriendButtonsBinding(Object bindingComponent, View root
        , LegoLifeButton acceptButton, LegoLifeButton declineButton
    ) {
        // Passes 2 as the first argument, where the bindings without setters pass 0.
        super(2, root, bindingComponent);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
    }
}
