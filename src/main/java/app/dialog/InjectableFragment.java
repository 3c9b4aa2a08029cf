package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.oblanex.d_2;
import sq.b_2;

/**
 * Base for Hilt-injected fragments. Injection casts this to LifeDialogFragment, so any other
 * subclass fails with ClassCastException.
 */
public abstract class InjectableFragment extends n_2 implements b_2 {

    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextWrapperNeeded;

    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        T = true;
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // A context wrapper left from an earlier call must belong to this same activity, otherwise
        // this check fails.
        d_2.l(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        if (!injected) {
            // Set before injecting so injection runs only once, even though both entry points
            // reach it.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((LifeDialogFragment) this);
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((LifeDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater N(Bundle savedInstanceState) {
        LayoutInflater inflater = super.N(savedInstanceState);
        // Views inflated here get a wrapper context tied to this fragment instead of the bare
        // parent context.
        return inflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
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
        return pq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the context wrapper once and does no injecting; injection is guarded separately by
     * injected.
     */
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            Context parentContext = super.s();
            contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(parentContext, this);
            contextWrapperNeeded = nq.a_2.a(super.s());
        }
    }

    @Override
    public final Context s() {
        // With no parent context and no wrapper required, report no context rather than wrapping
        // null.
        if (super.s() == null && !contextWrapperNeeded) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }
}
