/*
 * Holds the single thumbnail image view of a layout and passes 0 observed fields to the base
 * binding; unlike most bindings here, it declares no NO_FLAGS constant.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ThumbnailBinding2 extends ViewDataBinding {

  public final ImageView thumbnail;

  public ThumbnailBinding2(Object _bindingComponent, View _root,
      ImageView thumbnail) {
    super(_bindingComponent, _root, 0);
    this.thumbnail = thumbnail;
  }
}
