/*
 * Abstract binding holding a single RecyclerView with no variables or observed fields. A static
 * bind attaches it to a view from the tutorial detail fragment layout; the cast assumes that
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {
  public final RecyclerView recycler;

  public RecyclerBinding3(Object _bindingComponent, View _root,
      RecyclerView recycler) {
    super(_bindingComponent, _root, 0);
    this.recycler = recycler;
  }

  public static RecyclerBinding3 bind(android.view.View view) {
    return (RecyclerBinding3) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_tutorial_detail);
  }
}
