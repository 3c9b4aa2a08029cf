package sync;

/**
 * Receives the outcome of one configuration download: the body with the server's cache id
 * (its Last-Modified header), or the failure.
 */
public interface ResponseListener {
    void onSuccess(String body, String cacheId);

    void onFailure(Throwable throwable);
}
