/*
 * Base fragment that plugs a fragment into Hilt. It lazily builds a FragmentComponentManager,
 * wraps the host context so getContext and the layout inflater resolve through that component, and
 * supplies Hilt's view-model factory. Attach sets the order: onAttach creates the context wrapper
 * first, then asks the generated component, cast to FragmentInjector, to inject the fragment as a
 * DecorateOrderFragment. Both onAttach overloads share the injected flag and the stored wrapper,
 * so injection runs once per instance.
 */
package app.order.decorate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alnolin.common.legolife.feature.upload.order.DecorateOrderFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Created on first use under componentLock; volatile so a thread that sees it non-null also
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
    public boolean hasParentContext;
    public android.content.ContextWrapper componentContextWrapper;

    public BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public BaseHiltFragment() {
    }

    /**
     * Builds the wrapper once from the base fragment context and sets hasParentContext at the same
     * time; later calls keep the first wrapper, so a second attach reuses it.
     */
    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // components.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the second test inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach the base context is null, and unless hasParentContext was set this returns
        // null as a plain fragment would; otherwise callers get the Hilt wrapper, not the raw host
        // context.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        // A retained fragment reattached to a new activity would keep a wrapper bound to the old
        // one; in that case this check fails with the given message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The AndroidX onAttach(Context) can dispatch to onAttach(Activity), so both overloads may
        // run in one attach; the flag limits injection to the first of them.
        if (this.injected) {
            return;
        }
        // The cast below fails with ClassCastException unless the concrete instance is a
        // DecorateOrderFragment.
        this.injected = true;
        ((FragmentInjector) generatedComponent()).injectDecorateOrderFragment((DecorateOrderFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).injectDecorateOrderFragment((DecorateOrderFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper bound to this fragment lets views inflated through this inflater
        // find the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
