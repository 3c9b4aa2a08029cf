/*
 * Holds the custom tabs client and session across service connect and disconnect callbacks. On
 * connect it warms up the client, then tells the optional ConnectionListener; on disconnect it
 * clears both references before telling the listener.
 */
package app.customtabs

import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsSession
import service.binding.ServiceConnectionBridge

/**
 * Handles the connection to the custom tabs service.
 */
internal class CustomTabsConnection : CustomTabsCallback {

    var session: CustomTabsSession? = null

    var callback: CustomTabsClient? = null

    var connectionListener: ConnectionListener? = null

    var listener: ServiceConnectionBridge? = null

    override fun onServiceConnected(client: CustomTabsClient) {
        callback = client
        try {
            // A RemoteException from warmup is swallowed, so onConnected is still reported.
            client.warmup(0L)
        } catch (e: RemoteException) {
            // do nothing
        }
        connectionListener?.onConnected()
    }

    override fun onServiceDisconnected() {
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
