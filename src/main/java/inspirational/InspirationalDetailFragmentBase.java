/*
 * Hilt base for the fragment that shows the fragment_inspirational_detail layout. The first attach
 * wraps the host context and caches the wrapper. Then the component, built lazily under a lock,
 * injects the fragment through InspirationalDetailFragmentInjector. The cached wrapper is what
 * getContext returns, and inflated views get a context wrapped around the inflater. Injection
 * casts this to InspirationalDetailFragment, so that is the only subclass that works.
 */
package inspirational;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InspirationalDetailFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once and reused across attaches, which lets onAttach(Activity) compare a new
     * activity against the first one.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Volatile because generatedComponent reads it without the lock on its fast path.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * True keeps the cached wrapper reachable through getContext after the fragment loses its host
     * context.
     */
    public boolean usesFragmentContext;
    /**
     * Flips before the first inject, so any later attach callback returns early instead of
     * injecting again.
     */
    public boolean injected = false;

    public InspirationalDetailFragmentBase() {
        // Passes the layout resource so the base Fragment inflates it as this fragment's view.
        super(com.alnolin.common.legolife.R.layout.fragment_inspirational_detail);
    }

    @Override // components.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked creation: only the thread that finds it still null inside the lock builds
        // the manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                } finally {
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Skipped once a wrapper exists, so the flag is read only alongside the first host
        // context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((InspirationalDetailFragmentInjector) generatedComponent()).inject((InspirationalDetailFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // marks the base attach as called
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A fragment attached again to a different activity fails here, because the cached wrapper
        // still points to the first activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((InspirationalDetailFragmentInjector) generatedComponent()).inject((InspirationalDetailFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapped context so views inflated for this fragment see it
        // through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context and usesFragmentContext false, this returns null; otherwise it
        // returns the cached or newly built wrapper.
        if (super.getContext() == null && !this.usesFragmentContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
