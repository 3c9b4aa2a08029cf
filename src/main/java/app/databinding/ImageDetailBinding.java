package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.finalize.FinalizeUploadUiModel;

public abstract class ImageDetailBinding extends ViewDataBinding {
  public static final int DEFAULT;

  @NonNull
  public final ImageView  image;

  public FinalizeUploadUiModel model;

  static {
    DEFAULT = 0;
  }

  public ImageDetailBinding(Object _bindingComponent, View _root, ImageView image) {
    super(0, _root, _bindingComponent);
    this.image = image;
  }

  /**
   * Null is permitted by the annotation. The model field starts null, and only a subclass assigns
   * it.
   */
  public abstract void setModel(@Nullable FinalizeUploadUiModel model);
}
