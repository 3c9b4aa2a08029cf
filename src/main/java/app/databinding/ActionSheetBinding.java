/*
 * Abstract data binding for the item_profile_friend layout. It exposes a close-button child
 * binding and a title view, and declares setters for two layout variables, a friend item model and
 * an image loader, which a concrete subclass must implement. The static inflate() helper creates
 * the binding from that layout.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import profile.friends.ProfileFriendsAdapter;
import app.imageloading.ImageLoader;

public abstract class ActionSheetBinding extends ViewDataBinding {

    public ProfileFriendsAdapter.UiModel.FriendItem actionSheetModel;

    public ImageLoader actionSheetState;

    public final ImageBindingBase actionSheetClose;

    public final TextView actionSheetTitle;

    public ActionSheetBinding(Object _bindingComponent, View _root, ImageBindingBase actionSheetClose,
                              TextView actionSheetTitle) {
        // The 1 reserves one observable local field slot in the base binding's registration table.
        super(_bindingComponent, _root, 1);
        this.actionSheetClose = actionSheetClose;
        this.actionSheetTitle = actionSheetTitle;
    }

    public abstract void setActionSheetState(ImageLoader actionSheetState);

    public abstract void setActionSheetModel(ProfileFriendsAdapter.UiModel.FriendItem actionSheetModel);

    public static final int LAYOUT_DUMMY_FLAG;
    static {
        LAYOUT_DUMMY_FLAG = 0;
    }

    public static ActionSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_friend, root, attachToRoot, null);
    }
}
