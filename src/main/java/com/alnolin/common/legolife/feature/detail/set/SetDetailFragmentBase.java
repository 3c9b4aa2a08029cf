package com.alnolin.common.legolife.feature.detail.set;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Sets up the fragment's dependency component, injects it once on attach, and gives views and
 * callers a context wrapped around this fragment.
 */
public abstract class SetDetailFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    // Fragment context used to look up dependencies; created lazily in injectIfNeeded.
    public ContextWrapper fragmentContextWrapper;

    // While false, getContext() returns null as long as the fragment has no host context.
    public boolean contextChecked;

    // Holds the FragmentComponentManager that provides access to this component's dependencies.
    // This will be null until the component is first requested.
    public volatile FragmentComponentManager componentManager;

    // Used to make sure only one componentManager is ever created in multi-threaded scenarios.
    public final Object componentManagerLock = new Object();

    // Tracks whether this component is injected, so that injection happens only once.
    public boolean injected = false;

    /**
     * The layout id lets Fragment's default onCreateView inflate fragment_set_detail.
     */
    public SetDetailFragmentBase() {
        super(com.alnolin.common.legolife.R.layout.fragment_set_detail);
    }

    /**
     * Both onAttach overloads may run for one attach. The injected flag keeps injection to a
     * single call.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // The wrapper is created once and bound to the first host. Reattaching to a different
        // activity, as a retained fragment would, fails here instead of keeping the old activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((SetDetailFragmentInjector) generatedComponent()).injectReviews((SetDetailFragment2) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((SetDetailFragmentInjector) generatedComponent()).injectReviews((SetDetailFragment2) this);
        }
    }

    /**
     * Views inflated by this fragment get a context wrapped around the fragment, so lookups from
     * those views reach the fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Despite its name, this only creates the context wrapper, once. contextChecked records
     * whether the host context was valid at that moment.
     */
    public final void injectIfNeeded() {
        if (fragmentContextWrapper == null) {
            Context context = super.getContext();
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Before the wrapper is first built, a null host context with contextChecked false returns
     * null. Once contextChecked is true, the existing wrapper is returned even after the fragment
     * detaches.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        injectIfNeeded();
        return fragmentContextWrapper;
    }
}
