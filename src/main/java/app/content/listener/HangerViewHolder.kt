/*
 * A view holder that holds an EditorialItemBinding2, an image loader and an optional UiEvent
 * callback; HangerLayoutListener reads its binding.
 */
package app.content.listener

import app.databinding.EditorialItemBinding2
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import app.imageloading.ImageLoader

internal class HangerViewHolder
internal constructor(
    val binding: EditorialItemBinding2,
    val imageLoader: ImageLoader,
    @JvmField val onItemClick: ((UiEvent) -> Unit)?
) : BaseViewHolder.Base(binding.root)
