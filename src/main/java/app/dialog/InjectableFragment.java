/*
 * DialogFragment base that has itself injected by Hilt when attached and hands out a wrapped
 * context. Either onAttach overload creates the FragmentComponentManager context wrapper when
 * first needed, then injects once through the generated component cast to FragmentInjector.
 * getContext and the layout inflater both hand out that wrapper. The component manager is created
 * lazily under a double-checked lock.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Marked volatile so that a thread skipping the lock in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Holds the result of isFragmentGetContextFixDisabled. When true, getContext returns the
     * wrapper even while the base context is null.
     */
    public boolean contextWrapperNeeded;

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; attaching to a
        // different one fails with the message below.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        // The flag keeps injection to a single run even if both onAttach overloads execute for one
        // attach.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((LifeDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((LifeDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto the wrapped context gives inflated views the wrapper as their
        // context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // Only the first call builds the wrapper; later calls change nothing.
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(parentContext, this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, this returns null instead of creating a
        // wrapper.
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }
}
