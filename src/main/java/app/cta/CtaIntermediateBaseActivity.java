package app.cta;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Sets up the activity's dependency component and injects the activity once, when its context
 * first becomes available.
 */
public abstract class CtaIntermediateBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    // Holds the ActivityComponentManager that provides access to this component's dependencies.
    // This will be null until the component is first requested.
    public volatile ActivityComponentManager componentManager;

    // Used to make sure only one componentManager is ever created in multi-threaded scenarios.
    public final Object componentManagerLock = new Object();

    // Tracks when this component is injected so that we ensure this is only done once.
    public boolean injected = false;

    /**
     * Registered in the constructor so injection happens when the context becomes available during
     * onCreate, before subclass code uses injected fields.
     */
    public CtaIntermediateBaseActivity() {
        addOnContextAvailableListener(new CtaIntermediateContextListener(this));
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built manager, and the second check inside the lock stops two threads from each creating
     * one.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Builds the activity's ViewModel factory from Hilt's DefaultViewModelFactories, starting from the platform
     * default.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
