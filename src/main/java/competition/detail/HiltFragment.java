/*
 * Base fragment for the competition detail screen that wires in Hilt. It wraps the host context in
 * a FragmentComponentManager wrapper and injects the fragment once on attach through a lazily
 * created component. It also routes ViewModel creation and layout inflation through Hilt. Both
 * onAttach overloads create the wrapper and then inject, and the injected flag stops a second
 * injection. getContext returns the wrapper rather than the raw context.
 */
package competition.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.alnolin.common.legolife.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean hasContextFallback = false;
    public boolean injected = false;

    public HiltFragment() {
        // Passing the layout id to Fragment lets the default onCreateView inflate it.
        super(R.layout.fragment_detail_competition);
    }

    /**
     * Creates the wrapper only on the first call; later attaches keep it, which is why onAttach
     * checks that the activity has not changed.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Records whether the context-fix flag is disabled; when it is, getContext keeps
            // returning the wrapper even when the base context is null.
            this.hasContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach or after detach the base context is null, and in that case getContext
        // returns null unless the fallback flag is set.
        if (super.getContext() == null && !this.hasContextFallback) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A wrapper built for an earlier activity must not be reused, so attaching to a different
        // activity fails the check below.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection happens only once, even when both onAttach overloads run for one attach.
        if (!this.injected) {
            this.injected = true;
            ((CompetitionDetailInjector) generatedComponent()).injectCompetitionDetailFragment((CompetitionDetailFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CompetitionDetailInjector) generatedComponent()).injectCompetitionDetailFragment((CompetitionDetailFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a context wrapped for this fragment, so inflated views get that
        // wrapper instead of the bare host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // injection.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field avoids locking once the manager exists, and
        // the inner check keeps racing threads from building two managers.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the framework default factory to Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
