/*
 * A cart entry with a timestamp, an item id and a quantity that starts at zero.
 */
package app.cart

class Item(@JvmField val timestamp: Long, @JvmField val itemId: String) {
  @JvmField var quantity: Int = 0
}
