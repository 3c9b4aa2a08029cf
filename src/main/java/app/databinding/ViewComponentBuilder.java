package app.databinding;

import android.view.View;

/**
 * Builds the view component of one activity: the view is required, and the built
 * ViewComponentImpl shares the activity's app, retained and activity components.
 */
public final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    public final AppComponent appComponent;
    public final ProviderComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;
    public View view;

    public ViewComponentBuilder(AppComponent appComponent, ProviderComponent activityRetainedComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilder view(View view) {
        this.view = dagger.internal.Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewComponentImpl(appComponent);
    }
}
