package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.p_2;
import androidx.lifecycle.ViewModelProvider;

import com.alnolin.common.legolife.feature.upload.presetbackground.PresetBackgroundUploadFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * A base fragment that wraps its context for Hilt and injects
 * {@link PresetBackgroundUploadFragment} once it is attached.
 */
public abstract class InjectableFragment extends p_2 implements sq.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableFragment() {
        super();
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void G(Activity a) {
        T = true;

        // The wrapper stays bound to the first activity it saw. Attaching this instance under a
        // different activity is refused, as the message says.
        fc.d_2.l(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == a,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        // This flag is shared with the Context overload, so inject runs at most once per instance
        // whichever path comes first. Only PresetBackgroundUploadFragment may extend this class,
        // since any other subclass fails the cast.
        if (!injected) {
            injected = true;
            ((PresetBackgroundUploadFragmentInjector) generatedComponent()).inject((PresetBackgroundUploadFragment) this);
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PresetBackgroundUploadFragmentInjector) generatedComponent()).inject((PresetBackgroundUploadFragment) this);
        }
    }

    @Override
    public final LayoutInflater N(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.N(savedInstanceState);
        // Views inflated through this inflater receive the fragment-scoped wrapper context.
        return baseLayoutInflater.cloneInContext(
                new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation. The volatile field keeps other threads from seeing a
        // partly built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pq.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper and the flag computed then.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.s(), this);
            hasParentContext = nq.a_2.a(super.s());
        }
    }

    @Override
    public final Context s() {
        // hasParentContext can only be true after initContextWrapper has run, so in that case the
        // existing wrapper is returned.
        if (super.s() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
