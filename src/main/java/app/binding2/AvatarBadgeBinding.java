/*
 * Holds the image view and the two bound values, item and presenter, for a row whose image can
 * carry a count badge; AvatarBadgeBindingImpl implements both setters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import app.fragment.PresetBackgroundItemUiModel;

public abstract class AvatarBadgeBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ImageView avatarView;
    public PresetBackgroundItemUiModel item;
    public ImageLoader presenter;

    public abstract void setItem(PresetBackgroundItemUiModel presetBackgroundItemUiModel);

    public abstract void setPresenter(ImageLoader imageLoader);

    /**
     * Passes zero observed fields to ViewDataBinding, since neither variable is watched for
     * changes.
     */
    public AvatarBadgeBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.avatarView = imageView;
    }
}
