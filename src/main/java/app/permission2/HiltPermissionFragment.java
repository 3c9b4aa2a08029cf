/*
 * Hilt base for the permission fragment, whose layout is fragment_permission. The first attach
 * creates a component-aware context wrapper through injectOnce and then injects the
 * PermissionFragment subclass through the component cast to PermissionInjector, with the injected
 * flag limiting that to one time. getContext, the layout inflater and the default ViewModel
 * factory all route through Hilt.
 */
package app.permission2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltPermissionFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper componentContext;

    public HiltPermissionFragment() {
        super(com.alnolin.common.legolife.R.layout.fragment_permission);
    }

    /**
     * Read outside the lock, so it is volatile; the second null check inside the lock stops two
     * threads from each building a manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentContext;
        // A fragment reattached to another activity fails here, because the wrapper and the
        // injected objects still point at the first activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt " +
                        "Fragments should not be retained.");
        injectOnce();
        // Both overloads can run for one attach, so only the first to reach here injects.
        if (!injected) {
            injected = true;
            ((PermissionInjector) generatedComponent()).inject(((PermissionFragment) this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
        if (!injected) {
            injected = true;
            ((PermissionInjector) generatedComponent()).inject(((PermissionFragment) this));
        }
    }

    public boolean injected = false;

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater carries the wrapper context, so views inflated by this fragment
        // can resolve the fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectOnce() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag is fixed at the first call and decides getContext's result once the
            // fragment leaves its host.
            this.hasHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean hasHostContext;

    @Nullable
    @Override
    public Context getContext() {
        // For example, after detach super.getContext() is null; with hasHostContext false this
        // returns null, otherwise the cached wrapper.
        if (super.getContext() == null && !hasHostContext) {
            return null;
        }
        injectOnce();
        return componentContext;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());}

}
