/*
 * Abstract binding for a notification header row: one TextView plus item and selected fields that
 * subclasses fill through setItem and setSelected. inflate builds the item_notification_header
 * layout with the default binding component, attaching it to root only when attachToRoot is true.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import notification.ui.NotificationsAdapter;

public abstract class PickerBinding extends ViewDataBinding {
  public static final int NO_FIELD_ID;

  static {
    NO_FIELD_ID = 0;
  }

  public NotificationsAdapter.UiModel.Header item;
  public Boolean selected;
  public final TextView textView;

    public PickerBinding(final Object bindingComponent, final View root, final TextView textView) {
      super(bindingComponent, root, 0);
      this.textView = textView;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setItem(NotificationsAdapter.UiModel.Header item);

    public static PickerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is returned as a PickerBinding, so the layout's binding class must extend
        // this one.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_notification_header, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
