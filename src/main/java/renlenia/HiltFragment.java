/*
 * Wires a fragment that inflates the puzzle box layout into Hilt. On attach, it builds a context
 * wrapper from the host context and then injects once, through the component of a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out the wrapper instead of the
 * raw context, so inflated views and callers see the Hilt context. The default ViewModel factory
 * is wrapped by Hilt's fragment factory.
 */
package renlenia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Base of the puzzle box fragment that injects itself through its generated Hilt component. */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Base class of the puzzle box fragment. Injection works only if the concrete class is
     * RenleNiaFragment, or the cast fails.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when it is true,
     * getContext keeps returning the wrapper after super.getContext() becomes null.
     */
    public boolean contextInitialized;
    /**
     * Both onAttach overloads may run for a single attach, and this flag limits injection to the
     * first of them.
     */
    public boolean injected = false;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltFragment() {
        super(com.alnolin.common.legolife.R.layout.fragment_puzzle_box);
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;

        // Passes on the first attach, when the wrapper is still null; on a later attach it fails
        // if the new activity differs from the one the wrapper was built for.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
        );
        // The wrapper is built before injection so that getContext already returns it by the time
        // members are injected.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.injectRenleNiaFragment((RenleNiaFragment)this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.injectRenleNiaFragment((RenleNiaFragment)this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned with the Hilt wrapper so that views inflated through it receive
        // that context instead of the plain host context.
        LayoutInflater es = super.onGetLayoutInflater(savedInstanceState);
        return es.cloneInContext(
                FragmentComponentManager.createContextWrapper(es, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates a single manager even if several threads ask at once; the
        // second check is needed because another thread may have created it while this one waited
        // for the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is used because this class's getContext calls
            // ensureContextWrapper, so calling the override here would recurse.
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the Hilt context wrapper, or null while the fragment has no context,
     * unless the flag read in {@link #ensureContextWrapper()} keeps the wrapper available.
     */
    @Nullable
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
