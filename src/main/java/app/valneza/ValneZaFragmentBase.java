package app.valneza;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.alnolin.common.legolife.R;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ValneZaFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextFlag;
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ValneZaFragmentBase() {
        super(R.layout.fragment_npc_profile);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On the first attach no wrapper exists and the check passes. Later, FragmentComponentManager.findActivity(contextWrapper)
        // must be this activity, or it throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times " + "with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injected flag lets only the first attach path inject.
        if (!this.injected) {
            this.injected = true;
            ((ValneZaFragmentInjector) generatedComponent()).injectValneZa((ValneZaFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run first, since ensureContextWrapper reads super.getContext().
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ValneZaFragmentInjector) generatedComponent()).injectValneZa((ValneZaFragment) this);
        }
    }



    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterSuper = super.onGetLayoutInflater(bundle);
        // Inflated views receive the fragment's wrapper context.
        return layoutInflaterSuper.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterSuper, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field with a second check under componentLock ensures only one
        // FragmentComponentManager is ever created.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }



    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The first call fixes the wrapper and contextFlag. A later change in super.getContext() does not
     * rebuild them.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context contextS = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(contextS, this);
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when super.getContext() is null and contextFlag is false. Otherwise the
        // wrapper is returned, created on demand.
        if (super.getContext() == null) {
            if (!this.contextFlag) {
                return null;
            }
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
