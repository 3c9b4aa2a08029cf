/*
 * Base fragment that inflates the favorites layout and prepares dependency injection for
 * ProfileFavoritesFragment. On attach it wraps the host context, lazily builds one
 * FragmentComponentManager, and injects the fragment's fields through the component. The injection
 * happens only once, however many times attach runs. getContext and the layout inflater both hand
 * out the wrapped context, so views and callers see the component-aware context.
 */
package app.profile.favorites;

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

public abstract class ProfileFavoritesFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean usesFragmentContext;
    public boolean injected = false;

    public ProfileFavoritesFragmentBase() {
        super(com.alnolin.common.legolife.R.layout.fragment_profile_favorites);
    }

    @Override // components.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the first null check run without the
        // lock, and the second check inside the lock stops two threads from each creating a
        // manager.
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
        // Wraps the default factory so view models created for this fragment go through Hilt's
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Remembers whether the getContext fix is disabled; getContext reads this flag to
            // decide whether to return null once the fragment is detached.
            this.usesFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads can run for one attach, so this flag keeps injection to a single
        // call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProfileFavoritesFragmentInjector) generatedComponent()).inject((ProfileFavoritesFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // the base attach marks the lifecycle super-call as satisfied
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws if an existing wrapper belongs to a different activity than the one now
        // attaching.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProfileFavoritesFragmentInjector) generatedComponent()).inject((ProfileFavoritesFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto the wrapped context so views inflated for this fragment get the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context and the flag false, returns null rather than a stale wrapper; with
        // the flag true, the wrapper is returned even when detached.
        if (super.getContext() == null && !this.usesFragmentContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
