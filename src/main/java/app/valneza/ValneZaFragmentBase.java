package app.valneza;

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

public abstract class ValneZaFragmentBase extends p_2 implements GeneratedComponentHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFlag;
    public volatile f_2 fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ValneZaFragmentBase() {
        super(R.layout.fragment_npc_profile);
    }

    @Override
    public final void G(Activity activity) {
        this.T = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // On the first attach no wrapper exists and the check passes. Later, f_2.b(contextWrapper)
        // must be this activity, or it throws.
        Checks.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times " + "with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag lets only the first attach path inject.
        if (!this.injected) {
            this.injected = true;
            ((ValneZaFragmentInjector) generatedComponent()).injectValneZa((ValneZaFragment) this);
        }
    }

    @Override
    public final void H(Context context) {
        // super.H must run first, since ensureContextWrapper reads super.s().
        super.H(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ValneZaFragmentInjector) generatedComponent()).injectValneZa((ValneZaFragment) this);
        }
    }



    @Override
    public final LayoutInflater N(Bundle bundle) {
        LayoutInflater layoutInflaterSuper = super.N(bundle);
        // Inflated views receive the fragment's wrapper context.
        return layoutInflaterSuper.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflaterSuper, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field with a second check under componentLock ensures only one f_2 is ever
        // created.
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
     * The first call fixes the wrapper and contextFlag. A later change in super.s() does not
     * rebuild them.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context contextS = super.s();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(contextS, this);
            this.contextFlag = ContextUtils.readContextFlag(super.s());
        }
    }

    @Override
    public final Context s() {
        // Null is returned only when super.s() is null and contextFlag is false. Otherwise the
        // wrapper is returned, created on demand.
        if (super.s() == null) {
            if (!this.contextFlag) {
                return null;
            }
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
