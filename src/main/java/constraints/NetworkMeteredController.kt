/*
 * Tracks work specs whose j.a equals 5 and constrains them unless the tracked state allows it.
 */
package constraints

import app.work.l_2
import q5.b_2
import s5.h
import app.history.s_2

class NetworkMeteredController(tracker: h<Any?>) : ConstraintController<Any?>(tracker) {
    override fun isWorkSpecMatching(workSpec: s_2): Boolean {
        return workSpec.j.a == 5
    }

    override fun isValueMatching(value: Any?): Boolean {
        val state = value as b_2
        // For example, a true and c false returns true, so matching specs get onConstraintsNotMet.
        return !state.a || !state.c
    }

    companion object {
        init {
            l_2.b("NetworkMeteredCtrlr")
        }
    }
}
