/*
 * A compiled statement that also exposes its last inserted row id and changed-row count.
 */
package app.sqlite

interface SupportStatement : SupportProgram {
    val lastInsertRowId: Long
    val changes: Int
}
