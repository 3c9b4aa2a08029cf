/*
 * Application base that owns the app's dependency-injection component and uses it to run app-wide
 * initialization once, before the platform's onCreate().
 */
package app.databinding;

import android.app.Application;

import com.alnolin.common.legolife.LEGOLifeApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
    /**
     * The manager calls this supplier to create the component, giving it this application as its
     * context module.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The application's component, built once by the manager on first use.
            return new AppComponent(new ApplicationContextModule(HiltApplicationBase.this));
        }
    });
    public boolean isInjected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate()  {
        // inject the application only once
        if (!isInjected) {
            // The flag is raised before initialize() runs, so a repeated onCreate() call never
            // runs it again.
            isInjected = true;
            ((AppInitializer) generatedComponent()).initialize((LEGOLifeApplication) this);
        }
            // The platform callback runs only after initialization.
            super.onCreate();
    }
}
