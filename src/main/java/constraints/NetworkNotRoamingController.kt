package constraints

import app.work.l_2
import q5.b_2
import s5.h
import app.history.s_2

/**
 * A [ConstraintController] that matches work specs that require connectivity
 * that is not roaming.
 */
class NetworkNotRoamingController(tracker: h<Any?>) : ConstraintController<Any?>(tracker) {

    override fun isWorkSpecMatching(workSpec: s_2): Boolean {
        return workSpec.j.a == 4
    }

    override fun isValueMatching(value: Any?): Boolean {
        val state = value as b_2
        // The spec is constrained when a or d is false, that is, unless both are true. Only specs
        // with type code 4 are tracked.
        return !state.a || !state.d
    }

    companion object {
        init {
            l_2.b("NetworkNotRoamingCtrlr")
        }
    }
}
