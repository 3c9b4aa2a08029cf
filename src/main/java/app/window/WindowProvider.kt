/*
 * Exposes an Android Window to code that holds a provider.
 */
package app.window

import android.view.Window

interface WindowProvider {
    val window: Window
}
