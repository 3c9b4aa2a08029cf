/*
 * Throwable that wraps an optional exception, copying its message and keeping it as the cause.
 */
package app.imageloading

class ImageLoadException(e: Exception?) : Throwable(e?.message, e)
