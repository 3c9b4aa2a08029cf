/*
 * Base class that gives ReelDetailFragment dependency injection, with its layout fixed to
 * fragment_detail_reel. The first attach wraps the context so it points at the fragment's
 * component, lazily builds the component, and injects the fragment at most once. getContext, the
 * layout inflater and the default ViewModel factory all go through that component, so inflated
 * views and view models can receive dependencies. The casts to ReelDetailFragment limit this base
 * class to that subclass.
 */
package reel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.alnolin.common.legolife.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class ReelBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in generatedComponent, so other threads never see a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Captured when the wrapper is first built. getContext reads it to decide between returning
     * null and keeping the wrapper after detach.
     */
    public boolean hasParentContext;
    /**
     * Set before injecting, so that re-entry through the other onAttach overload, or a later
     * reattach, skips injection.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper = null;
    public final Object componentLock = new Object();

    public ReelBaseFragment() {
        // The layout id is fixed here, so subclasses cannot choose another layout through this
        // constructor.
        super(R.layout.fragment_detail_reel);
    }

    public final void initContext() {
        // Only the first call builds the wrapper. A reattach reuses it, and onAttach(Activity)
        // checks that this happens with the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Calls the deprecated super.onAttach(Activity), which marks the lifecycle
        // super-call as satisfied.
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // The test can only fail when a wrapper already exists from an earlier attach and that
        // wrapper resolves to a different activity.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws when sameActivity is false, which rejects a fragment kept alive across a new
        // activity.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((ReelDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The super call may already have injected by way of onAttach(Activity), in which case the
        // flag below makes this pass skip injection.
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((ReelDetailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through the wrapped context lets the views reach this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids taking the lock once the manager exists. The inner check stops a
        // second manager from being built under contention.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The normal factory is wrapped so that view models can be constructed with injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context and no hasParentContext, this returns null. Otherwise it returns
        // the wrapper, building it first if needed.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }
}
