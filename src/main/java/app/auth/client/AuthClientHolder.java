/*
 * Builds a single AuthClient from the given configs at construction and exposes it as a final
 * field.
 */
package app.auth.client;

import app.openid.AuthClient;
import app.openid.AuthConfig;
import app.openid.ClientConfig;

public final class AuthClientHolder
{

   public final AuthClient client;

   public AuthClientHolder(AuthConfig config, ClientConfig.Builder clientConfigBuilder) {
      this.client = new AuthClient(config, clientConfigBuilder);
   }
}
