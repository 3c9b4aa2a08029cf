/*
 * Shows a list of image Uris as album tiles. Each image loads through the supplied ImageLoader
 * with a placeholder, and with a blur when the moderated flag is set. onCreateViewHolder inflates
 * a tile and wires its container click to AlbumImageClickHandler, which reports the position
 * through onItemClick. onBindViewHolder then loads the image and sets the moderation overlay,
 * clickability and optional margins. DIFF_CALLBACK lets ListAdapter diff submitted lists by Uri
 * equality.
 */
package app.detail.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewAlbumImageBinding
import app.featureflag.ClickListener
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.imageloading.Transformation
import app.ui.binding.setVisibleOrGone
import app.view.inflateBinding
import com.alnolin.common.legolife.R

class AlbumImageAdapter(
    val imageLoader: ImageLoader,
) : ListAdapter<Uri, RecyclerView.ViewHolder>(AlbumImageAdapter.DIFF_CALLBACK) {
    /**
     * Receives the adapter position of a tapped tile; while it is unset, AlbumImageClickHandler
     * drops the tap.
     */
    var onItemClick: ((Int) -> Unit)? = null

    /**
     * Read at each bind, so a change shows on tiles as they are next bound.
     */
    var moderated: Boolean = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding: ViewAlbumImageBinding = parent.inflateBinding(R.layout.view_album_image)
        // A single image gets extra horizontal padding
        val hasPadding = itemCount == 1
        return AlbumImageViewHolder(
            binding = binding,
            imageLoader = imageLoader,
            hasPadding = hasPadding,
        ).also { viewHolder ->
            binding.container.setOnClickListener(ClickListener(viewHolder, 1, AlbumImageClickHandler(this)))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = holder as AlbumImageViewHolder
        val item = getItem(position)

        // Copies the property once so the blur, clickability and the four overlay views all use
        // the same value within this bind.
        val moderated = moderated

        val placeholder = Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder)
        val transformation: Transformation? =
            when {
                moderated -> Transformation.Blur()
                else -> null
            }
        viewHolder.imageLoader.loadWithDefaults(
            view = viewHolder.binding.image,
            url = item,
            options =
                ImageOptions(
                    placeholder = placeholder,
                    transformation = transformation,
                ),
        )
        // Moderated tiles are made unclickable; unmoderated ones get clickability back on rebind.
        viewHolder.binding.container.isClickable = moderated.not()
        setVisibleOrGone(viewHolder.binding.moderation, moderated)
        setVisibleOrGone(viewHolder.binding.title, moderated)
        setVisibleOrGone(viewHolder.binding.description, moderated)
        setVisibleOrGone(viewHolder.binding.overlay, moderated)

        // Margins are only ever set here, never cleared. The as? cast skips the step when the
        // container's layout params are not ConstraintLayout params.
        if (viewHolder.hasPadding) {
            (viewHolder.binding.container.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                val margin =
                    viewHolder.binding.container.resources
                        .getDimensionPixelSize(R.dimen.album_detail_horizontal_padding)
                marginStart = margin
                marginEnd = margin
            }
        }
    }

    class AlbumImageViewHolder(
        val binding: ViewAlbumImageBinding,
        val imageLoader: ImageLoader,
        val hasPadding: Boolean,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val INITIAL_ID = 0
        }
    }

    companion object {
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<Uri>() {
                override fun areItemsTheSame(
                    oldItem: Uri,
                    newItem: Uri,
                ): Boolean = oldItem == newItem

                // Always true: once areItemsTheSame matches on equal Uris, DiffUtil treats the
                // entry as unchanged and does not rebind it for content.
                override fun areContentsTheSame(
                    oldItem: Uri,
                    newItem: Uri,
                ): Boolean = true
            }
    }
}
