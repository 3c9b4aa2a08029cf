/*
 * Routes the outcome of an AuthState action. An exception goes to onFailure. An access token first
 * passes the holder's current state back to replace, then goes to onSuccess. When both are null,
 * the outcome is logged and an exception is thrown.
 */
package app.auth;

import kotlin.jvm.functions.Function1;

public final class AuthorizationCallback implements net.openid.appauth.AuthState.AuthStateAction {
   public final Function1 onFailure;

   public final AppAuthManager authManager;

   public final Function1 onSuccess;

   public AuthorizationCallback(Function1 onFailure, AppAuthManager authManager, Function1 onSuccess) {
      this.onFailure = onFailure;
      this.authManager = authManager;
      this.onSuccess = onSuccess;
   }

   @Override
   public final void execute(String accessToken, String idToken, net.openid.appauth.AuthorizationException exception) {
      Function1 onFailure = this.onFailure;
      AppAuthManager authManager = this.authManager;
      Function1 onSuccess = this.onSuccess;
      if (exception != null) {
         onFailure.invoke(exception);
      } else if (accessToken != null) {
         AuthStateHolder stateHolder = authManager.authStateManager;
         // replace runs before onSuccess, so the success handler sees the state already written
         // back.
         stateHolder.replace(stateHolder.getCurrent());
         onSuccess.invoke(accessToken);
      } else {
         android.support.v4.media.a_2 logger = LegoIdManager.getLogger();
         logger.s("AppAuthManager", "Both authorization exception and access token are null: null");
         // Callers get an exception rather than a silent no-op when neither outcome arrived.
         throw new IllegalStateException("Both authorization exception and access token are null!");
      }
   }
}
