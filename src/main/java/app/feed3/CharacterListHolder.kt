/*
 * Shows a header and a horizontal list of group characters in which one character is selected at a
 * time. A tap on a list item passes that character to the binding, rebuilds the held characters
 * list with only that item selected, and submits the new list to the adapter. Two edge treatments
 * draw slanted top and bottom edges for shapes.
 */
package app.feed3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.ExpandableListBinding
import app.feed.model.FeedItem
import app.groupdetail.CharacterAdapter
import app.imageloading.ImageLoader
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class CharacterListHolder(val binding: ExpandableListBinding, imageLoader: ImageLoader) :
    BaseViewHolder(binding.root) {

    /**
     * Must be set before a tap has any effect on the list: while it is null, the map yields null
     * and null is submitted.
     */
    var characters: List<FeedItem.GroupCharacterList.CharacterUiModel>? = null
    val adapter = CharacterAdapter()

    init {
        binding.setHeader(imageLoader)

        // Change animations are turned off so that resubmitting the list with moved selection
        // flags does not animate the changed items.
        with(binding.recyclerView) {
            layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            adapter = this@CharacterListHolder.adapter
            // Only the tapped character is marked as selected
            this@CharacterListHolder.adapter.onItemClick = {
                binding.setItem(it)
                this@CharacterListHolder.characters =
                    this@CharacterListHolder.characters?.map { item ->
                        FeedItem.GroupCharacterList.CharacterUiModel(
                            id = item.id,
                            title = item.title,
                            description = item.description,
                            social = item.social,
                            mugShot = item.mugShot,
                            fullBodyImage = item.fullBodyImage,
                            isSelected = it.id == item.id,
                            groupColor = item.groupColor
                        )
                    }
                this@CharacterListHolder.adapter.submitList(this@CharacterListHolder.characters)
            }
        }

    }

    /**
     * Draws the edge as one straight line to a point offset away from the edge's end, so the edge
     * slants. Center and interpolation are ignored, so there is no gradual change.
     */
    class TopCutEdgeTreatment(private val offset: Float) : EdgeTreatment() {

        override fun getEdgePath(
            length: Float,
            center: Float,
            interpolation: Float,
            shapePath: ShapePath
        ) {
            // Example: with length 300 and offset 24, the edge ends at (300, 24) instead of (300,
            // 0).
            shapePath.lineTo(length, offset)
        }
    }

    /**
     * Mirror slant of the top treatment: it starts offset away from the edge line and ends on it.
     */
    class BottomCutEdgeTreatment(private val offset: Float) : EdgeTreatment() {

        override fun getEdgePath(
            length: Float,
            center: Float,
            interpolation: Float,
            shapePath: ShapePath
        ) {
            // Example: with offset 24 and length 300, the path runs from (0, 24) to (300, 0). The
            // lineTo to the same point adds no length.
            shapePath.reset(0f, offset)
            shapePath.lineTo(0f, offset)
            shapePath.lineTo(length, 0f)
        }
    }
}
