/*
 * Holds a ConnectionFailureDelegate in a final field so it can act as a
 * ServiceClient.ConnectionStateListener.
 */
package app.connection;

import api.ConnectionFailureDelegate;

public final class ConnectionListenerAdapter implements ServiceClient.ConnectionStateListener {

    public final ConnectionFailureDelegate delegate;

    public ConnectionListenerAdapter(ConnectionFailureDelegate delegate) {
        this.delegate = delegate;
    }
}
