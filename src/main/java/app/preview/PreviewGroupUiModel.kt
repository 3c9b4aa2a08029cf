/*
 * Pairs one group with its selection flag; data class equality compares both.
 */
package app.preview

import app.group.GroupModel

data class PreviewGroupUiModel(val group: GroupModel, val isSelected: Boolean)
