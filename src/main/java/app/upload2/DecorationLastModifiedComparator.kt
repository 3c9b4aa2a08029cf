/*
 * Orders decorations by ascending lastModification, so older edits sort before newer ones.
 */
package app.upload2

class DecorationLastModifiedComparator<T> :
    Comparator<ImageDecoration> {

    override fun compare(
        a: ImageDecoration?,
        b: ImageDecoration?
    ): Int {
        return compareValues(a!!.lastModification, b!!.lastModification)
    }
}
