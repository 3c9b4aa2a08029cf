package app.customtabs

import androidx.browser.customtabs.CustomTabsClient

/**
 * Receives the custom tabs service's connection events from ServiceConnectionBridge.
 */
interface CustomTabsCallback {
    fun onServiceConnected(client: CustomTabsClient)
    fun onServiceDisconnected()
}
