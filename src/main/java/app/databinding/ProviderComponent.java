/*
 * Dependency component for the retained-activity scope. It exposes a lifecycle object and a
 * builder for child components. The lifecycle provider is wrapped in DoubleCheck, so a() creates
 * one instance on its first call and returns that instance afterwards. b() passes the parent
 * component and this component to each new builder.
 */
package app.databinding;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

public final class ProviderComponent extends RetainedComponent {
    public final ProviderComponent self = this;
    public final AppComponent parent;
    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ProviderComponent(AppComponent parent) {
        this.parent = parent;
        // LifecycleFactory alone makes a new lifecycle on every get(), and the DoubleCheck wrapper
        // is what limits this to one.
        lifecycleProvider = DoubleCheck.provider(new LifecycleFactory<>());
    }

    @Override
    public final ActivityRetainedLifecycle a() {
        return lifecycleProvider.get();
    }

    @Override
    public final ChildComponentBuilder b() {
        ProviderComponent self = this.self;
        AppComponent parent = this.parent;
        return new ChildComponentBuilder(parent, self);
    }

    // Creates a new lifecycle instance on each call.
    public static final class LifecycleFactory<T> implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
    }
}
