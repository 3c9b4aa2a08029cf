/*
 * Keeps one shared ConnectionState per ConnectionKey and lets several ServiceConnection callers
 * share it. The constructor sets up a handler on the given looper and takes the process-wide
 * ConnectionRegistry, creating it on first use. bindService looks up the key while holding the
 * connections map's lock. A new key gets a fresh state that binds at once. A known key first drops
 * pending handler messages for that key and then gains another caller. Depending on the state's
 * current value, that caller is either told of the existing binding right away or triggers a new
 * bind.
 */
package app.connection;

import android.content.Context;
import android.os.Looper;

import handler.CallbackHandler;

import java.util.HashMap;
import java.util.concurrent.Executor;

import registry.ConnectionRegistry;

public final class ConnectionManager extends ServiceHelper {

    /**
     * The application context, taken in the constructor so the manager does not keep a
     * shorter-lived context such as an activity alive.
     */
    public final Context context;

    /**
     * Runs on the looper passed to the constructor and dispatches to a ConnectionHandlerCallback
     * that refers back to this manager.
     */
    public volatile CallbackHandler handler;

    public final ConnectionRegistry registry;

    /**
     * Fixed at 5000 ms, i.e. 5 seconds.
     */
    public final long bindTimeoutMs;

    /**
     * Fixed at 300000 ms, i.e. 5 minutes (300 × 1000).
     */
    public final long idleTimeoutMs;

    /**
     * Raw map from ConnectionKey to ConnectionState; bindService reads and writes it only while
     * synchronized on the map itself.
     */
    public final HashMap connections = new HashMap();

    public ConnectionManager(Context context, Looper looper) {
        ConnectionHandlerCallback connectionHandlerCallback = new ConnectionHandlerCallback(this);
        this.context = context.getApplicationContext();
        this.handler = new CallbackHandler(looper, connectionHandlerCallback);
        // Lazily creates the shared registry instance.
        if (ConnectionRegistry.instance == null) {
            synchronized (ConnectionRegistry.lock) {
                // Checked again under the lock, so two threads that both saw null do not each
                // create a registry.
                if (ConnectionRegistry.instance == null) {
                    ConnectionRegistry.instance = new ConnectionRegistry();
                }
            }
        }
        ConnectionRegistry registryInstance = ConnectionRegistry.instance;
        Checks.checkNotNull(registryInstance);
        this.registry = registryInstance;
        this.bindTimeoutMs = 5000L;
        this.idleTimeoutMs = 300000L;
    }

    /**
     * Returns the state's bound flag, read before the lock is released; for a new key that is the
     * flag left by its first bind call.
     */
    @Override
    public final boolean bindService(
            ConnectionKey connectionKey,
            ServiceConnection serviceConnection,
            String clientName,
            Executor executor) {
        boolean isBound;

        synchronized (this.connections) {
            ConnectionState connectionState = (ConnectionState) this.connections.get(connectionKey);
            if (connectionState == null) {
                connectionState = new ConnectionState(this, connectionKey);
                // The caller is added to the state's map before bind runs, so it is already
                // registered during that first bind.
                connectionState.serviceConnections.put(serviceConnection, serviceConnection);
                connectionState.bind(clientName, executor);
                this.connections.put(connectionKey, connectionState);
            } else {
                // Drops any pending handler messages with what 0 queued for this key, now that
                // another caller is joining it.
                this.handler.removeMessages(0, connectionKey);
                // Adding a ServiceConnection that is already registered under this key throws
                // instead of registering it twice.
                if (connectionState.serviceConnections.containsKey(serviceConnection)) {
                    throw new IllegalStateException(
                            "Trying to bind a GmsServiceConnection that was already connected before.  config="
                                    .concat(connectionKey.toString()));
                }
                connectionState.serviceConnections.put(serviceConnection, serviceConnection);
                // State 1 reports the existing connection at once, state 2 binds again.
                int i = connectionState.state;
                if (i == 1) {
                    // The callback runs on the calling thread while the connections lock is still
                    // held.
                    serviceConnection.onServiceConnected(connectionState.componentName, connectionState.binder);
                } else if (i == 2) {
                    connectionState.bind(clientName, executor);
                }
            }
            // Reached in every branch; a state other than 1 or 2 has only added the caller before
            // this read.
            isBound = connectionState.bound;
        }
        return isBound;
    }
}
