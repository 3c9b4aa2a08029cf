/*
 * Opens HttpURLConnections for https URIs only. Each connection gets a 15-second connect timeout,
 * a 10-second read timeout and redirect following turned off. Checked IOExceptions escape
 * unwrapped through sneakyThrow.
 */
package app.net;

import android.net.Uri;

import net.openid.appauth.Preconditions;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * Default HTTPS connection factory.
 */
public final class HttpsConnectionFactory implements ConnectionFactory {

  /**
   * Singleton instance of this factory.
   */
  public static final HttpsConnectionFactory DEFAULT = new HttpsConnectionFactory();

  /**
   * Connection timeout in milliseconds.
   */
  public static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);

  /**
   * Read timeout in milliseconds.
   */
  public static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);


  /**
   * A null url throws NullPointerException, and any scheme other than "https" fails the argument
   * check before a connection object is created.
   */
  @Override
  public final HttpURLConnection openConnection2(Uri url) {
    try {
      if (url == null) {
        throw new NullPointerException("url must not be null");
      }

      // The comparison is exact and case-sensitive, so a scheme written as "HTTPS" is rejected.
      Preconditions.checkArgument("https".equals(url.getScheme()), "only https connections are permitted");

      HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
      conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
      conn.setReadTimeout(READ_TIMEOUT_MS);
      // A 3xx reply comes back to the caller as-is instead of being followed to another host.
      conn.setInstanceFollowRedirects(false);
      return conn;
    } catch (IOException e) {
      // sneakyThrow never returns, and writing it as a throw lets the method compile without a
      // return; the IOException itself propagates.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure makes the cast a no-op at runtime, so the original throwable is thrown
    // unchanged.
    throw (T) thrown;
  }
}
