/*
 * Joins the text of an image's text decorations in order with ", "; with none it returns an empty
 * string.
 */
package app.upload

import app.upload2.DecoratedImage
import app.upload2.ImageDecoration

object TextDecorationsJoiner : Function1<DecoratedImage, String> {
    override fun invoke(input: DecoratedImage): String {
        return input.decorations
            .filterIsInstance<ImageDecoration.TextDecorationUiModel>()
            .joinToString(transform = TextDecorationSelector)
    }
}
