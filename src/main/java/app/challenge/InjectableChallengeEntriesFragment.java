/*
 * Adds dependency injection to a Fragment that inflates the challenge entries layout. On attach it
 * builds a context wrapper tied to this fragment. Once per instance, it then asks a lazily created
 * FragmentComponentManager for its component and injects the concrete ChallengeEntriesFragment
 * through ChallengeFragmentInjector. getContext returns that same wrapper, and it is also used
 * when cloning the layout inflater. View models default to a factory built around this fragment.
 */
package app.challenge;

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

public abstract class InjectableChallengeEntriesFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Set once, when the wrapper is first built; when true, getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean contextChecked;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads can run for a single attachment, so this flag keeps injection to one
     * call per instance.
     */
    public boolean injected = false;

    public InjectableChallengeEntriesFragment() {
        super(R.layout.fragment_challenge_entries);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity; a fragment
        // reattached to a different activity fails here with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The cast to ChallengeEntriesFragment requires that to be the runtime class of this
        // object.
        if (!injected) {
            injected = true;
            ((ChallengeFragmentInjector) generatedComponent()).injectChallengeEntriesFragment((ChallengeEntriesFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ChallengeFragmentInjector) generatedComponent()).injectChallengeEntriesFragment((ChallengeEntriesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context wrapper tied to this fragment
        // instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the recheck under componentLock keeps two threads from each creating one.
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
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached (base context null) and the flag is false, this returns null as a plain
        // Fragment would; when the flag is true, it falls through and returns the wrapper built at
        // the earlier attach.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
