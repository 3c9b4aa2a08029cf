/*
 * Gives a tutorial detail fragment its Hilt component and injects the fragment the first time it
 * is attached. generatedComponent() builds a FragmentComponentManager lazily under a lock. Each
 * onAttach overload wraps the fragment's context first, then casts the component to
 * TutorialDetailFragmentInjector and injects the fragment cast as TutorialDetailFragment, so any
 * other subclass fails that cast. getContext and onGetLayoutInflater hand out the wrapped context,
 * so lookups and inflated views reach the component.
 */
package app.tutorial;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of the tutorial detail fragments. The two onAttach overloads may both run. The injected flag keeps field injection to one pass per
 * instance.
 */
public abstract class BaseTutorialDetailFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContextWrapper; while it is non-null an attach has already happened, which
     * the Activity overload of onAttach checks against the new activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * When true, getContext keeps returning the wrapper even after the base context has gone null.
     */
    public boolean usesFragmentContext;
    public boolean injected = false;

    /**
     * The tutorial detail fragments bind fragment_tutorial_detail in onViewCreated, so the base
     * Fragment inflates it.
     */
    public BaseTutorialDetailFragment() {
        super(R.layout.fragment_tutorial_detail);
    }

    @Override // components.GeneratedComponentHolder
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check stops two
        // threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                } finally {
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TutorialDetailFragmentInjector) generatedComponent()).inject((TutorialDetailFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A second attach must be to the same activity; a different activity means the fragment
        // instance was kept across activities, so the check throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TutorialDetailFragmentInjector) generatedComponent()).inject((TutorialDetailFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating in a wrapped context lets the fragment's views reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the fix flag disabled, usesFragmentContext is true, so a detached fragment still
        // returns its earlier wrapper instead of null.
        if (super.getContext() == null && !this.usesFragmentContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Lets a subclass inflate a layout other than fragment_tutorial_detail.
     */
    public BaseTutorialDetailFragment(int layoutId) {
        super(layoutId);
    }
}
