/*
 * A view holder that holds a FeedCardBaseBinding2, an image loader and an optional UiEvent
 * callback; it declares no bind logic.
 */
package app.content.listener

import app.databinding.FeedCardBaseBinding2
import app.feed3.BaseViewHolder
import app.feed3.UiEvent
import app.imageloading.ImageLoader

internal class HangerCompactViewHolder
internal constructor(
    val binding: FeedCardBaseBinding2,
    val imageLoader: ImageLoader,
    @JvmField val onItemClick: ((UiEvent) -> Unit)?
) : BaseViewHolder.Base(binding.root)
