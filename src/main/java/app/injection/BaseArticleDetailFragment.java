/*
 * Base for the article detail fragment that connects it to a Hilt-generated component. On attach
 * it builds a context wrapper bound to this fragment, then injects the fragment through that
 * component once. getContext and onGetLayoutInflater hand out the wrapped context, so inflated
 * views and lookups reach the component. The component manager is created lazily with
 * double-checked locking. contextWrapper, contextReady and injectionDone are set during attach and
 * read by later calls.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.alnolin.common.legolife.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseArticleDetailFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;


    /**
     * volatile, so the unlocked read in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;


    public final Object componentLock = new Object();


    public boolean contextReady;


    /**
     * The first onAttach overload to run sets this, so a second overload running during the same
     * attach does not inject again.
     */
    public boolean injectionDone = false;

    public BaseArticleDetailFragment() {
        // The layout id lets Fragment's default onCreateView inflate fragment_detail_article.
        super(R.layout.fragment_detail_article);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The first attach passes because contextWrapper is still null. Re-attaching a retained
        // instance to a different activity fails this check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            // The flag is set before inject runs. The casts require the component to be an
            // ArticleDetailComponent and this object an ArticleDetailFragment; otherwise a
            // ClassCastException is thrown.
            this.injectionDone = true;
            ((ArticleDetailComponent) generatedComponent()).inject((ArticleDetailFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ArticleDetailComponent) generatedComponent()).inject((ArticleDetailFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper context gives every view inflated for this fragment
        // a context tied to the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // app.hilt.GeneratedComponentHolder
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner check stops two racing
        // threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // contextReady is set only here, together with contextWrapper, so a true contextReady
            // means the wrapper already exists.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, or after detach while contextReady is false, this returns null. When
        // contextReady is true, the existing wrapper is returned even with no platform context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
