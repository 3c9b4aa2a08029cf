/*
 * Gives the profile groups fragment a Hilt component, a wrapped context and a one-time injection,
 * and fixes its layout through the constructor. Whichever onAttach runs first builds the context
 * wrapper and injects the fragment through FragmentInjector, and the injected flag makes the later
 * call skip injection. getContext and onGetLayoutInflater hand out Hilt-wrapped contexts, and the
 * component manager is created once by double-checked locking.
 */
package profile.groups;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of {@link ProfileGroupsFragment}: wraps the fragment's context and injects the fragment once it is attached.
 */
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Holds whether FragmentGetContextFix is disabled; when it is, getContext keeps returning the
     * wrapper after the fragment is detached.
     */
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltFragment() {
        // Fragment inflates this layout as the default view of every fragment built on this base.
        super(com.alnolin.common.legolife.R.layout.fragment_profile_groups);
    }

    @Override
    public final Object generatedComponent() {
        // Volatile field plus lock: the unsynchronized first check skips locking once the manager
        // exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guards against reattaching to an activity other than the one the cached wrapper belongs
        // to.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Androidx can call both onAttach overloads during one attach, so the flag keeps injection
        // to a single call.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment2((ProfileGroupsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment2((ProfileGroupsFragment) this);
        }
    }

    public final void initContextWrapper() {
        // Once set, the wrapper is kept for the life of the fragment.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the fix flag is enabled.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a Hilt-wrapped context through the cloned inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
