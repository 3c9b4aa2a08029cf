package app.databinding;

import caching.CachedProviders;
import provider.Provider;
import retained.RetainedLifecycle;
import retainedimpl.RetainedLifecycleImpl;

/**
 * Holds one wrapped lifecycle provider and passes both this component and its parent to each child
 * builder.
 */
public final class ProviderComponent extends RetainedComponent {
    public final ProviderComponent self = this;
    public final ApplicationComponentImpl parent;
    public Provider<RetainedLifecycle> lifecycleProvider;

    public ProviderComponent(ApplicationComponentImpl parent) {
        this.parent = parent;
        // a() always goes through this wrapped provider rather than the bare factory.
        lifecycleProvider = CachedProviders.cache(new LifecycleFactory<>());
    }

    @Override
    public final RetainedLifecycle a() {
        return lifecycleProvider.get();
    }

    @Override
    public final ChildComponentBuilder b() {
        ProviderComponent self = this.self;
        ApplicationComponentImpl parent = this.parent;
        return new ChildComponentBuilder(parent, self);
    }

    // Creates a new lifecycle instance on each call.
    public static final class LifecycleFactory<T> implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
