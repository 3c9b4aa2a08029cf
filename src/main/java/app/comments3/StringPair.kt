/*
 * Immutable holder of two nullable strings, compared by reference.
 */
package app.comments3

class StringPair(val first: String?, val second: String?)
