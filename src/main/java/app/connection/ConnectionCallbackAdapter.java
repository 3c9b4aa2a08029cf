/*
 * Holds a CallbackDelegate in a final field so it can act as a ServiceClient.ConnectionListener.
 */
package app.connection;

import api.CallbackDelegate;

public final class ConnectionCallbackAdapter implements ServiceClient.ConnectionListener {

    public final CallbackDelegate delegate;

    public ConnectionCallbackAdapter(CallbackDelegate delegate) {
        this.delegate = delegate;
    }
}
