/*
 * Hooks the slide show fragment into Hilt: a component manager is created lazily and shared,
 * attachment builds a context wrapper carrying the component and injects the subclass once, and
 * getContext, the layout inflater and the view model factory all hand out component-aware
 * versions.
 */
package app.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for FullScreenSlideShowFragment. It creates the Hilt component on demand, injects once when
 * attached, and serves a wrapped context that carries the component.
 */
public abstract class ChallengeTouchListener extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;

    /**
     * Passing the layout id to Fragment lets the default onCreateView inflate the slide show
     * layout.
     */
    public ChallengeTouchListener() {
        super(com.alnolin.common.legolife.R.layout.fragment_full_screen_slide_show);
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public Object generatedComponent() {
        // The volatile field plus the double check on componentLock means concurrent first calls
        // create one manager and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A repeated attach must come from the activity the stored wrapper belongs to; otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt " +
                        "Fragments should not be retained.");
        // When hosted by an activity, Fragment.onAttach(Context) also calls onAttach(Activity), so
        // both overloads can run in one attach; the injected flag keeps inject to one call, and
        // the cast needs this to be a FullScreenSlideShowFragment.
        injectOnce();
        if (!injected) {
            injected = true;
            ((SlideShowInjector) generatedComponent()).inject(((FullScreenSlideShowFragment) this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
        if (!injected) {
            injected = true;
            ((SlideShowInjector) generatedComponent()).inject(((FullScreenSlideShowFragment) this));
        }
    }

    public boolean injected = false;

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // The clone carries the component wrapper, so views this fragment inflates can reach the
        // component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectOnce() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean hasHostContext;

    @Nullable
    @Override
    public Context getContext() {
        // While detached, null is returned unless the get-context fix is disabled for this host,
        // in which case the stored wrapper keeps being returned.
        if (super.getContext() == null && !hasHostContext) {
            return null;
        }
        injectOnce();
        return componentContext;
    }
    /**
     * Wraps the default factory so view models requested through this fragment go through Hilt's
     * factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());}

}
