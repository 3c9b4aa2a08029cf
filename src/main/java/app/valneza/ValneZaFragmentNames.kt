/*
 * Extension aliases give the NPC profile screen its own names for members of PageIndexes, AppUtils
 * and AnalyticsTracker. Each one forwards directly to the member it wraps and adds no logic.
 */
package app.valneza

import analytics.AnalyticsTracker
import analytics.MessageHandler
import androidx.fragment.app.FragmentManager
import app.dialog.LifeDialogFragment
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import util.AppUtils

/** The NPC profile screen's names for members that other screens reach under other names. */
internal var ProfileContainerFragment.PageIndexes.toolbarHeight: Int
    get() = secondIndex
    set(value) {
        // Stores into secondIndex itself, so reads under either name agree.
        secondIndex = value
    }

internal fun AppUtils.Companion.showDialog(dialog: LifeDialogFragment, fragmentManager: FragmentManager) =
    ensureFragmentAdded(dialog, fragmentManager)

internal fun AnalyticsTracker.track(event: String, params: HashMap<String, Any>?) = trackCustomEvent(event, params)

internal fun AnalyticsTracker.screenTracking(): MessageHandler = messageHandler
