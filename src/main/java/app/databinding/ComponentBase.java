package app.databinding;

import app.di.AppComponent;
import app.di.SdkProvider;
import app.di.ServiceLocator;
import scope.ScopeCallback;
import app.entrypoint.AppEntryPoint;

/**
 * Base with no body; concrete subclasses must implement every listed interface.
 */
public abstract class ComponentBase implements AppInitializer, SdkProvider, ServiceLocator, AppComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ScopeCallback, AppEntryPoint {}
