/*
 * Abstract binding for a finalize-upload item that shows a photo and holds a finalize-upload UI
 * model. A subclass implements setModel, and getModel returns whatever that subclass stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.alnolin.common.legolife.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.finalize.FinalizeUploadUiModel;

public abstract class ImageDetailBinding extends ViewDataBinding {
  public static final int DEFAULT;

  @NonNull
  public final ImageView  photo;

  protected FinalizeUploadUiModel model;

  public FinalizeUploadUiModel getModel() { return model; }

  static {
    DEFAULT = 0;
  }

  public ImageDetailBinding(Object _bindingComponent, View _root, ImageView photo) {
    super(_bindingComponent, _root, 0);
    this.photo = photo;
  }

  public abstract void setModel(@Nullable FinalizeUploadUiModel model);

    public static ImageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the item_finalize_upload layout with the library's default binding component.
        // The result is cast to this type, so the binding created for that layout must be of this
        // class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_finalize_upload, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
