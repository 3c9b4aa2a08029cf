/*
 * Reaches Throwable.addSuppressed through reflection and supplies a thread-local random source.
 */
package throwables

import kotlin.random.Random
import kotlin.random.asKotlinRandom
import java.lang.reflect.Method

internal open class ThrowableHelper {
    /**
     * A Kotlin object is initialized on first access, so the reflective search runs once, the
     * first time addSuppressed is called.
     */
    private object SuppressedMethodHolder {
        val addSuppressedMethod: Method?
        init {
            val throwableMethods = Throwable::class.java.methods
            var method: Method? = null;

            for (item in throwableMethods) {
                if (item.name == "addSuppressed" &&
                    item.parameterTypes.size == 1 &&
                    item.parameterTypes[0] == Throwable::class.java) {
                    method = item
                    break
                }
            }
            addSuppressedMethod = method

            // getSuppressed is looked up as well, but the result is not kept
            throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If no matching method was found, this does nothing. invoke wraps any error thrown by the
        // target in InvocationTargetException.
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createHandler() : Random {
        // Returns the current thread's generator, so the result should be used only on that
        // thread.
        return java.util.concurrent.ThreadLocalRandom.current().asKotlinRandom();
    }
}
