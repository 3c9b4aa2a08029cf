package app.common.model

import java.util.UUID

interface Item {
    fun getId(): UUID?
    fun getTitle(): String
    /**
     * A null result means callers must handle an unknown enabled state.
     */
    fun isEnabled(): Boolean?
    fun copyWithEnabled(enabled: Boolean): Item
}
