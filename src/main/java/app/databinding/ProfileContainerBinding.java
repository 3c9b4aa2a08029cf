/*
 * Declares the abstract binding base for the profile container layout. It holds a frame container
 * and a ProfileContainerViewModel variable with an abstract setter, and bind builds the binding
 * for an inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.feature.profile.ProfileContainerViewModel;

public abstract class ProfileContainerBinding extends ViewDataBinding {

  public static final int DEFAULT_TAG = 0;
  
  public ProfileContainerBinding(final Object bindingComponent, final View root, final FrameLayout container) {
    // One observable field is tracked for subclasses.
    super(bindingComponent, root, 1);
    
    this.container = container;
  }

  public final FrameLayout container;
  public ProfileContainerViewModel profileItem;

  public abstract void setProfileItem(final ProfileContainerViewModel profileItem);

    public static ProfileContainerBinding bind(View view) {
        return (ProfileContainerBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_profile_container);
    }
}
