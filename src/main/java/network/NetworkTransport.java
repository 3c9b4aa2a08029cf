/*
 * Matches finished HTTP calls back to their handlers. A request's tag keys its handler in
 * pendingRequests. ResponseCallback removes that entry when the call responds or fails, so each
 * registered handler is reached at most once.
 */
package network;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import sync.RequestHandler;

/**
 * Keeps the handler of each pending configuration request under its request tag and hands it the
 * response when the call ends.
 */
public final class NetworkTransport {
    public final Context context;
    public boolean offline;
    public final Map<Object, RequestHandler> pendingRequests = new HashMap<>();

    public NetworkTransport(Context context) {
        this.context = context;
    }

    private RequestHandler take(Call call) {
        synchronized (pendingRequests) {
            // remove is used rather than get, so a second callback for the same tag finds no
            // handler. The map is locked because client callbacks can arrive on different threads.
            return pendingRequests.remove(call.request().tag(Object.class));
        }
    }

    public final class ResponseCallback implements Callback {
        @Override
        public void onResponse(Call call, Response response) {
            RequestHandler handler = take(call);
            if (handler != null) {
                handler.onResponse(response);
            } else {
                // With no handler, nothing else will read the body. Closing it here releases the
                // connection.
                response.close();
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            RequestHandler handler = take(call);
            if (handler != null) {
                handler.onFailure(e);
            }
        }
    }
}
