package sync;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands one configuration response to its listener. A 304 (the cached id is still current) is
 * neither a success nor a failure: nothing changes.
 */
public final class RequestHandler {
    public final ConfigLoader<?> loader;
    public final ResponseListener listener;

    public RequestHandler(ConfigLoader<?> loader, ResponseListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    public void onResponse(Response response) {
        try (ResponseBody body = response.body()) {
            if (response.code() == 304) {
                return;
            }
            if (!response.isSuccessful() || body == null) {
                onFailure(new IOException("Network error: " + response.code() + " " + response.message()));
                return;
            }
            listener.onSuccess(body.string(), response.header("Last-Modified"));
        } catch (IOException e) {
            onFailure(e);
        }
    }

    public void onFailure(Throwable throwable) {
        listener.onFailure(throwable);
    }
}
