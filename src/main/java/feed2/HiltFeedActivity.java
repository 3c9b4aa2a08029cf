/*
 * Injects ContentFeedActivity once its context is available. The constructor registers a listener
 * that calls inject, and the injected2 flag stops any later call from injecting again.
 */
package feed2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.auth2.MainActivity;

import com.alnolin.common.legolife.feature.feed.ContentFeedActivity;

public abstract class HiltFeedActivity extends MainActivity {
   public boolean injected2;

   public HiltFeedActivity() {
      this.injected2 = false;
      // Registering in the constructor puts the listener in place before onCreate, which is when
      // context-available listeners run.
      this.initHiltInternal();
   }

   private void initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public final void onContextAvailable(Context context) {
            HiltFeedActivity.this.inject();
         }
      });
   }

   @Override
   public final void inject() {
      if(!this.injected2) {
         // Set before the cast and injection, so repeated calls do nothing; the cast requires this
         // to be a ContentFeedActivity.
         this.injected2 = true;
         ((FeedActivityInjector)this.generatedComponent()).injectContentFeedActivity((ContentFeedActivity)this);
      }

   }
}
