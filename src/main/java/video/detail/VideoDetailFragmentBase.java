package video.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.p_2;
import androidx.lifecycle.f1_2;

import checks.Checks;

import com.alnolin.common.legolife.R;

import components.GeneratedComponentHolder;

import contexts.ContextUtils;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import viewmodels.ViewModelFactories;

public abstract class VideoDetailFragmentBase extends p_2 implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFlag;
    public volatile f_2 fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public VideoDetailFragmentBase() {
        super(R.layout.fragment_detail_video);
    }

    @Override
    public final void G(Activity activity) {
        this.T = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on the first attach, when no wrapper exists yet. After that,
        // f_2.b(contextWrapper) must be this same activity, or it throws.
        Checks.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag makes injection run once, whichever attach path reaches it first.
        if (!this.injected) {
            this.injected = true;
            ((VideoDetailFragmentInjector) generatedComponent()).injectFragment((VideoDetailFragment) this);
        }
    }

    @Override
    public final void H(Context context) {
        // super.H runs before the wrapper is built, because ensureContextWrapper reads super.s().
        super.H(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((VideoDetailFragmentInjector) generatedComponent()).injectFragment((VideoDetailFragment) this);
        }
    }



    @Override
    public final LayoutInflater N(Bundle bundle) {
        LayoutInflater superLayoutInflater = super.N(bundle);
        // Views inflated here see the fragment's wrapper context rather than the plain inflater
        // context.
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(superLayoutInflater, this);
        return superLayoutInflater.cloneInContext(fragmentContextWrapper);
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus double-checked locking creates one manager, even under
        // concurrent calls.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new f_2(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    @Override
    public final f1_2.b_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper is built once. Later calls keep it, even if super.s() changes, and contextFlag
     * is read from the same context at that moment.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.s();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.contextFlag = ContextUtils.readContextFlag(super.s());
        }
    }

    @Override
    public final Context s() {
        // Returns null only while super.s() is null and contextFlag is false. Otherwise it returns
        // the wrapper, building it if needed.
        if (super.s() == null && !this.contextFlag) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
