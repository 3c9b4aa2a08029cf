/*
 * Turns a selected Gallery media count into a title via ExperimentValues.toTitle.
 */
package app.logs

import app.oblanex.ExperimentValues

object GalleryAttachTitle : Function1<Int, CharSequence> {
    override fun invoke(count: Int): CharSequence =
        ExperimentValues.toTitle("Attach media items from the Gallery ($count selected)")
}
