package com.alnolin.sdk.browser

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import app.customtabs.CustomTabsConnection
import service.binding.ServiceConnectionBridge

/**
 * Binds to the Custom Tabs service of the browser found on the device; the activity hears of the
 * connection when it is a ConnectionListener. Nothing is bound when no browser serves Custom Tabs.
 */
internal fun CustomTabsConnection.connect(activity: Activity) {
    if (callback != null) return
    connectionListener = activity as? CustomTabsConnection.ConnectionListener
    val packageName = CustomTabsUtils.findCustomTabsPackage(activity) ?: return
    val bridge = ServiceConnectionBridge(this)
    listener = bridge
    CustomTabsClient.bindCustomTabsService(activity, packageName, bridge)
}

/**
 * Unbinds from the service and forgets the client, its session and the listener.
 */
internal fun CustomTabsConnection.disconnect(activity: Activity) {
    val bridge = listener ?: return
    activity.unbindService(bridge)
    callback = null
    session = null
    listener = null
    connectionListener = null
}

/**
 * Tells the browser the url is likely to be opened, on a session made from the client when there
 * is none yet; false while not connected.
 */
internal fun CustomTabsConnection.mayLaunchUrl(uri: Uri): Boolean {
    val client = callback ?: return false
    val tabsSession = session ?: client.newSession(null)?.also { session = it } ?: return false
    return tabsSession.mayLaunchUrl(uri, null, null)
}
