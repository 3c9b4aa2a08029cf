/*
 * Gives the report fragment a Hilt component, a wrapped context and a one-time injection.
 * Whichever onAttach runs first builds the context wrapper and injects the fragment, and the
 * injected flag makes the second one skip injection. getContext and onGetLayoutInflater hand out
 * Hilt-wrapped contexts in place of the plain ones. The component manager is created once, through
 * double-checked locking on componentLock.
 */
package app.reporting;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.alnolin.common.legolife.ui.interfaces.reporting.ReportFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of {@link ReportFragment}: wraps the fragment's context and injects the fragment once it is attached.
 */
public abstract class BaseReportFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Holds whether FragmentGetContextFix is disabled; when it is, getContext keeps returning the
     * wrapper even after the fragment's own context has gone null.
     */
    public boolean hasHiltContext;
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseReportFragment() {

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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity than the one its
        // cached wrapper was made for.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Androidx calls onAttach(Activity) from onAttach(Context) when a host activity exists, so
        // both overloads can run during one attach; the flag keeps injection to a single call.
        if (!injected) {
            injected = true;
            ((ReportFragmentInjector) generatedComponent()).injectFragment((ReportFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ReportFragmentInjector) generatedComponent()).injectFragment((ReportFragment) this);
        }
    }

    /**
     * Builds the wrapper only once, from the context the fragment holds at that moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the fix flag is disabled, in which case the earlier
        // wrapper is still returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt wrapper so that views it inflates get a Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Passes the layout resource to Fragment, which inflates it as the fragment's view.
     */
    public BaseReportFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
