/*
 * Adapts an application component to several entry-point interfaces by passing each getter on to
 * an abstract or inherited accessor. The retained-component builder keeps the ObservableHolder
 * returned when it is requested. The configuration getter wraps appConfiguration() in a new
 * ConfigurationProvider on each call.
 */
package app.databinding;

import app.di.AppComponent;
import app.di.SdkProvider;
import app.di.ServiceLocator;
import scope.ScopeCallback;
import app.entrypoint.AppEntryPoint;
import app.entrypoint.ConfigurationProvider;
import app.events.EventDispatcher;
import app.experiments.ExperimentsReporter;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Base of the app component; concrete subclasses must implement every listed interface.
 * The Hilt and Kotlin entry-point names below lead to the component's own accessors.
 */
public abstract class ComponentBase implements AppInitializer, SdkProvider, ServiceLocator, app.di.AppComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ScopeCallback, AppEntryPoint {

    public abstract java.util.Set<Boolean> emptyKeys();

    public abstract ObservableHolder observableHolder();

    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return emptyKeys();
    }

    /**
     * The lambda captures the holder, not its source, so holder.source is read again each time the
     * builder builds, and every build creates a new ProviderComponent.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        final ObservableHolder holder = observableHolder();
        return () -> new ProviderComponent(holder.source);
    }

    @Override
    public ExperimentsReporter getExperimentsReporter() {
        return experimentsReporter();
    }

    @Override
    public EventDispatcher getEventDispatcher() {
        return eventDispatcher();
    }

    /**
     * Nothing is cached: two calls give two distinct ConfigurationProvider instances, each around
     * whatever appConfiguration() returns at that moment.
     */
    @Override
    public ConfigurationProvider getConfigurationProvider() {
        return new ConfigurationProvider(new ConfigurationProvider.Configuration(appConfiguration()));
    }
}
