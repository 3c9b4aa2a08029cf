/*
 * Defines adding and removing cart items, and observing all of them as a flow.
 */
package app.cart

import kotlinx.coroutines.flow.Flow

interface ItemStore {
  fun add(item: Item)
  fun remove(item: Item)
  fun getAll(): Flow<List<Item>>
}
