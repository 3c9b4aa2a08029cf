package app.camera;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.p_2;
import androidx.lifecycle.ViewModelProvider;

import app.oblanex.ExperimentValues;

import com.alnolin.common.legolife.feature.upload.camera.CameraUploadFragment;

import contextfix.ContextUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import hilt.GeneratedComponentHolder;

import viewmodel.ViewModelHelper;

/**
 * Hilt wiring for CameraUploadFragment: a lazily built component, a context wrapper and one-time
 * injection. The layout comes from whichever constructor is used.
 */
public abstract class BaseCameraUploadFragment extends p_2 implements GeneratedComponentHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    public BaseCameraUploadFragment() {

    }

    /**
     * layoutId is passed straight to the superclass. The no-arg constructor passes none.
     */
    public BaseCameraUploadFragment(int layoutId) {
        super(layoutId);
    }


    @Override
    public final void G(Activity activity) {
        // Marks the superclass callback as called.
        this.T = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper outlives an attach, so a second attach to a different activity would leave
        // it bound to the old one; this fails fast instead.
        ExperimentValues.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both attach callbacks can run for the same fragment, and this flag limits injection to
        // one call.
        if (!this.injected) {
            this.injected = true;
            ((CameraUploadInjector) generatedComponent()).inject((CameraUploadFragment) this);
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CameraUploadInjector) generatedComponent()).inject((CameraUploadFragment) this);
        }
    }

    /**
     * Views inflated through this inflater get a wrapper bound to this fragment, so they can reach
     * its component.
     */
    @Override
    public final LayoutInflater N(Bundle bundle) {
        LayoutInflater inflater = super.N(bundle);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes a manager built on one thread visible
        // to the others.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Built once from the first base context. The fix flag is read at the same moment and
        // never refreshed.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.s(), this);
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.s());
        }
    }

    @Override
    public final Context s() {
        // With no base context this returns null unless the fix is disabled. Before the first init
        // the flag is still false, so null is returned.
        if (super.s() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
