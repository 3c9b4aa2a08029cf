/*
 * Adds once-per-instance injection to a MentioningFragment used in the upload flow. Both onAttach
 * overloads first create a context wrapper bound to this fragment, then call injectFragment. That
 * method takes the component from the inherited generatedComponent() and injects the concrete
 * UploadFlowMentioningFragment. The same wrapper is what getContext returns and what the cloned
 * layout inflater uses.
 */
package app.upload.di;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import com.alnolin.common.legolife.feature.upload.mention.UploadFlowMentioningFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import mention.MentioningFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class UploadMentioningFragmentBase extends MentioningFragment {
    public ContextWrapper contextWrapper2;
    public boolean contextChecked;
    public boolean injected4 = false;

    /**
     * Private, so it overrides no superclass method; it builds the wrapper only once and reads the
     * context-fix flag at that moment.
     */
    private void ensureContextWrapper() {
        if (contextWrapper2 == null) {
            Context context = super.getContext();
            contextWrapper2 = FragmentComponentManager.createContextWrapper(context, this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper2;
        // A wrapper kept from an earlier attach must resolve to the activity now attaching;
        // otherwise the check fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive a context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectFragment() {
        // The flag stops a second injection when both onAttach overloads run; the cast requires
        // the runtime class to be UploadFlowMentioningFragment.
        if (!injected4) {
            injected4 = true;
            ((UploadMentioningFragmentInjector) generatedComponent()).inject((UploadFlowMentioningFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when detached unless the context-fix flag was set, in which case the
        // wrapper from the earlier attach is returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper2;
    }
}
