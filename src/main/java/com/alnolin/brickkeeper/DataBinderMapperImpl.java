/*
 * Maps the module's two layout resources to their generated binding classes for the data binding
 * runtime, and chains to the base adapters mapper through collectDependencies. A lookup first
 * turns a resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * view's tag against the expected string before it builds a binding. getLayoutId does the reverse
 * step, from tag to resource id.
 */
package com.alnolin.brickkeeper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.FeatureFlagsBindingImpl;
import app.binding.FlagItemBindingImpl;

import com.alnolin.common.legolife.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYFEATUREFLAGS = 1;

  private static final int LAYOUT_ITEMFLAG = 2;

  /**
   * Keys are layout resource ids and values are the local constants above. The capacity of 2
   * matches the two entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feature_flags, LAYOUT_ACTIVITYFEATUREFLAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flag, LAYOUT_ITEMFLAG);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table. The check below therefore
    // treats 0 as a layout this mapper does not own and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEATUREFLAGS: {
          // The tag must match exactly, so a view with any other tag throws here instead of
          // returning null.
          if("layout/activity_feature_flags_0".equals(tag)) {
            return new FeatureFlagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feature_flags is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLAG: {
          if("layout/item_flag_0".equals(tag)) {
            return new FlagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flag is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if ("layout/activity_feature_flags_0".equals(tag)) {
      return R.layout.activity_feature_flags;
    }
    // Any other tag, including null, yields 0.
    return "layout/item_flag_0".equals(tag) ? R.layout.item_flag : 0;
  }

  /**
   * Both layouts bind their model under variable id 24, as the app module's item.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return localId == 24 ? "item" : null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
