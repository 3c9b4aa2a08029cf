package app.upload

import app.upload2.ImageDecoration

/**
 * Maps a text decoration to its text; used as the join transform.
 */
object TextDecorationSelector : Function1<ImageDecoration.TextDecoration, String> {
    override fun invoke(textDecorations: ImageDecoration.TextDecoration): String {
        return textDecorations.text
    }
}
