/*
 * Hooks fragments into Hilt. One FragmentComponentManager is created lazily and provides the
 * generated component. The context the fragment hands out is wrapped for this fragment, and the
 * first attach injects the subclass through that component. Either onAttach overload may arrive
 * first; each sets up the wrapper, then injects through a shared once-only flag. getContext, the
 * layout inflater and the view model factory all pass through the same wrapping or component.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentComponentImpl;
import com.alnolin.common.legolife.feature.upload.presetbackground.PresetBackgroundUploadFragment;
import com.alnolin.common.legolife.feature.upload.preview.group.GroupSelectionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A base fragment that wraps its context for Hilt and injects
 * {@link PresetBackgroundUploadFragment} once it is attached.
 * The upload's {@link GroupSelectionFragment} is built on it too and gets its own injection.
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and then reused; getContext returns this wrapper, not the raw
     * host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is made; while true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean hasParentContext;
    /**
     * Volatile together with the lock lets generatedComponent create the manager once even when
     * two threads race; after that the unlocked check skips the lock.
     */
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
    public final void onAttach(Activity a) {
        super.onAttach(a);

        // Re-attaching is allowed only to the activity the existing wrapper came from; a different
        // activity fails this check.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == a,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        // This flag is shared with the Context overload, so inject runs at most once per instance
        // whichever path comes first.
        if (!injected) {
            injected = true;
            inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            inject();
        }
    }

    // The two screens built on this base: the preset background upload and the upload's group selection.
    private void inject() {
        // GroupSelectionFragment uses FragmentComponentImpl's own method. Any other subclass must
        // be a PresetBackgroundUploadFragment, or the cast in the else branch throws
        // ClassCastException.
        if (this instanceof GroupSelectionFragment) {
            ((FragmentComponentImpl) generatedComponent()).injectGroupSelection((GroupSelectionFragment) this);
        } else {
            ((PresetBackgroundUploadFragmentInjector) generatedComponent()).inject((PresetBackgroundUploadFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for this fragment, not the
        // bare inflater context.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Hilt's fragment factory is built around the superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Runs only while no wrapper exists, so later calls keep the first wrapper and the flag
        // read alongside it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, hasParentContext is still false, so this returns null. Once the wrapper
        // exists it is returned, and it stays returned after detach only when the flag is true.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
