package actions

import com.alnolin.common.legolife.ui.interfaces.profile.sets.brickcounterdetail.BrickCounterDetailActivity

/**
 * A deferred action picked by its kind. Kind 3 closes the brick counter detail screen once its
 * card has animated back into place.
 */
class ActionRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as BrickCounterDetailActivity).finish()
        }
    }
}
