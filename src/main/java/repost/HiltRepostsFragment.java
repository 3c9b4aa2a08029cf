/*
 * Hilt base for the reposts fragment, inflating fragment_reposts. Attaching first wraps the host
 * context via injectOnce and then, once only, injects the RepostsFragment subclass through the
 * component cast to RepostsInjector. The same wrapper is returned by getContext and used by the
 * layout inflater, and Hilt's fragment factory wraps the default ViewModel factory.
 */
package repost;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltRepostsFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;

    public HiltRepostsFragment() {
        super(com.alnolin.common.legolife.R.layout.fragment_reposts);
    }

    /**
     * Lazily assigned under componentLock; volatile lets the unlocked first check in
     * generatedComponent see a finished manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on the first attach, when no wrapper exists, and on later attaches only if the
        // wrapper still finds the same activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt " +
                        "Fragments should not be retained.");
        // Builds the wrapper before injection; later calls leave it unchanged.
        injectOnce();
        if (!injected) {
            injected = true;
            ((RepostsInjector) generatedComponent()).inject(((RepostsFragment) this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
        // Guards against injecting twice when both onAttach overloads fire for one attach.
        if (!injected) {
            injected = true;
            ((RepostsInjector) generatedComponent()).inject(((RepostsFragment) this));
        }
    }

    public boolean injected = false;

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectOnce() {
        if (componentContext == null) {
            // Wraps the raw host context, read through super.getContext, since this class's
            // getContext returns the wrapper itself.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean hasHostContext;

    @Nullable
    @Override
    public Context getContext() {
        // Returns null only when detached and hasHostContext is false; otherwise the cached
        // wrapper is returned, built first if needed.
        if (super.getContext() == null && !hasHostContext) {
            return null;
        }
        injectOnce();
        return componentContext;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());}

}
