/*
 * Describes a titled item with nullable id and enabled flag, changed through copyWithEnabled.
 */
package app.common.model

import java.util.UUID

interface Item {
    val id: UUID?
    val title: String
    val isEnabled: Boolean?
    fun copyWithEnabled(enabled: Boolean): Item
}
