/*
 * Both onAttach overloads run ensureContextWrapper before inject, so the wrapper exists before the
 * component is first built. The injected flag then turns the second overload's inject call into a
 * no-op. getContext and onGetLayoutInflater hand out the wrapper, so the fragment's own code and
 * its inflated views both reach the fragment component.
 */
package app.challenge.detail;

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
 * Hilt base of ChallengeDetailFragment, written like InjectableChallengeEntriesFragment: builds the
 * fragment component lazily, injects the fragment once on attach and wraps its context.
 */
public abstract class RenleNiaArgs extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * This is volatile so that a thread skipping the lock in generatedComponent still sees a fully
     * built manager.
     */
    private volatile FragmentComponentManager component;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public RenleNiaArgs() {
        // The layout id goes to Fragment's constructor, so the default onCreateView inflates
        // fragment_detail_challenge.
        super(R.layout.fragment_detail_challenge);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach still points at its first activity. Attaching to a
        // different activity therefore fails here instead of injecting with a stale context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a context tied to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // While detached this returns null, as Fragment does, unless the flag read when the
        // wrapper was created says the getContext fix is disabled. In that case the cached wrapper
        // is returned even after detach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    private void ensureContextWrapper() {
        // The wrapper is built once per instance and kept across detach, and the flag is read from
        // the same first context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // The flag is set before injecting, so a failed injection is not retried on a later
            // attach. The cast requires this instance to be a ChallengeDetailFragment.
            injected = true;
            ((ChallengeDetailFragmentInjector) generatedComponent()).injectChallengeDetailFragment((ChallengeDetailFragment) this);
        }
    }
}
