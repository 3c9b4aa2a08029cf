/*
 * Turns a selected lifecycle log count into a title via ExperimentValues.toTitle.
 */
package app.logs

import app.oblanex.ExperimentValues

object LifecycleLogAttachTitle : Function1<Int, CharSequence> {
    override fun invoke(count: Int): CharSequence =
        ExperimentValues.toTitle("Attach lifecycle logs ($count selected)")
}
