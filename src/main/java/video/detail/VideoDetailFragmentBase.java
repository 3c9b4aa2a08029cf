/*
 * Base fragment for the video detail screen, built with the fragment_detail_video layout, that
 * joins the fragment to a generated dependency component. On attach it builds a context wrapper
 * from the host context, then injects the fragment once through the component. getContext and the
 * layout inflater both hand out wrapped contexts, so views and lookups see the fragment's
 * component. The injected flag, the wrapper and the lazily created component manager are state
 * shared by both attach paths.
 */
package video.detail;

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

public abstract class VideoDetailFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextFlag;
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public VideoDetailFragmentBase() {
        super(R.layout.fragment_detail_video);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on the first attach, when no wrapper exists yet. After that,
        // findActivity(contextWrapper) must be this same activity, or it throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((VideoDetailFragmentInjector) generatedComponent()).injectFragment((VideoDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach comes first because ensureContextWrapper reads super.getContext(), which
        // is null before attachment.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((VideoDetailFragmentInjector) generatedComponent()).injectFragment((VideoDetailFragment) this);
        }
    }



    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper, so views this fragment inflates get a context
        // tied to the fragment's component.
        ContextWrapper fragmentContextWrapper = FragmentComponentManager.createContextWrapper(superLayoutInflater, this);
        return superLayoutInflater.cloneInContext(fragmentContextWrapper);
    }

    @Override
    public final Object generatedComponent() {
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
     * Only the first call, made while the wrapper is null, builds it. contextFlag is captured at
     * that same moment and is not recomputed afterwards.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detachment, null is returned unless the flag is set. In that case the kept wrapper
        // is returned instead.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
