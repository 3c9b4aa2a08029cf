package app.auth;

public final class RefreshTokenCallback implements net.openid.appauth.b_2.a_2 {
   public final AppAuthManager authManager;

   public RefreshTokenCallback(AppAuthManager authManager) {
      this.authManager = authManager;
   }

   @Override
   public final void a(String accessToken, net.openid.appauth.c_2 exception) {
      AppAuthManager authManager = this.authManager;
      if (exception != null) {
         android.support.v4.media.a_2 logger = LegoIdManager.getLogger();
         logger.r("AppAuthManager", "Refresh token exception: " + exception.getMessage());
      } else {
         authManager.fetchUserInfo(null);
      }
   }
}
