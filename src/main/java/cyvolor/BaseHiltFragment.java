/*
 * Gives its subclass Hilt field injection. On attach it wraps the host context in a Hilt context
 * wrapper, builds the fragment component lazily, and injects the fragment. getContext and the
 * layout inflater hand out wrapped contexts, so views and lookups made from them see the
 * component. The cast in inject requires the instance to be a CyvoLorFragment.
 */
package cyvolor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alnolin.common.legolife.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of CyvoLorFragment, the same pattern as BaseHiltKeyboardFragment. The layout is always
 * fragment_leaf_submissions.
 */
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContextWrapper;
    /**
     * Captured when the wrapper is first created. It decides whether getContext may still return
     * the wrapper once the fragment has no context.
     */
    public boolean hasParentContext;

    public BaseHiltFragment() {
        super(R.layout.fragment_leaf_submissions);
    }

    /**
     * Builds the wrapper at most once. Both values are taken from the context present at that
     * moment.
     */
    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller takes the lock and creates the manager,
        // and later calls skip the lock.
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
    public Context getContext() {
        // With no host context and no flag from the fix setting, the method returns null, as a
        // detached fragment does.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models that Hilt knows come from the component and
        // all others fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // If the fragment is attached again to a different activity than the one its wrapper was
        // built for, this throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a component-aware context, so views inflated by this fragment
        // can be injected.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void inject() {
        // Injection runs once even when both onAttach overloads fire.
        if (this.injected) {
            return;
        }
        // The flag is set before the inject call, so a second onAttach returns early even while
        // injection is running.
        this.injected = true;
        ((CyvoLorFragmentInjector) generatedComponent()).injectCyvoLorFragment((CyvoLorFragment) this);
    }
}
