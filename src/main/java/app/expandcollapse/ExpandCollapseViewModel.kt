/*
 * Holds observable state for an expandable text block, chiefly how many rows to show from the
 * measured line count and the expanded flag.
 */
package app.expandcollapse

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class ExpandCollapseViewModel @Inject constructor() {

    val uiModel = MutableLiveData<ExpandCollapseUiModel?>()
    val isExpanded = MutableLiveData(false)
    val rowCount = MutableLiveData(DEFAULT_ROW_COUNT)

    val forceCountRow = MutableLiveData(false)

    /**
     * Text of three lines or fewer shows every line and forces that count. Longer text shows every
     * line only when expanded, so 7 lines gives 3 rows collapsed and 7 expanded.
     */
    fun updateRowCount(newLineCount: Int) {
        val forceRowCount = forceCountRow
        val rows = rowCount
        when {
            newLineCount <= DEFAULT_ROW_COUNT -> {
                rows.value = newLineCount
                forceRowCount.value = true
            }
            else -> {
                rows.value = if (isExpanded.value == true) newLineCount else DEFAULT_ROW_COUNT
                forceRowCount.value = false
            }
        }
    }

    companion object {
        private const val DEFAULT_ROW_COUNT = 3
    }
}
