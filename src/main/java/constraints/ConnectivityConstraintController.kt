package constraints

import q5.b_2
import s5.h
import app.history.s_2

/**
 * A [ConstraintController] whose constraint depends on [mode]: modes 0 and 2 check a boolean
 * value, mode 1 checks the network state for the connected network type.
 *
 * @param tracker the tracker that reports the current value
 * @param mode    selects the constraint this controller checks
 */
class ConnectivityConstraintController(tracker: h<Any?>, val mode: Int) : ConstraintController<Any?>(tracker) {

    override fun isWorkSpecMatching(workSpec: s_2): Boolean {
        return when (mode) {
            0 -> workSpec.j.b
            // Mode 1 tracks only work specs whose network type code is exactly 2. The other modes
            // read a boolean flag straight from the spec.
            1 -> workSpec.j.a == 2
            else -> workSpec.j.e
        }
    }

    override fun isValueMatching(value: Any?): Boolean {
        return when (mode) {
            0 -> !(value as Boolean)
            1 -> {
                val state = (value as b_2)
                // The spec stays constrained unless both a and b of the state are true. Either one
                // false blocks it.
                !(state.a && state.b)
            }
            else -> !(value as Boolean)
        }
    }
}
