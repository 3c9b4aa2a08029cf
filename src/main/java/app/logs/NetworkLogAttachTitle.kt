/*
 * Turns a selected network log count into a title via ExperimentValues.toTitle.
 */
package app.logs

import app.oblanex.ExperimentValues

object NetworkLogAttachTitle : Function1<Int, CharSequence> {
    override fun invoke(count: Int): CharSequence =
        ExperimentValues.toTitle("Attach network logs ($count selected)")
}
