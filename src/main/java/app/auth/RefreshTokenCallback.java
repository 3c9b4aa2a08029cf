/*
 * After a fresh-tokens action, logs the exception message on failure, or calls fetchUserInfo(null)
 * on the manager on success. The token values are not used.
 */
package app.auth;

public final class RefreshTokenCallback implements net.openid.appauth.AuthState.AuthStateAction {
   public final AppAuthManager authManager;

   public RefreshTokenCallback(AppAuthManager authManager) {
      this.authManager = authManager;
   }

   @Override
   public final void execute(String accessToken, String idToken, net.openid.appauth.AuthorizationException exception) {
      AppAuthManager authManager = this.authManager;
      if (exception != null) {
         android.support.v4.media.a_2 logger = LegoIdManager.getLogger();
         logger.r("AppAuthManager", "Refresh token exception: " + exception.getMessage());
      } else {
         authManager.fetchUserInfo(null);
      }
   }
}
