/*
 * Turns a selected crash log count into a title via ExperimentValues.toTitle.
 */
package app.logs

import app.oblanex.ExperimentValues

object CrashLogAttachTitle : Function1<Int, CharSequence> {
    override fun invoke(count: Int): CharSequence =
        ExperimentValues.toTitle("Attach crash logs ($count selected)")
}
