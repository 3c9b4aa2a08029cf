/*
 * Base fragment that performs Hilt member injection for SearchDetailFragment. On attach it wraps
 * the host context once and lazily builds a FragmentComponentManager. It then injects the fragment
 * through FragmentInjector, guarded so that injection happens once. getContext and the layout
 * inflater both hand out the component-aware wrapper, and view models get Hilt's default factory.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment extends Fragment
implements GeneratedComponentManager<Object>
{

   /**
    * volatile makes the double-checked creation in generatedComponent see a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;

   public final Object componentLock = new Object();

   public ContextWrapper contextWrapper;

   /**
    * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
    * the wrapper after the host context is gone.
    */
   public boolean hasHostContext;

   public boolean injected = false;

   public BaseHiltFragment() {
      // Fragment inflates this layout in its default onCreateView.
      super(com.alnolin.common.legolife.R.layout.fragment_search_detail);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper fragmentContextWrapper = this.contextWrapper;
      // A retained fragment re-attached to a different activity throws here instead of keeping a
      // stale wrapper.
      Preconditions.checkState(
         fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      injectIfNeeded();
      // The flag keeps injection to a single run even when both onAttach overloads fire for one
      // attach. The cast requires the concrete class to be SearchDetailFragment.
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).inject((SearchDetailFragment)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      injectIfNeeded();
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).inject((SearchDetailFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through this inflater receive the component wrapper as their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // The unlocked check skips synchronization once the manager exists; the second check under
      // the lock stops two threads from each creating one.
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
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
   }

   // Wraps the host context once, on first use.
   public final void injectIfNeeded() {
      if (this.contextWrapper == null) {
         // super.getContext is used because this class's getContext calls injectIfNeeded and would
         // recurse.
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.hasHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only before any host context was recorded. After that, the wrapper is
      // returned even if super.getContext() becomes null.
      if (super.getContext() == null && !this.hasHostContext) {
         return null;
      }
      injectIfNeeded();
      return this.contextWrapper;
   }
}
