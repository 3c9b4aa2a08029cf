/*
 * Abstract binding for an album-uploaded notification row. It holds an ImageView and a TextView,
 * declares item and image-loader variables whose setters subclasses implement, and offers a static
 * inflate helper.
 */
package app.databinding;

import com.alnolin.common.legolife.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoader;
import notification.ui.NotificationsAdapter;

public abstract class ImageTextBinding3 extends ViewDataBinding {
  public final ImageView image;

  public final TextView text;

  public NotificationsAdapter.UiModel.AlbumUploaded mItem;

  public ImageLoader mState;

  public ImageTextBinding3(Object _bindingComponent, View _root,
      ImageView image, TextView text) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.text = text;
  }

  public abstract void setItem(NotificationsAdapter.UiModel.AlbumUploaded item);

  public abstract void setState(ImageLoader state);

    /**
     * Inflates item_notification_album_uploaded with the default binding component. attachToRoot
     * decides whether the new view is added to root, and the result is cast to this type.
     */
    public static ImageTextBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_album_uploaded, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
