/*
 * Keeps a mutable map from UUID to count, in insertion order.
 */
package app.reporting

import java.util.LinkedHashMap
import java.util.UUID

class ReportCountStore {
    val counts = LinkedHashMap<UUID, Int>()
}
