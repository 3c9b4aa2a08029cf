/*
 * Handles expandable action button menu clicks as a callable singleton that discards every item.
 */
package com.alnolin.common.legolife.ui.views

object ActionButtonClickHandler : (ExpandableActionButton.MenuItemType) -> Unit {
    override fun invoke(it: ExpandableActionButton.MenuItemType) {
        // Ignores the clicked item.
    }
}
