package app.auth

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

class AccessTokenCapture(
    private val tokenHolder: Ref.ObjectRef<String?>,
    private val latch: CountDownLatch
) : (String) -> Unit {
    override fun invoke(freshAccessToken: String) {
        // The token is stored before countDown, so a thread released by the latch sees it.
        tokenHolder.element = freshAccessToken
        latch.countDown()
    }
}
