/*
 * Data class carrying a URL string; equality and hashing follow that string.
 */
package ui.text

data class UrlAnnotation(val url: String)
