package app.cart

class Item(val timestamp: Long, val itemId: String) {
  /**
   * Not a data class, so equality is by reference, not by itemId.
   */
  var quantity: Int = 0
}
