/*
 * Sets up dependency injection for a bottom navigation fragment. On attach it wraps the host
 * context in a component-aware wrapper and injects the fragment, at most once per instance. The
 * component manager is created lazily on the first call to generatedComponent, under a lock.
 * getContext and the layout inflater both hand out the wrapped context, so views inflated by the
 * fragment resolve through the same component. The default view model factory is routed through
 * the component as well.
 */
package navbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alnolin.common.legolife.ui.interfaces.navigation.BottomNavigationFragment;

import app.ui.viewmodel.NavigationInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The Hilt base of {@link BottomNavigationFragment}: wraps its context for Hilt and injects it
 * once it is attached.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and kept for the fragment's life. The check in
     * onAttach(Activity) requires any later attach to come from the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Taken from the context-fix flag when the wrapper is created. When true, getContext keeps
     * returning the wrapper after the parent context is gone.
     */
    public boolean hasParentContext;
    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is accepted only if its activity is the one the existing wrapper was
        // built on.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads may run on one attach. The null check in initContextWrapper and
        // the injected flag make the second call a no-op.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a call that re-enters inject() during injection
            // does not inject a second time.
            injected = true;
            ((NavigationInjector) generatedComponent()).injectBottomNavigation((BottomNavigationFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over the wrapped context, so views inflated for this fragment see
        // the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, this returns null as a plain fragment would. Once the wrapper
        // exists and the fix flag is true, the wrapper is returned even without a parent context.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
