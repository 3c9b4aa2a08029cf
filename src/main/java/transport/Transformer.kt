package transport

/**
 * Turns a value into the form a transport sends.
 */
interface Transformer {
    fun apply(value: Any?): Any?
}
