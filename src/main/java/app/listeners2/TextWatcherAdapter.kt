/*
 * Leaves only afterTextChanged for subclasses to implement; the callbacks before and during a
 * change are final no-ops.
 */
package app.listeners2

import android.text.TextWatcher

abstract class TextWatcherAdapter : TextWatcher {

    final override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    final override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
