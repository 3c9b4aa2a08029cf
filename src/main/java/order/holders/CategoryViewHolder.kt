/*
 * Holds a simple card binding and a callback that takes a category's type, id, title and thumbnail
 * URL. Both picker and imageLoader are lateinit, so they must be assigned before they are read.
 */
package order.holders

import androidx.recyclerview.widget.RecyclerView
import app.categories.KeyItem
import app.databinding.SimpleCardBinding
import app.imageloading.ImageLoader
import com.alnolin.sdk.comments.model.CategoryType
import java.util.UUID

class CategoryViewHolder(
    val binding: SimpleCardBinding,
    val onCategorySelected: (type: CategoryType, categoryId: UUID, title: String, thumbnailUrl: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var picker: KeyItem

    lateinit var imageLoader: ImageLoader

    /**
     * Starts false. ImageLoadStatusListener and ImageLoadStatusListener2 set it true on success
     * and false on error.
     */
    var imageLoaded = false
}
