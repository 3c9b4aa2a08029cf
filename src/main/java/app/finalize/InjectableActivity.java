/*
 * Base activity that registers, at construction, a listener that injects it once a context exists.
 * It creates its Hilt component manager lazily. generatedComponent uses double-checked locking on
 * componentLock with a volatile field, so concurrent callers share one manager. The default
 * view-model factory is wrapped by Hilt's activity factory.
 */
package app.finalize;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

  public final Object componentLock = new Object();

  public volatile ActivityComponentManager componentManager;

  /**
   * Set to true by ActivityContextListener to prevent a second injection.
   */
  public boolean injected = false;

  public InjectableActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
