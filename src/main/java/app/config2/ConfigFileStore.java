/*
 * Extends the shared config loader and keeps the application and cache manager it was given. It
 * also supplies an MD5 fingerprint, which the config manager stores to notice when the bundled
 * default config file changes between launches.
 */
package app.config2;

import android.app.Application;

import com.alnolin.sdk.core.config.ConfigManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import network.NetworkTransport;

import lottie.network.LottieCacheManager;

import sync.ConfigLoader;

public final class ConfigFileStore extends ConfigLoader<ConfigManager> {

  public final Application application;
  public final LottieCacheManager storage;

  public ConfigFileStore(Application application, LottieCacheManager storage, NetworkTransport options) {
    super(application, storage, options);
    this.application = application;
    this.storage = storage;
  }

  public static String md5Hash(String content) {
    final String MD5 = "MD5";
    try {
      MessageDigest digest = MessageDigest.getInstance(MD5);
      digest.update(content.getBytes());
      byte messageDigest[] = digest.digest();
      // Signum 1 reads the 16 digest bytes as a non-negative number, so a first byte of 0x80 or
      // more cannot produce a minus sign in the hex output.
      BigInteger number = new BigInteger(1, messageDigest);
      // 32 upper-case hex digits, zero padded
      return String.format("%032X", number);
    } catch (NoSuchAlgorithmException e) {
      // When MD5 is unavailable, the raw content stands in as the fingerprint, so later
      // comparisons are made on the full text.
      return content;
    }
  }
}
