/*
 * Gives the report activity a Hilt component that is created lazily and is used for injection when
 * the context becomes available. The default view-model factory is replaced by Hilt's activity
 * factory.
 */
package app.reporting;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of {@link com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity}; the activity is injected
 * once its context is available.
 */
public abstract class BaseReportActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that double-checked locking in generatedComponent publishes the fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseReportActivity() {
        // Registered in the constructor so that it is in place before the context is available.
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
        // The factory Hilt returns wraps the default one from the superclass.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
