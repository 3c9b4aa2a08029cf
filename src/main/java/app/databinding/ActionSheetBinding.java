package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import profile.friends.ProfileFriendsAdapter;
import app.imageloading.ImageLoader;

/**
 * Binds the action sheet's close button and title. Its two variables change only through the
 * abstract setters.
 */
public abstract class ActionSheetBinding extends ViewDataBinding {

    public ProfileFriendsAdapter.UiModel.FriendItem actionSheetModel;

    public ImageLoader actionSheetState;

    public final ActionSheetButtonView actionSheetClose;

    public final TextView actionSheetTitle;

    public ActionSheetBinding(Object _bindingComponent, View _root, ActionSheetButtonView actionSheetClose,
                              TextView actionSheetTitle) {
        // Declares one observed local field, unlike the view-only bindings here that pass 0.
        super(1, _root, _bindingComponent);
        this.actionSheetClose = actionSheetClose;
        this.actionSheetTitle = actionSheetTitle;
    }

    public abstract void setActionSheetState(ImageLoader actionSheetState);

    public abstract void setActionSheetModel(ProfileFriendsAdapter.UiModel.FriendItem actionSheetModel);

    public static final int LAYOUT_DUMMY_FLAG;
    static {
        LAYOUT_DUMMY_FLAG = 0;
    }
}
