/*
 * Forwards Custom Tabs service connect and disconnect events to a connection callback, and drops
 * them once that callback is gone.
 */
package service.binding

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import app.customtabs.CustomTabsCallback
import app.customtabs.CustomTabsConnection
import java.lang.ref.WeakReference

internal class ServiceConnectionBridge(connection: CustomTabsConnection) : CustomTabsServiceConnection() {
    /**
     * Held weakly so this binding does not keep the connection alive; after it is collected,
     * events are ignored.
     */
    private val callbackRef = WeakReference<CustomTabsCallback>(connection)

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        callbackRef.get()?.onServiceConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        callbackRef.get()?.onServiceDisconnected()
    }
}
