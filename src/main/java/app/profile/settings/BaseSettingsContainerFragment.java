/*
 * Gives a settings-container fragment, built on the fragment_settings_container layout, its
 * dependency injection and a component-aware Context. On the first attach it builds a context
 * wrapper, lazily creates one FragmentComponentManager, casts that manager's component to
 * SettingsContainerInjector and injects itself as a ProfileSettingsFragment. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory then send the context, view inflation
 * and view-model creation through the same manager. componentManager, contextWrapper,
 * hasActivityContext and injected hold this shared state, and they are filled in by attach or on
 * first use.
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
 * Only a subclass that is also a ProfileSettingsFragment can attach, because both onAttach
 * overloads cast this to that type and any other subclass fails with a ClassCastException.
 */
public abstract class BaseSettingsContainerFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean hasActivityContext;
    /**
     * Limits injection to once per instance, even when onAttach runs more than once or one
     * overload calls the other.
     */
    public boolean injected = false;

    public BaseSettingsContainerFragment() {
        // The layout id goes to Fragment's content-layout constructor, so the default onCreateView
        // inflates fragment_settings_container.
        super(R.layout.fragment_settings_container);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the manager is created on the first call only, and the second
        // check under componentLock stops two threads from each creating one.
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
        // Before any attach, with hasActivityContext still false, this returns null just as a
        // plain Fragment would.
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
        // contextWrapper is never cleared, so a later attach must be to the same activity the
        // cached wrapper came from, or checkState throws with this message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SettingsContainerInjector) generatedComponent()).inject((ProfileSettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Fragment's onAttach(Context) can call onAttach(Activity) when the host is an activity;
        // in that case injection has already happened and the flag skips it here.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SettingsContainerInjector) generatedComponent()).inject((ProfileSettingsFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Runs only while contextWrapper is null, so the wrapper always wraps the context seen
            // on the first call.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper around the inflater's own context is made on every call, so views inflated
        // here get a context tied to this fragment's component manager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed in as the delegate of the returned factory rather than being
        // discarded.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
