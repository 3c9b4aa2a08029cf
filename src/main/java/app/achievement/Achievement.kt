/*
 * Immutable value holding an achievement's title, description and image URL.
 */
package app.achievement

data class Achievement(val title: String, val description: String, val imageUrl: String)
