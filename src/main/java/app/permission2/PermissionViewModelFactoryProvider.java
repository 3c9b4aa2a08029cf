/*
 * Keeps an injected AnalyticsTracker next to a nested factory that builds PermissionViewModel from
 * a requirement, a shared view model and a tracker; create ignores the requested class and returns
 * a new PermissionViewModel on every call.
 */
package app.permission2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

public final class PermissionViewModelFactoryProvider {

  public final AnalyticsTracker dependencies;

  public PermissionViewModelFactoryProvider(AnalyticsTracker dependencies) {
    this.dependencies = dependencies;
  }

  public static final class PermissionViewModelFactory implements ViewModelProvider.Factory {

    public final PermissionRequirement owner;
    public final SharedPermissionViewModel handle;
    public final AnalyticsTracker dependencies;

    public PermissionViewModelFactory(PermissionRequirement owner,
    SharedPermissionViewModel handle,
    AnalyticsTracker dependencies) {
      this.owner = owner;
      this.handle = handle;
      this.dependencies = dependencies;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      // Each call builds a new instance; ViewModelProvider keeps the result in the owner's store,
      // so this normally runs once per owner and key.
      return (T) new PermissionViewModel(owner, handle, dependencies);
    }
  }
}
