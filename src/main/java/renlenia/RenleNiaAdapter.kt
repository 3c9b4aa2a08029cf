/*
 * Shows puzzle doors in a RecyclerView, choosing one of two layouts by door state: opened doors
 * show an image loaded through imageLoader, and all others show a coloured card with the door
 * number. Both holder kinds send clicks back to onDoorClick. Unopened cards go through
 * RenleNiaDoorClickAction and pass their card view, while opened items go through
 * RenleNiaDoorClickHandler and pass null. The locked flag is read only when holders are created,
 * so setting it affects only holders created afterwards. DiffCallback matches doors by id, and a
 * PUZZLE_COMPLETED_PAYLOAD update disables opened items without a full rebind.
 */
package renlenia

import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleImageBinding2 as ItemRenleNiaOpenedBinding
import app.databinding.CardTextBinding4 as ItemRenleNiaUnopenedBinding
import app.featureflag.ClickDispatcher
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.ui.binding.setTextColorForBackground
import app.ui.dpToPx
import app.extensions.layoutInflater
import com.alnolin.common.legolife.R
import galtaza.RenleNiaDoor
import galtaza.DoorState as RenleNiaDoorState

class RenleNiaAdapter(
    private val imageLoader: ImageLoader,
    val onDoorClick: (RenleNiaDoor, CardView?) -> Unit,
) : ListAdapter<RenleNiaDoor, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * viewType is the layout resource id returned by getItemViewType, so the same id picks the
     * holder class and the layout to inflate; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            R.layout.item_puzzle_box_opened -> {
                // When locked, onClick is null, and bindItem then clears the click listener for
                // opened items.
                RenleNiaViewHolder.OpenedViewHolder(
                    DataBindingUtil.inflate<ItemRenleNiaOpenedBinding>(parent.layoutInflater, R.layout.item_puzzle_box_opened, parent, false),
                    imageLoader,
                    if (!locked) { RenleNiaDoorClickHandler(this) } else { null },
                )
            }
            R.layout.item_puzzle_box_unopened -> {
                RenleNiaViewHolder.UnopenedViewHolder(
                    DataBindingUtil.inflate<ItemRenleNiaUnopenedBinding>(parent.layoutInflater, R.layout.item_puzzle_box_unopened, parent, false),
                ).apply {
                    // The listener is attached once per holder, and the action reads the holder's
                    // position at click time, so a recycled holder still reports the door it
                    // currently shows.
                    if (!locked) {
                        val clickAction = RenleNiaDoorClickAction(this@RenleNiaAdapter, this)
                        binding.root.setOnClickListener { clickAction() }
                    }
                }
            }
            else -> throw IllegalArgumentException("viewType is other than what getItemViewType returns")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as RenleNiaViewHolder, position)
    }

    /**
     * Only an opened holder receiving the completed marker is merely disabled. Empty payload
     * lists, other payloads, and unopened holders all get a full rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val renleNiaHolder = holder as RenleNiaViewHolder
        if (payloads.contains(PUZZLE_COMPLETED_PAYLOAD) && renleNiaHolder is RenleNiaViewHolder.OpenedViewHolder) {
            renleNiaHolder.binding.root.isEnabled = false
        } else {
            bindItem(renleNiaHolder, position)
        }
    }

    /**
     * For example, a door in state OPENED maps to item_puzzle_box_opened, and a door in any other
     * state maps to item_puzzle_box_unopened.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position).state) {
            RenleNiaDoorState.OPENED -> R.layout.item_puzzle_box_opened
            else -> R.layout.item_puzzle_box_unopened
        }

    private fun bindItem(holder: RenleNiaViewHolder, position: Int) {
        when (holder) {
            is RenleNiaViewHolder.UnopenedViewHolder -> {
                val renleNiaDoor = getItem(position) as RenleNiaDoor
                with(holder.binding) {
                    this.number.text = renleNiaDoor.number.toString()
                    setTextColorForBackground(this.number, renleNiaDoor.color)
                    // Color.parseColor throws IllegalArgumentException if the door's colour string
                    // cannot be parsed.
                    val color = Color.parseColor(renleNiaDoor.color)
                    this.card.setCardBackgroundColor(color)
                    this.card.radius = dpToPx(2)
                }
            }
            is RenleNiaViewHolder.OpenedViewHolder -> {
                val renleNiaDoor = getItem(position) as RenleNiaDoor
                with(holder) {
                    this.imageLoader.loadWithDefaults(
                        view = this.binding.image,
                        url = Uri.parse(renleNiaDoor.pieceHiddenImage),
                        options = ImageOptions(
                            placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder),
                        ),
                    )
                    // The listener is set or cleared on every bind, because a recycled holder may
                    // still carry one from a previous door.
                    if (renleNiaDoor.referencedContent != null && holder.onClick != null) {
                        binding.root.setOnClickListener(ClickDispatcher(holder, 1, renleNiaDoor))
                    } else {
                        binding.root.setOnClickListener(null)
                    }
                }
            }
        }
    }

    /**
     * Sealed, so the when in bindItem covers every holder kind without an else branch.
     */
    sealed class RenleNiaViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        class OpenedViewHolder(
            val binding: ItemRenleNiaOpenedBinding,
            val imageLoader: ImageLoader,
            val onClick: ((RenleNiaDoor) -> Unit)?,
        ) : RenleNiaViewHolder(binding) {

            companion object
        }

        class UnopenedViewHolder(
            val binding: ItemRenleNiaUnopenedBinding,
        ) : RenleNiaViewHolder(binding)
    }

    object DiffCallback : DiffUtil.ItemCallback<RenleNiaDoor>() {
        /**
         * Doors are the same item when their ids match, and they are rebound when any field
         * differs under equals.
         */
        override fun areItemsTheSame(oldItem: RenleNiaDoor, newItem: RenleNiaDoor) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: RenleNiaDoor, newItem: RenleNiaDoor) =
            oldItem == newItem
    }

    /**
     * Read only in onCreateViewHolder.
     */
    var locked = false

    companion object {
        const val PUZZLE_COMPLETED_PAYLOAD = "PUZZLE_COMPLETED_PAYLOAD"
    }
}
