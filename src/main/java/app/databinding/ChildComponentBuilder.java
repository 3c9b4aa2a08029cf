package app.databinding;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the activity component, handed out by ProviderComponent.b(). The activity is required
 * by Hilt's contract; the component itself does not keep it.
 */
public final class ChildComponentBuilder implements ActivityComponentBuilder {
    private final AppComponent appComponent;
    private final ProviderComponent retainedComponent;
    private Activity activity;

    public ChildComponentBuilder(AppComponent appComponent, ProviderComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ChildComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponent(appComponent, retainedComponent);
    }
}
