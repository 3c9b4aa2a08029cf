/*
 * Builds an attach-logs title with an optional label: null and 3 give "Attach logs (3 selected)",
 * while "net" gives "Attach logs: net (3 selected)".
 */
package app.logs

import app.oblanex.ExperimentValues

object LogAttachTitle : Function2<String?, Int, CharSequence> {
    override fun invoke(label: String?, count: Int): CharSequence =
        ExperimentValues.toTitle(
            buildString { append(if (label != null) "Attach logs: $label" else "Attach logs") }
                .plus(" ($count selected)"),
        )
}
