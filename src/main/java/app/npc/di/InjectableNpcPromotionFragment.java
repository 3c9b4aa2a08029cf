/*
 * Adds dependency injection to a Fragment that inflates the NPC promotion content layout. On
 * attach it creates a context wrapper bound to this fragment. Once per instance, it injects the
 * concrete NpcPromotionsFragment through NpcPromotionFragmentInjector, using a component from a
 * FragmentComponentManager built on first request. That wrapper backs getContext and the cloned
 * layout inflater, and the default view model factory is built around this fragment.
 */
package app.npc.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.alnolin.common.legolife.R;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableNpcPromotionFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix only when the wrapper is first created; it decides whether
     * getContext may return the wrapper after detach.
     */
    public boolean contextChecked;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to a single call even if both onAttach overloads run for one attachment.
     */
    public boolean injected = false;

    public InjectableNpcPromotionFragment() {
        super(R.layout.fragment_profile_npc_promotion_content);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must point at the same activity being attached; otherwise the state
        // check fails with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The cast requires this object to be an NpcPromotionsFragment at runtime.
        if (!injected) {
            injected = true;
            ((NpcPromotionFragmentInjector) generatedComponent()).inject((NpcPromotionsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NpcPromotionFragmentInjector) generatedComponent()).inject((NpcPromotionsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the fragment-bound wrapper means views inflated here see that wrapper as
        // their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a recheck inside the lock ensure that exactly one manager is
        // built and that other threads see it fully constructed.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Runs its body only once; later calls keep both the first wrapper and the flag value read
        // at that time.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, and with it true it returns the wrapper from the earlier attach.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
