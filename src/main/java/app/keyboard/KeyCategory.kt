package app.keyboard

import app.categories.KeyItem
import com.alnolin.sdk.comments.model.CategoryType
import java.util.UUID

/**
 * One category of the comment keyboard, as KeyboardRepository builds it from the keyboard response:
 * its tab images and its keys.
 */
data class KeyCategory(
    val id: UUID,
    val type: CategoryType,
    val selectedImageUrl: String,
    val unselectedImageUrl: String,
    val keys: List<KeyItem>,
)
