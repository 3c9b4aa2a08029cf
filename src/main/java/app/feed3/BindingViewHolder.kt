/*
 * Wraps a TextValueBinding so the holder exposes its views alongside the inherited coroutine
 * scope.
 */
package app.feed3

import app.databinding.TextValueBinding

class BindingViewHolder(val binding: TextValueBinding) : BaseViewHolder(binding.root)
