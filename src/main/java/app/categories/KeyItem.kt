package app.categories

import com.alnolin.sdk.comments.model.CategoryType
import java.util.UUID

/**
 * One key of the comment keyboard: an emoji or sticker of a category, shown by its image.
 */
data class KeyItem(
    val id: UUID,
    val categoryId: UUID,
    val type: CategoryType,
    val title: String,
    val imageUrl: String,
)
