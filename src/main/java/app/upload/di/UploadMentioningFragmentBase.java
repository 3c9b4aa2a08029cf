package app.upload.di;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.oblanex.ExperimentValues;

import com.alnolin.common.legolife.feature.upload.mention.UploadFlowMentioningFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import mention.MentioningFragment;

import util.ContextUtils;

/**
 * Adds context wrapping and one-time injection on top of MentioningFragment.
 */
public abstract class UploadMentioningFragmentBase extends MentioningFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper2;
    public boolean contextChecked;
    public boolean injected4 = false;

    private void ensureContextWrapper() {
        if (contextWrapper2 == null) {
            Context context = super.getContext();
            contextWrapper2 = new ViewComponentManager.FragmentContextWrapper(context, this);
            contextChecked = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper2;
        ExperimentValues.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper before injection, so getContext() returns the wrapper once injected code runs.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive a context tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void injectFragment() {
        if (!injected4) {
            injected4 = true;
            ((UploadMentioningFragmentInjector) generatedComponent()).inject((UploadFlowMentioningFragment) this);
        }
    }

    /**
     * Null while detached unless the flag is set. Otherwise it returns the wrapper created on
     * first use.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper2;
    }
}
