/*
 * Ties a fragment to its dependency-injection component. Attaching wraps the host context once,
 * checks that the host activity has not changed, and injects ScanFragment's fields on the first
 * attach only. The component manager is created lazily under a lock, and that one instance serves
 * injection and the view-model factory. The wrapped context backs getContext and the layout
 * inflater, so views and callers see the component-aware context rather than the raw host.
 */
package productregistration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.alnolin.common.legolife.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Hilt base for ScanFragment. It supplies the injection component, a context
 * wrapper tied to that component, and a view-model factory from DefaultViewModelFactories. Subclasses
 * must be ScanFragment, or the cast at inject fails.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first generatedComponent call; volatile so the unlocked null check sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Makes injection run once per instance, even if both onAttach overloads run or the fragment
     * is attached again.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Built from the first attached context and kept after detach.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the flag when the wrapper is built; when true, getContext keeps returning the
     * wrapper after detach.
     */
    public boolean hasCachedContext;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach because componentContext is still null; afterwards it throws
        // if the new activity differs from the one the cached wrapper belongs to.
        Preconditions.checkState(this.componentContext == null ||
                FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        injectContext();
        if (!this.injected) {
            this.injected = true;
            ((ScanFragmentInjector) this.generatedComponent()).injectScanFragment((ScanFragment) this);
        }

    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectContext();
        if (!this.injected) {
            this.injected = true;
            ((ScanFragmentInjector) this.generatedComponent()).injectScanFragment((ScanFragment) this);
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle
                                                            savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater
                (savedInstanceState);
        // The cloned inflater carries a wrapper tied to this fragment, so views inflated for it
        // see the component-aware context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from each creating a manager.
                if (componentManager == null) {
                    componentManager = new
                            FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are built through the injection-aware factory,
        // which falls back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectContext() {
        if (componentContext == null) {
            // Uses super.getContext(), because this class's getContext calls injectContext and
            // would recurse while componentContext is still null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasCachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hands out the wrapped context only while the fragment is attached, unless the flag keeps it.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasCachedContext) {
            return null;
        }
        injectContext();
        return componentContext;
    }

    /**
     * Creates a new BaseFragment.
     */
    public BaseFragment() {
        // Passing the layout id lets Fragment's default onCreateView inflate fragment_scan.
        super(R.layout.fragment_scan);
    }
}
