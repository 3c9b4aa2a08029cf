/*
 * Maps a text decoration to the string form of its text, for use as a transform.
 */
package app.upload

import app.upload2.ImageDecoration

object TextDecorationSelector : Function1<ImageDecoration.TextDecorationUiModel, String> {
    override fun invoke(textDecorations: ImageDecoration.TextDecorationUiModel): String {
        return textDecorations.text.toString()
    }
}
