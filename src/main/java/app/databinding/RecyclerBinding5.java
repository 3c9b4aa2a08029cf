/*
 * Abstract binding that only keeps a reference to one recycler view list. It declares no variables
 * and reserves no observable slots for change tracking.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding5 extends ViewDataBinding {
  public static final int DEFAULT;

  @NonNull
  public final RecyclerView  list;

  static {
    DEFAULT = 0;
  }

  public RecyclerBinding5(Object _bindingComponent, View _root, RecyclerView list) {
    super(_bindingComponent, _root, 0);
    this.list = list;
  }
}
