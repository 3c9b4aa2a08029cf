/*
 * Gives an AppCompatActivity a lazily built ActivityComponentManager. It also registers a
 * ForceUpdateContextListener at construction, so injection is driven by the context-available
 * callback rather than by any method here. View models default to a factory wrapped around the
 * activity's own default.
 */
package app.forceupdate;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableForceUpdateActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableForceUpdateActivity() {
        // Registering in the constructor ensures the listener is in place before the activity's
        // context is first made available.
        addOnContextAvailableListener(new ForceUpdateContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Unlocked volatile read first, then a recheck under componentLock, so only one manager is
        // ever created even with concurrent callers.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
