/*
 * Gives a settings fragment, built on the fragment_settings layout, its injection and a wrapped
 * Context. The first onAttach creates the context wrapper, creates the FragmentComponentManager on
 * demand, casts its component to SettingsInjector and injects this fragment as a SettingsFragment;
 * later attaches skip injection. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory hand out the wrapper, a re-contexted inflater and a wrapped
 * view-model factory tied to that same manager.
 */
package app.profile.settings;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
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

/**
 * Attaching works only for a subclass that is a SettingsFragment; any other subclass fails the
 * cast in onAttach.
 */
public abstract class BaseSettingsFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean hasActivityContext;
    /**
     * Set just before inject is called, so a second attach, or a nested call from the other
     * onAttach overload, does not inject again.
     */
    public boolean injected = false;

    public BaseSettingsFragment() {
        super(R.layout.fragment_settings);
    }

    @Override
    public final Object generatedComponent() {
        // Created lazily; the inner null check under componentLock keeps two threads that both saw
        // null from building two managers.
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
    public final Context getContext() {
        // When hasActivityContext is true, the cached wrapper is still returned after the base
        // context has become null, for example after detach.
        if (super.getContext() == null && !this.hasActivityContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A reattach to a different activity would leave the old wrapper in place, so checkState
        // rejects that case.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SettingsInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SettingsInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once from the same base context as the wrapper, so it stays fixed for the rest
            // of the fragment's life.
            this.hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Built on every call instead of reusing contextWrapper, because it wraps the inflater's
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
