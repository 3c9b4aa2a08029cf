/*
 * Row holders that each wrap a data binding for one set detail row type. The shared bind sets the
 * model as the binding's item variable and runs the pending bindings at once, so views are filled
 * before layout. Three of the subtypes also attach click listeners that turn the bound model into
 * a SetDetailEvent. They do nothing for models of other types. The listener is passed in once,
 * when the adapter creates the holder.
 */
package com.alnolin.common.legolife.feature.detail.set

import android.text.format.Formatter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailSetBaseBinding
import app.databinding.DetailSetItemBinding
import app.databinding.SetDetailBinding
import app.databinding.SetDetailBinding5
import app.imageloading.ImageLoader
import com.alnolin.common.legolife.BR
import com.alnolin.common.legolife.R
import setdetail.inspiration.SetDetailEvent

sealed class SetDetailViewHolder<B : ViewDataBinding>(
    val binding: B,
) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(model: SetDetailUiModel) = with(binding) {
        setVariable(BR.item, model)
        // Running at once avoids a frame in which a recycled row still shows the old item.
        executePendingBindings()
    }

    class SectionHeaderViewHolder(
        binding: DetailSetBaseBinding,
    ) : SetDetailViewHolder<DetailSetBaseBinding>(binding)

    class InspirationalViewHolder(
        binding: SetDetailBinding5,
        imageLoader: ImageLoader,
        @JvmField val itemClickListener: ((SetDetailEvent) -> Unit)?,
    ) : SetDetailViewHolder<SetDetailBinding5>(binding) {

        init {
            // The image loader goes to the binding once per holder, not on every bind.
            binding.setViewState(imageLoader)
        }

        override fun bind(model: SetDetailUiModel) = with(binding) {
            super.bind(model)
            if (model is SetDetailUiModel.InspirationalUiModel) {
                // The listener is replaced on each bind, so a recycled holder reports its current
                // model.
                mCardView.setOnClickListener {
                    itemClickListener?.invoke(SetDetailEvent.InspirationalClicked(model))
                }
            }
        }
    }

    class InstructionViewHolder(
        binding: DetailSetItemBinding,
        imageLoader: ImageLoader,
        @JvmField val itemClickListener: ((SetDetailEvent) -> Unit)?,
    ) : SetDetailViewHolder<DetailSetItemBinding>(binding) {

        init {
            binding.setItem(imageLoader)
        }

        override fun bind(model: SetDetailUiModel) = with(binding) {
            super.bind(model)
            if (model is SetDetailUiModel.InstructionUiModel) {
                val context = root.context
                // The size in bytes becomes a Long and is formatted in the device locale's units,
                // then combined with the file name using the string resource.
                titleView.text = context.getString(R.string.product_detail_pdf_bi_mb)
                    .format(model.fileName, Formatter.formatFileSize(context, model.fileSize.toLong()))
                cardView.setOnClickListener {
                    itemClickListener?.invoke(SetDetailEvent.InstructionClicked(model.url))
                }
            }
        }
    }

    class DbixViewHolder(
        binding: SetDetailBinding,
        @JvmField val itemClickListener: ((SetDetailEvent) -> Unit)?,
    ) : SetDetailViewHolder<SetDetailBinding>(binding) {

        override fun bind(model: SetDetailUiModel) = with(binding) {
            super.bind(model)
            if (model is SetDetailUiModel.DbixUiModel) {
                button.setOnClickListener {
                    // Only the set number is reported, not the color.
                    itemClickListener?.invoke(SetDetailEvent.DbixClicked(model.setNumber))
                }
            }
        }
    }
}
