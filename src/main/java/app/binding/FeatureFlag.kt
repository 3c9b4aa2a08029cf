/*
 * Common contract for flags: each one exposes a display label string.
 */
package app.binding

interface FeatureFlag {
    val label: String
}
