package testing

import android.view.KeyEvent

/**
 * QR codes that testers can "scan" with the number keys instead of the camera: key 1 scans the
 * first entry, key 2 the second, and so on. The scan screen registers the entries and, through
 * [TestQrCodeScanner], the callback that receives the scanned URL.
 */
object TestQrCodes {
    class Entry(val title: String, val url: String)

    var entries: List<Entry> = emptyList()

    internal var listener: ((String) -> Unit)? = null

    /**
     * Returns true when the key scanned a test code, so the caller skips its own key handling.
     */
    fun onKey(keyCode: Int): Boolean {
        val entry = entries.getOrNull(keyCode - KeyEvent.KEYCODE_1) ?: return false
        val onScan = listener ?: return false
        onScan(entry.url)
        return true
    }
}

/**
 * Registers the codes the number keys scan, in key order.
 */
fun setTestCodes(vararg codes: TestQrCodes.Entry) {
    TestQrCodes.entries = codes.toList()
}
