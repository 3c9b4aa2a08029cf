/*
 * Function object that labels a WorkSpec "Periodic" or "OneTime" by its isPeriodic flag.
 */
package app.work2

import androidx.work.impl.model.WorkSpec

class WorkSpecTypeLabel: (WorkSpec) -> String {

    override fun invoke(spec: WorkSpec): String {
        return if (spec.isPeriodic) { "Periodic" } else { "OneTime" }
    }
}
