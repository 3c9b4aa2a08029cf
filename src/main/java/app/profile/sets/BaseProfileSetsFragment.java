package app.profile.sets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.oblanex.ExperimentValues;
import app.context.ContextUtils;
import app.hilt.GeneratedComponentHolder;
import app.viewmodel.ViewModelHelper;

import com.alnolin.common.legolife.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for the profile sets screen. Injection happens on the first attach.
 */
public abstract class BaseProfileSetsFragment extends Fragment implements GeneratedComponentHolder {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;


    public volatile FragmentComponentManager componentManager;


    public final Object componentLock = new Object();


    public boolean contextReady;


    /**
     * Guards against injecting twice, since one attach can run both onAttach overloads.
     */
    public boolean injectionDone = false;

    public BaseProfileSetsFragment() {
        super(R.layout.fragment_profile_sets);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The stored wrapper belongs to the first activity. A later attach to another activity
        // fails here.
        ExperimentValues.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ProfileSetsComponent) generatedComponent()).inject((ProfileSetsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ProfileSetsComponent) generatedComponent()).inject((ProfileSetsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so inflated views resolve through this fragment.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // app.hilt.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked creation: at most one manager is built, and volatile publishes it to
        // other threads.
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
        return ViewModelHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            // contextReady never changes after this first wrapper creation.
            this.contextReady = ContextUtils.isReady(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached, getContext returns the wrapper only if contextReady was true when the
        // wrapper was made.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
