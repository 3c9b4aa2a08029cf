/*
 * Wraps an Android Context so GalleryImagesInvoker can reach its content resolver.
 */
package app.usecase

import android.content.Context

class ContextHolder(val context: Context)
