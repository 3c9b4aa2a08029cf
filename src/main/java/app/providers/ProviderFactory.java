package app.providers;

import app.databinding.AppComponent;

/**
 * Creates the component's cached providers: each id is built once by AppComponent.ServiceFactory
 * and the value is kept (single-check: a race may build it twice, but one value is kept).
 */
public final class ProviderFactory {
    private ProviderFactory() {}

    public static <T> javax.inject.Provider<T> create(AppComponent component, int id) {
        return dagger.internal.SingleCheck.provider(new AppComponent.ServiceFactory<T>(component, id));
    }
}
