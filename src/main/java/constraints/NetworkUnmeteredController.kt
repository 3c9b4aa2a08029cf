package constraints

import android.os.Build
import q5.b_2
import s5.h
import app.history.s_2

/**
 * A [ConstraintController] whose constraint depends on [mode]: mode 0 checks a boolean value,
 * mode 1 checks the unmetered network types (the temporarily unmetered one from API 30 on).
 */
class NetworkUnmeteredController : ConstraintController<Any?> {
    val mode: Int

    /**
     * Passing an s5.c_2 selects mode 0. The generic tracker constructor below selects mode 1.
     */
    constructor(tracker: s5.c_2) : super(tracker) {
        mode = 0
    }

    constructor(tracker: h<Any?>) : super(tracker) {
        mode = 1
    }

    override fun isWorkSpecMatching(workSpec: s_2): Boolean {
        return when (mode) {
            0 -> workSpec.j.d
            else -> {
                // Type code 3 always matches. Code 6 matches only on API 30 or later, so on older
                // devices those specs are never tracked here.
                val networkType = workSpec.j.a
                (networkType == 3 ||
                        Build.VERSION.SDK_INT >= 30 && networkType == 6)
            }
        }
    }

    override fun isValueMatching(value: Any?): Boolean {
        return when (mode) {
            0 -> !(value as Boolean)
            else -> {
                val state = (value as b_2)
                // The spec is constrained when a is false or c is true.
                !(state.a && !state.c)
            }
        }
    }
}
