package app.groupdetail

class CharacterClickHandler(private val adapter: CharacterAdapter) : (Int) -> Unit {
  override fun invoke(position: Int) {
    // A row no longer in the list reports -1 and is ignored.
    if (position == -1) return
    val id = adapter.currentList[position].id
    // The item is fetched at click time, so clicks use the latest submitted list.
    adapter.onItemClick?.invoke(adapter.currentList[position])
  }
}
