package app.customtabs

import android.os.RemoteException
import io.CustomTabsCallback
import r.`d_2$a`
import r.b_2
import r.e_2
import service.binding.ServiceConnectionBridge

/**
 * Handles the connection to the custom tabs service.
 */
internal class CustomTabsConnection : CustomTabsCallback {

    var session: e_2? = null

    var callback: b_2? = null

    var connectionListener: ConnectionListener? = null

    var listener: ServiceConnectionBridge? = null

    /**
     * Stores the client before the call so it stays set even if that call fails.
     */
    override fun onServiceConnected(client: `d_2$a`) {
        callback = client
        try {
            client.a.O()
        } catch (e: RemoteException) {
            // do nothing
        }
        // Listener is notified even when the remote call threw RemoteException.
        connectionListener?.onConnected()
    }

    /**
     * References are cleared before notifying, so the listener sees a disconnected state.
     */
    override fun disconnect() {
        callback = null
        session = null
        connectionListener?.onDisconnected()
    }

    /**
     * Notified when the service connects or disconnects.
     */
    interface ConnectionListener {
        fun onConnected()
        fun onDisconnected()
    }
}
