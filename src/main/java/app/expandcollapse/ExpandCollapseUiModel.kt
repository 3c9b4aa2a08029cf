/*
 * Immutable state for an expandable text block: an optional title and colour, the description, and
 * row flags.
 */
package app.expandcollapse

import app.data.model.TextValue
import app.group.GroupColor

data class ExpandCollapseUiModel(
    val title: TextValue? = null,
    val description: String,
    val groupColor: GroupColor? = null,
    val isExpanded: Boolean  = false,
    val forceCountRow: Boolean = false,
    )
