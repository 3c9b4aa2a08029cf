/*
 * Orders items by selectedNumber, with unnumbered (null) items first: null, 2, 1 sorts to null, 1,
 * 2.
 */
package app.fragment

import java.util.Comparator

class SelectedNumberComparator : Comparator<PresetBackgroundItemUiModel> {
    override fun compare(
        first: PresetBackgroundItemUiModel,
        second: PresetBackgroundItemUiModel
    ): Int {
        return compareValues(first.selectedNumber, second.selectedNumber)
    }
}
