/*
 * Hilt base for the feed fragment. It wraps the host context, creates the fragment's component
 * lazily and injects FeedFragment's fields on the first attach. onAttach sets up the wrapper
 * through ensureComponentContext, then casts the component from generatedComponent to
 * FeedFragmentInjector to inject. getContext and onGetLayoutInflater both return the wrapped
 * context, and view models come through Hilt's factory.
 */
package feed2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseFeedFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   public final Object componentLock = new Object();
   public android.content.ContextWrapper componentContext;
   /**
    * Volatile so the double-checked creation in generatedComponent gives other threads a fully
    * built manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set before injecting and never cleared, so injection happens at most once per instance, even
    * when both attach overloads run.
    */
   public boolean injected = false;
   public boolean isParentContextHilt;

   public BaseFeedFragment() {
      super(com.alnolin.common.legolife.R.layout.fragment_feed);
   }

   public final void ensureComponentContext() {
      if(this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.isParentContextHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper currentContext = this.componentContext;
      boolean sameActivity;
      if(currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // A wrapper already built for another activity makes this fail, because componentContext is
      // cached and would point at the old one.
      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      // Casting to FeedFragment means only that subclass can extend this base without a
      // ClassCastException here.
      if(!this.injected) {
         this.injected = true;
         ((FeedFragmentInjector)this.generatedComponent()).injectFeedFragment((FeedFragment)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      if(!this.injected) {
         this.injected = true;
         ((FeedFragmentInjector)this.generatedComponent()).injectFeedFragment((FeedFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated for this fragment get the wrapped context and can reach the fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Lazily create the component manager once, guarded by double-checked locking
      if(this.componentManager == null) {
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Null is returned only when the base context is null and the flag is false. Otherwise the
      // cached wrapper is returned, built on demand.
      if(super.getContext() == null && !this.isParentContextHilt) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }
}
