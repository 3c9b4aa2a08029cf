/*
 * Declares the title text and an embedded ImageBindingBase for the item_profile_friend_request
 * layout, along with public fields for the image loader and the friend-request item. Concrete
 * subclasses implement the two setters. inflate() creates a new item view, and bind() attaches to
 * a view that already exists.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import profile.friends.ProfileFriendsAdapter;
import app.imageloading.ImageLoader;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final ImageBindingBase badgeView;

    public final TextView titleText;

    public ImageLoader viewModel;

    public ProfileFriendsAdapter.UiModel.FriendRequestItem headerState;

    public ProfileHeaderBinding(View root, TextView titleText, ImageBindingBase badgeView, Object bindingComponent) {
        // Reserves one observable slot for the concrete subclass to use.
        super(bindingComponent, root, 1);
        this.badgeView = badgeView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ImageLoader viewModel);

    public abstract void setHeaderSate(ProfileFriendsAdapter.UiModel.FriendRequestItem headerSate);

    public static ProfileHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_profile_friend_request, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ProfileHeaderBinding bind(View view) {
        // The view must come from item_profile_friend_request for the lookup by that layout id to
        // yield this binding type.
        return (ProfileHeaderBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.item_profile_friend_request);
    }
}
