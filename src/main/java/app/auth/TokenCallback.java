/*
 * Completion callback for AppAuth token requests. It logs either receipt of the tokens or the
 * failure, then forwards the response and the exception unchanged to the wrapped Function2.
 */
package app.auth;

import kotlin.jvm.functions.Function2;

public final class TokenCallback implements net.openid.appauth.AuthorizationService.TokenResponseCallback {
   /**
    * Only chooses the failure log wording: 0 logs a refresh failure, anything else a code-exchange
    * failure.
    */
   public final int mode;
   public final Function2 callback;

   public TokenCallback(Function2 callback, int mode) {
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final void onTokenRequestCompleted(net.openid.appauth.TokenResponse response, net.openid.appauth.AuthorizationException exception) {
      Function2 callback = this.callback;
      if (response != null) {
         android.support.v4.media.a_2 logger = LegoIdManager.getLogger();
         logger.r("AppAuthManager", "ACCESS Token received");
         logger = LegoIdManager.getLogger();
         logger.r("AppAuthManager", "Refresh Token received");
      } else {
         // When both arguments are null, the logged message ends in the text "null".
         String message = exception != null ? exception.getMessage() : null;
         // Mode 0 reports a failed refresh, any other mode a failed code exchange.
         if (this.mode == 0) {
            LegoIdManager.getLogger().s("AppAuthManager", "Token refresh failed: " + message);
         } else {
            LegoIdManager.getLogger().s("AppAuthManager", "Token exchange failed: " + message);
         }
      }

      // Runs on both paths, so the callback always gets the raw pair and must check which one is
      // non-null.
      callback.invoke(response, exception);
   }
}
