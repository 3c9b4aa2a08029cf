package sync;

/**
 * Told when a newer configuration has been downloaded and parsed.
 */
public interface ConfigListener<T> {
    void onConfigDownloaded(T config);
}
