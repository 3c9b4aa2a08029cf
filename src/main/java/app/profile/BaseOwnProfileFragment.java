/*
 * Hilt base for the own-profile fragment. It wraps the host context, creates the fragment's
 * component lazily and injects OwnProfileFragment's fields on the first attach. onAttach builds
 * the wrapped context through ensureComponentContext, then casts the component from
 * generatedComponent to ProfileFragmentInjector to inject. getContext and onGetLayoutInflater both
 * hand out the wrapped context, and view model creation is routed through Hilt's factory.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseOwnProfileFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   public final Object componentLock = new Object();
   public android.content.ContextWrapper componentContext;
   /**
    * Volatile so the double-checked creation in generatedComponent gives other threads a fully
    * built manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set before injecting and never reset, so injection runs at most once per instance, even if
    * both onAttach overloads run for one attach.
    */
   public boolean injected = false;
   public boolean isParentContextHilt;

   public BaseOwnProfileFragment() {
      super(com.alnolin.common.legolife.R.layout.fragment_own_profile);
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

      // Fails when a wrapper already exists for a different activity, because the cached
      // componentContext would still point at the old one.
      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      // The cast to OwnProfileFragment means only that subclass can extend this base; any other
      // would fail here with ClassCastException.
      if(!this.injected) {
         this.injected = true;
         ((ProfileFragmentInjector)this.generatedComponent()).injectProfileFragment((OwnProfileFragment)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      if(!this.injected) {
         this.injected = true;
         ((ProfileFragmentInjector)this.generatedComponent()).injectProfileFragment((OwnProfileFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated for this fragment get the wrapped context, so they can reach the fragment's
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
      // Returns null only when the base context is gone and the flag is false. Otherwise it
      // returns the cached wrapper, creating it if needed.
      if(super.getContext() == null && !this.isParentContextHilt) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }
}
