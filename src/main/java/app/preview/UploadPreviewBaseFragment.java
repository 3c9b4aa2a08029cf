/*
 * Base class that gives PreviewFragment dependency injection. On attach, it wraps the fragment's
 * context so that it points at the fragment's component. It then asks a lazily created
 * FragmentComponentManager for the component and injects the fragment, at most once per instance.
 * getContext and the layout inflater hand out that wrapped context, so views inflated by the
 * fragment can reach the same component. The default ViewModel factory is also wrapped, so
 * injected view models can be created. The casts to PreviewFragment mean PreviewFragment is the
 * only subclass this code supports.
 */
package app.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alnolin.common.legolife.feature.upload.preview.PreviewFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class UploadPreviewBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Result of the get-context-fix flag, recorded when the wrapper is built. getContext uses it
     * to decide whether to return null once the base context is gone.
     */
    public boolean hasParentContext;
    /**
     * Guards injection so it happens only once, even though attach can run more than once or
     * through both overloads.
     */
    public boolean injected = false;
    public android.content.ContextWrapper contextWrapper = null;
    public final Object componentLock = new Object();

    /**
     * The id is passed straight to Fragment as the layout to inflate.
     */
    public UploadPreviewBaseFragment(int i) {
        super(i);
    }

    /**
     * Builds the wrapper only on the first call. Later calls keep it, which is why onAttach checks
     * that a reattach uses the same activity.
     */
    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Once a wrapper exists, it must belong to this same activity. A fragment retained across
        // a new activity fails this check and throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Fragment.onAttach(Context) itself calls onAttach(Activity), so a single attach can reach
        // this overload from inside the other one. The injected flag keeps the second pass from
        // injecting again.
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PreviewFragmentInjector) generatedComponent()).injectPreviewFragment((PreviewFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PreviewFragmentInjector) generatedComponent()).injectPreviewFragment((PreviewFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper lets views inflated by this fragment look up the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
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
        // Wraps the normal factory so that view models can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null once the host context is gone, unless hasParentContext was set. In that
        // case the wrapper built earlier keeps being returned.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    /**
     * Uses Fragment's default constructor, which sets no layout id.
     */
    public UploadPreviewBaseFragment() {
    }
}
