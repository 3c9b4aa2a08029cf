package testing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Hands test codes picked through [TestQrCodes.onKey] to the screen that is scanning, for as long
 * as that screen exists.
 */
object TestQrCodeScanner {
    fun init(owner: LifecycleOwner, onScan: (String) -> Unit) {
        TestQrCodes.listener = onScan
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (TestQrCodes.listener === onScan) {
                    TestQrCodes.listener = null
                }
            }
        })
    }
}
