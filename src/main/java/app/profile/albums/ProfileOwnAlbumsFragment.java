/*
 * An abstract Fragment base for the own-albums screen that wires it into Hilt. It inflates a fixed
 * layout and lazily builds one FragmentComponentManager and one component-aware ContextWrapper. On
 * the first attach it casts the component to OwnAlbumsFragmentInjector and itself to
 * ProfileOwnAlbumsFragment2 to inject. getContext, the layout inflater and the default ViewModel
 * factory all pass through Hilt's managers.
 */
package app.profile.albums;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ProfileOwnAlbumsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    public boolean hasContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs and read by both onAttach overloads, so an attach that calls both
     * injects only once.
     */
    public boolean injected;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // The cast throws ClassCastException unless the concrete instance is a
            // ProfileOwnAlbumsFragment2.
            this.injected = true;
            ((OwnAlbumsFragmentInjector) generatedComponent()).inject((ProfileOwnAlbumsFragment2) this);
        }
    }

    public ProfileOwnAlbumsFragment() {
        // Fragment(int) makes the default onCreateView inflate this layout.
        super(com.alnolin.common.legolife.R.layout.fragment_profile_own_albums);
        this.injected = false;
    }

    /**
     * Built lazily from super.getContext() and never replaced afterwards; hasContext records whether that
     * context was present when the wrapper was built.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is taken from FragmentGetContextFix, not a null test, and getContext relies
            // on it once super.getContext() returns null.
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // components.GeneratedComponentHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The inner null check under componentLock keeps two racing threads from building two
            // managers; volatile publishes the reference to the unlocked outer check.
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
        // Returns null only if the host context is null and hasContext is false; otherwise it
        // returns the cached wrapper, creating it first if absent.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean contextMatches = true;
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.contextWrapper;
        // On first attach the wrapper is still null and the check passes; a later attach to a
        // different activity makes checkState throw IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((OwnAlbumsFragmentInjector) generatedComponent()).inject((ProfileOwnAlbumsFragment2) this);
    }
}
