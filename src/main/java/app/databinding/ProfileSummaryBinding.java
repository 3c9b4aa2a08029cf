/*
 * Declares the avatar and name views of the item_notification_popular_creation layout, together
 * with public fields for the image loader and the popular-creation item. Concrete subclasses
 * implement the two setters, and inflate() creates the layout and returns its binding through the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import notification.ui.NotificationsAdapter;

public abstract class ProfileSummaryBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final ImageView avatarView;

    public final TextView nameText;

    public ImageLoader viewModel;

    public NotificationsAdapter.UiModel.PopularCreation summaryState;

    public ProfileSummaryBinding(Object bindingComponent, View root, ImageView avatarView, TextView nameText) {
        // Zero observable slots: both values arrive through their setters and are not observed.
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.nameText = nameText;
    }

    public abstract void setViewModel(ImageLoader viewModel);

    public abstract void setSummaryState(NotificationsAdapter.UiModel.PopularCreation summaryState);

    public static ProfileSummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the item view is created with root's layout parameters but
        // is not added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_notification_popular_creation, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
