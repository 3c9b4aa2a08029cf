/*
 * Holds the avatar image and title text of a notification row. It declares the itemData and
 * viewState fields next to abstract setters for the same types, a comment-received UI model and an
 * ImageLoader, and leaves storing and binding them to the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import notification.ui.NotificationsAdapter;

public abstract class ActionBaseBinding extends ViewDataBinding {

    public static final int noFlag = 0;
    @NonNull
    public final ImageView avatarImage;
    public NotificationsAdapter.UiModel.CommentReceived itemData;
    public ImageLoader viewState;
    @NonNull
    public final TextView titleText;

    /**
     * The zero tells ViewDataBinding that this binding registers no observable local fields.
     */
    public ActionBaseBinding(final Object _bindingComponent, final View _root, final ImageView avatarImage, final TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
    }

    public abstract void setItemData(@Nullable NotificationsAdapter.UiModel.CommentReceived ItemData);

    public abstract void setViewState(@Nullable ImageLoader ViewState);
}
