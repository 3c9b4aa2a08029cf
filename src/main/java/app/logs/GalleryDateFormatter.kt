/*
 * Formats a millisecond timestamp with DEFAULT_GALLERY_DATE_FORMAT.
 */
package app.logs

object GalleryDateFormatter : Function1<Long, String> {
    override fun invoke(millis: Long): String {
        return DEFAULT_GALLERY_DATE_FORMAT.format(millis)
    }
}
