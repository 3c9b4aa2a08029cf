/*
 * Collects the SavedStateHandle that the view-model component needs, and builds that component
 * once the handle is set. The built component's entry point returns the view-model map that
 * HiltViewModelFactory looks up.
 */
package app.databinding;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Builds the view-model component of one activity-retained scope. The app has no Hilt view models
 * (the activity's view-model key set is empty), so the built component's map is empty.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ProviderComponent activityRetainedComponent;
    public SavedStateHandle savedStateHandle;

    public ViewModelCBuilder(AppComponent appComponent, ProviderComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // checkNotNull rejects a null handle at once, instead of at build time.
        this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // build throws if savedStateHandle was never set.
        dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelC();
    }

    public static final class ViewModelC implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint, scope.ScopeCallback {
        @Override
        public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // ImmutableMap.of() returns an empty immutable map, so HiltViewModelFactory finds no
            // entry for any key.
            return com.google.common.collect.ImmutableMap.of();
        }
    }
}
