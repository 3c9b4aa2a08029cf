/*
 * Hilt base for the keyboard fragment, which inflates the fixed keyboard layout. It lazily builds
 * a FragmentComponentManager, routes getContext and the layout inflater through a Hilt context
 * wrapper, and supplies Hilt's view-model factory. On attach the wrapper is created first, then
 * the generated component, cast to KeyboardFragmentInjector, injects the fragment as a
 * KeyboardFragment. The injected flag, shared by both onAttach overloads, keeps this to one
 * injection per instance.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltKeyboardFragment extends Fragment implements GeneratedComponentManager<Object> {
    
    /**
     * Published once under componentLock; volatile so readers outside the lock never see a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public android.content.ContextWrapper componentContextWrapper;
    public boolean hasParentContext;

    public BaseHiltKeyboardFragment() {
        super(R.layout.fragment_lego_keyboard);
    }

    /**
     * The first call fixes both the wrapper and hasParentContext; later calls do nothing, so the
     * wrapper stays bound to the first host.
     */
    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // components.GeneratedComponentHolder
    public final Object generatedComponent() {
        // The second null test inside the lock stops two racing threads from each creating a
        // manager.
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
    public final Context getContext() {
        // Returns null before attach unless hasParentContext is set; otherwise it hands out the
        // wrapper instead of the host context.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        // Fails with the given message when a retained fragment is reattached to a different
        // activity than the one its wrapper was built on.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((KeyboardFragmentInjector) generatedComponent()).injectKeyboardFragment((KeyboardFragment) this);
    }

    /**
     * Unlike the other overrides this one is not final, so a subclass may override it but must
     * call super to keep injection.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both overloads may run in one attach, because the AndroidX onAttach(Context) can call
        // onAttach(Activity); the flag keeps injection to one.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((KeyboardFragmentInjector) generatedComponent()).injectKeyboardFragment((KeyboardFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater see a context bound to this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
