package app.net;

import android.net.Uri;

import java.net.HttpURLConnection;

/**
 * Creates HTTP connections.
 */
public interface ConnectionFactory {
  /**
   * Obtains a connection to the given URL.
   */
  HttpURLConnection openConnection2(Uri url);
}
