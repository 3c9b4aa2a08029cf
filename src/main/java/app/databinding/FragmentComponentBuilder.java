/*
 * Collects the fragment through fragment(); build() then checks that it was given and creates a
 * FragmentComponentImpl from the three parent components captured at construction.
 */
package app.databinding;

import androidx.fragment.app.Fragment;

/**
 * Builds the fragment component of one activity: the fragment is required, and the built
 * FragmentComponentImpl shares the activity's app, retained and activity components.
 */
public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final ProviderComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;
    public Fragment fragment;

    public FragmentComponentBuilder(AppComponent appComponent, ProviderComponent activityRetainedComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment fails here at once, with a NullPointerException, rather than later at
        // build().
        this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
        // Throws IllegalStateException naming Fragment if fragment() was never called, so a
        // component is built only after a fragment has been supplied.
        dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent);
    }
}
