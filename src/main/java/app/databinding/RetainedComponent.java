package app.databinding;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the activity-retained component (ProviderComponent): the entry points that Hilt's
 * managers look up, under the short names a() (the retained lifecycle) and b() (the activity
 * component builder) that ProviderComponent implements.
 */
public abstract class RetainedComponent implements ActivityRetainedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        GeneratedComponent {

    public abstract ActivityRetainedLifecycle a();

    public abstract ChildComponentBuilder b();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return a();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return b();
    }
}
