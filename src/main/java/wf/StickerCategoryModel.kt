/*
 * Groups a category's stickers with the images shown for its selected and unselected states.
 */
package wf

import app.data.model.ImageSource

data class StickerCategoryModel(
    val selectedImage: ImageSource,
    val unselectedImage: ImageSource,
    val stickers: List<StickerModel>
)
