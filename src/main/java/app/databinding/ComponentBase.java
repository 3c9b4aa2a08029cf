package app.databinding;

import app.di.AppComponent;
import app.di.SdkProvider;
import app.di.ServiceLocator;
import scope.ScopeCallback;
import utils.ContextUtils;

/**
 * Base with no body; concrete subclasses must implement every listed interface.
 */
public abstract class ComponentBase implements AppInitializer, SdkProvider, ServiceLocator, AppComponent, ContextUtils.Provider,
        dagger.hilt.android.internal.managers.c_2.a_2, ScopeCallback {}
