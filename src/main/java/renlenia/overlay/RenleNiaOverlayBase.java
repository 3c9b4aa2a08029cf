/*
 * Base activity for the overlay that creates its dependency component lazily and injects itself
 * once a context exists.
 */
package renlenia.overlay;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RenleNiaOverlayBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RenleNiaOverlayBase() {
        // Registering in the constructor lets the listener run when the context becomes available,
        // which ComponentActivity signals before onCreate, so injected fields are set before
        // subclass code runs.
        addOnContextAvailableListener(new RenleNiaContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means only one ActivityComponentManager is
        // ever created, even with concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be resolved for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
