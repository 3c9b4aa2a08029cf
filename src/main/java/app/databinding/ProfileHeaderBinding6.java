/*
 * Abstract binding for a moderation-approved notification row: an avatar ImageView and a name
 * TextView, fed by a ModerationApproved UI model and an ImageLoader that subclasses accept through
 * the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import notification.ui.NotificationsAdapter;

public abstract class ProfileHeaderBinding6 extends ViewDataBinding {

    public NotificationsAdapter.UiModel.ModerationApproved stateModel;

    public ImageLoader dataModel;

    public final ImageView avatarView;

    public final TextView nameView;

    public ProfileHeaderBinding6(Object _bindingComponent, View _root, ImageView avatarView, TextView nameView) {
        // No observable slots (0). The two views come already located from the subclass.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    public abstract void setStateModel( NotificationsAdapter.UiModel.ModerationApproved stateModel);

    public abstract void setDataModel( ImageLoader dataModel);

    /**
     * Inflates item_notification_moderation_approved with the default binding component;
     * attachToRoot works as in LayoutInflater.
     */
    public static ProfileHeaderBinding6 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_notification_moderation_approved, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
