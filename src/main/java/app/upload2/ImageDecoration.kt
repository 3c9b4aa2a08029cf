/*
 * Defines a closed set of overlay kinds placed on an image. Each kind carries a shared transform
 * (coordinate, translation, pivot, scale, rotation) and a lastModification stamp used to order the
 * overlays. Because the hierarchy is sealed, a when-expression can cover both kinds exhaustively.
 */
package app.upload2

import app.data.model.ImageSource

sealed class ImageDecoration(
    open val coordinate: Pair<Float, Float>,
    open val translation: Pair<Float, Float>,
    open val pivot: Pair<Float, Float>,
    open val scale: Float,
    open val rotation: Float,
    open val lastModification: Long
) {
    /**
     * A text overlay that adds its color, font and text to the shared transform.
     */
    data class TextDecorationUiModel(
        override val coordinate: Pair<Float, Float>,
        override val translation: Pair<Float, Float>,
        override val pivot: Pair<Float, Float>,
        override val scale: Float,
        override val rotation: Float,
        override val lastModification: Long,
        val color: Int,
        val font: Int,
        val text: CharSequence
    ) : ImageDecoration(
        coordinate,
        translation,
        pivot,
        scale,
        rotation,
        lastModification
    )

    /**
     * A picture overlay whose content is given by an ImageSource.
     */
    data class ImageDecorationUiModel(
        override val coordinate: Pair<Float, Float>,
        override val translation: Pair<Float, Float>,
        override val pivot: Pair<Float, Float>,
        override val scale: Float,
        override val rotation: Float,
        override val lastModification: Long,
        val image: ImageSource
    ) : ImageDecoration(
        coordinate,
        translation,
        pivot,
        scale,
        rotation,
        lastModification
    )
}
