/*
 * Declares an abstract binding base for the profile title item layout, with no view fields, an
 * Integer title id variable and two inflate helpers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.R;

public abstract class ProfileTitleBinding extends ViewDataBinding {

  public ProfileTitleBinding(final View root, final Object bindingComponent) {
    super(bindingComponent, root, 0);
  }

  public static ProfileTitleBinding inflate(final LayoutInflater inflater, final ViewGroup root) {
    // This overload never attaches to root and passes a null binding component instead of the
    // default one.
    return (ProfileTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_title, root, false, null);
  }

  public static ProfileTitleBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
    return (ProfileTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_profile_title, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Being a boxed Integer, it may be null.
   */
  public Integer titleId;

  public abstract void setTitleId(final Integer titleId);

}
