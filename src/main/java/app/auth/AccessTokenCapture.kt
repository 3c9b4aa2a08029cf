/*
 * Forwards the token to the consumer before counting down the latch, so waiters resume after
 * delivery.
 */
package app.auth

import java.util.concurrent.CountDownLatch

class AccessTokenCapture(
    private val outputToken: (String) -> Unit,
    private val latch: CountDownLatch
) : (String) -> Unit {
    override fun invoke(freshAccessToken: String) {
        outputToken(freshAccessToken)
        latch.countDown()
    }
}
