/*
 * Holds a thumbnail binding plus a header category and a UUID callback. Both are lateinit, so each
 * must be assigned before it is read.
 */
package order.holders

import androidx.recyclerview.widget.RecyclerView
import app.keyboard.KeyCategory
import app.databinding.ThumbnailBinding2
import java.util.UUID

class UuidSelectionViewHolder(val binding: ThumbnailBinding2) : RecyclerView.ViewHolder(binding.root) {

    lateinit var header: KeyCategory

    lateinit var onUuidSelected: (UUID) -> Unit
}
