package constraints

import app.work.l_2
import q5.a_2
import s5.h
import app.history.s_2

/**
 * Base class for controllers that track a piece of data against some constraints and indicate
 * when work specs should be constrained.
 *
 * @param T The type of data to track.
 */
abstract class ConstraintController<T>(
        val tracker: h<T>
) : a_2<T> {

    val matchingWorkSpecs: MutableList<s_2> = ArrayList()

    val matchingWorkSpecIds: MutableList<String> = ArrayList()

    var listener: ConstraintListener? = null

    var currentValue: T? = null

    interface ConstraintListener {
        fun onConstraintsMet(workSpecs: List<s_2>)
        fun onConstraintsNotMet(workSpecs: List<s_2>)
    }

    /**
     * Updates the work specs that should be tracked, and notifies the new list of matching
     * work specs.
     *
     * @param workSpecs A list of possible work specs.
     */
    fun updateWorkSpecs(workSpecs: Iterable<s_2>) {
        // Both lists are rebuilt from scratch, so a spec missing from workSpecs stops being
        // tracked and notified.
        matchingWorkSpecs.clear()
        matchingWorkSpecIds.clear()
        for (spec in workSpecs) {
            if (isWorkSpecMatching(spec)) {
                matchingWorkSpecs.add(spec)
            }
        }
        for (spec in matchingWorkSpecs) {
            matchingWorkSpecIds.add(spec.a)
        }

        // With no matching specs, this controller is passed to tracker.b instead of being
        // registered.
        if (matchingWorkSpecs.isEmpty()) {
            tracker.b(this)
        } else {
            // Registers this controller with the tracker; the first registration starts tracking.
            synchronized(tracker.c) {
                // add returns false for a controller that is already registered. Repeated updates
                // therefore neither restart tracking nor re-deliver the stored value.
                if (tracker.d.add(this)) {
                    // Only the first registration loads the initial value into tracker.e and calls
                    // tracker.d(). Later registrations reuse the stored value.
                    if (tracker.d.size == 1) {
                        tracker.e = tracker.a()
                        l_2.a()
                        tracker.d()
                    }
                    a(tracker.e)
                }
            }
        }
        // This runs even before the tracker has delivered anything. A null currentValue reports
        // the constraints as not met.
        notifyListener(listener, currentValue)
    }

    override fun a(value: T) {
        currentValue = value
        notifyListener(listener, value)
    }

    /**
     * @return `true` if the work spec's constraints are being tracked by this
     * controller.
     */
    abstract fun isWorkSpecMatching(spec: s_2): Boolean

    /**
     * @return `true` if the work spec's constraints are not satisfied by the current
     * value.  Returning `true` here will constrain the work spec.
     */
    abstract fun isValueMatching(value: T): Boolean

    fun notifyListener(listener: ConstraintListener?, value: T?) {
        // Nothing is sent when no specs match or no listener is set.
        if (matchingWorkSpecs.isEmpty() || listener == null) {
            return
        }
        // A null value counts as unsatisfied, so specs stay constrained until a first value
        // arrives.
        if (value == null || isValueMatching(value)) {
            listener.onConstraintsNotMet(matchingWorkSpecs)
        } else {
            listener.onConstraintsMet(matchingWorkSpecs)
        }
    }
}
