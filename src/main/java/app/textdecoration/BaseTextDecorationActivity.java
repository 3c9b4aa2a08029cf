/*
 * Base activity that gives the text decoration screen a lazily created Hilt activity component and
 * Hilt's view model factory. Injection itself is done by TextDecorationContextListener, registered
 * in the constructor; the listener checks and sets the injected flag so it injects once.
 */
package app.textdecoration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseTextDecorationActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {


    /**
     * volatile together with componentLock means at most one manager is built, even if several
     * threads reach generatedComponent first.
     */
    public volatile ActivityComponentManager componentManager;


    public final Object componentLock = new Object();


    /**
     * Read and set by TextDecorationContextListener, not by this class.
     */
    public boolean injected = false;

    public BaseTextDecorationActivity() {
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new TextDecorationContextListener(this));
    }

    @Override // app.hilt.GeneratedComponentHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
