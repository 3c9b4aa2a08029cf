package app.errors

import java.io.IOException

/**
 * [IOException] that wraps another throwable as its cause.
 */
class WrappedIoException(e: Throwable) : IOException(e)
