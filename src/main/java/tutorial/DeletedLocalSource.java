/*
 * The constructor registers a context listener that calls inject(). inject asks
 * generatedComponent() for the component, which creates the ActivityComponentManager on first use.
 * It casts the component to ActivityComponent and passes this, cast to TutorialDetailActivity, so
 * only that subclass can extend this base. View models come from a factory that wraps the
 * superclass one.
 */
package tutorial;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.databinding.ActivityComponent;

import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.TutorialDetailActivity;

/**
 * Hilt base of TutorialDetailActivity (the Compose screen): builds the activity component lazily
 * and injects the activity once its context is available.
 */
public abstract class DeletedLocalSource extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to every thread that reads it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to one pass even if the context listener fires again.
     */
    public boolean injected = false;

    public DeletedLocalSource() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock means a thread that waited sees the manager
                // another thread built and does not create a second one.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        if (!this.injected) {
            // The flag is set before the injection call, so a call back into inject during
            // injection returns at once.
            this.injected = true;
            ((ActivityComponent) generatedComponent()).injectTutorialDetailActivity((TutorialDetailActivity) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory serves the view models it provides and passes all others to the
        // superclass factory given here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
