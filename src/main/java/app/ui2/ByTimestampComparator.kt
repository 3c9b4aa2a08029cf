/*
 * Orders gallery upload items by their selectedNumber, smallest first, using compareValues.
 */
package app.ui2

import gallery.upload.GalleryUploadItemUiModel

class ByTimestampComparator<T>: Comparator<GalleryUploadItemUiModel> {
    override fun compare(item1: GalleryUploadItemUiModel, item2: GalleryUploadItemUiModel): Int {
        return compareValues(item1.selectedNumber, item2.selectedNumber)
    }
}
