package app.cart

import kotlinx.coroutines.flow.Flow as l0_2

interface ItemStore {
  fun add(item: Item)
  fun remove(item: Item)
  /**
   * Returns the whole list of stored items.
   */
  fun getAll(): l0_2<List<Item>>
}
