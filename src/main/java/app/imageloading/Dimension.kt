/*
 * Width and height pair, used as a target size and prefetch size.
 */
package app.imageloading

data class Dimension(val width: Int, val height: Int)
