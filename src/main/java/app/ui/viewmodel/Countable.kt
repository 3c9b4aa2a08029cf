/*
 * Contract for anything that reports a read-only integer count.
 */
package app.ui.viewmodel

interface Countable {

    val count: Int
}
