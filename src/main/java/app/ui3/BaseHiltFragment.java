package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.p_2;
import androidx.lifecycle.f1_2;

import app.oblanex.ExperimentValues;
import app.context.ContextUtils;
import app.di.GeneratedComponentHolder;
import app.viewmodel.ViewModelHelper;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Base for SearchDetailFragment: it builds the Hilt component lazily, injects at most once, and
 * hands out a wrapped context in place of the host's.
 */
public abstract class BaseHiltFragment extends p_2
implements GeneratedComponentHolder
{

   /**
    * Volatile together with the double-checked lock in generatedComponent means only one component
    * manager is ever created and published, even under concurrent first calls.
    */
   public volatile f_2 componentManager;

   public final Object componentLock = new Object();

   public ViewComponentManager.FragmentContextWrapper contextWrapper;

   public boolean hasHostContext;

   public boolean injected = false;

   public BaseHiltFragment() {
      super(com.alnolin.common.legolife.R.layout.fragment_search_detail);
   }

   @Override
   public final void G(Activity activity) {
      this.T = true;
      ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
      // A repeated attach must come from the same activity the existing wrapper was built for;
      // checkState rejects any other.
      ExperimentValues.checkState(
         fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      // The wrapper must exist before injection. The injected flag keeps inject to one call even
      // though both attach paths reach here.
      injectIfNeeded();
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).inject((SearchDetailFragment)this);
      }
   }

   @Override
   public final void H(Context context) {
      super.H(context);
      injectIfNeeded();
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).inject((SearchDetailFragment)this);
      }
   }

   @Override
   public final LayoutInflater N(Bundle bundle) {
      LayoutInflater inflater = super.N(bundle);
      // Views inflated through this inflater see the fragment's wrapper context, not the plain
      // host context.
      return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new f_2(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final f1_2.b_2 getDefaultViewModelProviderFactory() {
      f1_2.b_2 defaultFactory = super.getDefaultViewModelProviderFactory();
      return ViewModelHelper.wrapFactory(this, defaultFactory);
   }

   // Wraps the host context once, on first use.
   public final void injectIfNeeded() {
      // Runs only once, so hasHostContext reflects the context seen at that first call.
      if (this.contextWrapper == null) {
         Context context = super.s();
         this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
         this.hasHostContext = ContextUtils.hasHostContext(super.s());
      }
   }

   @Override
   public final Context s() {
      // Returns null only before any host context was recorded. After that, the wrapper is
      // returned even if super.s() becomes null.
      if (super.s() == null && !this.hasHostContext) {
         return null;
      }
      injectIfNeeded();
      return this.contextWrapper;
   }
}
