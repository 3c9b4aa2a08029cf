/*
 * Base for the profile sets fragment that attaches it to a Hilt-generated fragment component.
 * Attaching creates a context wrapper tied to this fragment, then injects the fragment once
 * through the component. Afterwards getContext and the cloned layout inflater expose that wrapper
 * instead of the raw context. The component manager is built lazily under componentLock. The flags
 * and wrapper set during attach govern what later getContext calls return.
 */
package app.profile.sets;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.alnolin.common.legolife.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseProfileSetsFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;


    /**
     * volatile so the double-checked read in generatedComponent sees a fully constructed manager
     * without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;


    public final Object componentLock = new Object();


    public boolean contextReady;


    /**
     * Keeps injection to a single run even if both onAttach overloads execute for one attach.
     */
    public boolean injectionDone = false;

    public BaseProfileSetsFragment() {
        // Passing the layout id makes Fragment's default onCreateView inflate
        // fragment_profile_sets.
        super(R.layout.fragment_profile_sets);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // contextWrapper is null on the first attach, so the check passes. A later attach must
        // resolve to the same activity as the existing wrapper.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            // The flag is set before inject. The casts only succeed when the component is a
            // ProfileSetsComponent and this instance a ProfileSetsFragment.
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
        // Views inflated for this fragment get a context wrapper bound to it instead of the plain
        // activity context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // app.hilt.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked creation: at most one FragmentComponentManager is built, and later calls
        // skip the lock.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Assigned only alongside contextWrapper, so contextReady being true implies the
            // wrapper is set.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach, or after detach when contextReady is false. With
        // contextReady true, the stored wrapper is still returned after the platform context is
        // gone.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
