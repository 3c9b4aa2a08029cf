/*
 * Abstract holder for an empty-state button item. It exposes one LegoLifeButton and the settings
 * model, and the static inflate builds the concrete binding from the item_empty_button layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

import profile.groups.ProfileGroupsAdapter;

public abstract class ProfileButtonBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  public final LegoLifeButton button;

  public ProfileGroupsAdapter.UiModel.EmptyButton mSettings;

  public ProfileButtonBinding(Object _bindingComponent, View _root, LegoLifeButton button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }

  public abstract void setSettings(ProfileGroupsAdapter.UiModel.EmptyButton settings);

    /**
     * Inflates item_empty_button under the given parent and builds its binding with the default
     * binding component. attachToRoot decides whether the view is added to that parent.
     */
    public static ProfileButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.alnolin.common.legolife.R.layout.item_empty_button, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
