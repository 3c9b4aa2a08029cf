package com.alnolin.sdk.browser

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the browser that serves Custom Tabs on this device.
 */
object CustomTabsUtils {

    /**
     * The package of the default browser if it supports Custom Tabs, else of any browser that
     * does; null when none does.
     */
    @JvmStatic
    fun findCustomTabsPackage(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
