/*
 * Holds a load-more row's views and has no binding logic of its own.
 */
package app.feed3

import app.databinding.ItemLoadMoreBinding

internal class PlaceholderViewHolder(
    binding: ItemLoadMoreBinding
) : BaseViewHolder(binding.root)
