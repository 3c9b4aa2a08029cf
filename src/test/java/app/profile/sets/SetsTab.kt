/*
 * A helper the sets tests share. open registers set 60000 through the app's set repository before
 * the own profile opens, switches to the sets tab, waits for the set's name, and returns the
 * activity with the tab's first list. tap finds a row by its layout name and clicks the first view
 * in it that has click listeners.
 */
package app.profile.sets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppComponent
import app.detail.TestViews
import app.detail.TestViews.everyText
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.profile.ProfileActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The own profile's sets tab, the user having registered the space shuttle (60000), and its list. */
object SetsTab {
    fun open(): Pair<ProfileActivity, RecyclerView> {
        val profile = ProfileJourney.openOwnProfile {
            val app = RuntimeEnvironment.getApplication() as LEGOLifeApplication
            // runBlocking holds this thread until the repository call ends, so the set is
            // registered before the profile loads.
            runBlocking { (app.generatedComponent() as AppComponent).setRepositoryProvider.get().addSetToInventory("60000") }
        }
        ProfileJourney.tabs(profile).setsTab.performClick()
        AppJourney.waitUntil { "Space shuttle" in everyText(profile.window.decorView) }
        // first throws if the sets fragment holds no RecyclerView.
        val list = TestViews.all(ProfileJourney.find<ProfileSetsFragment>(profile.supportFragmentManager)!!.requireView())
            .filterIsInstance<RecyclerView>().first()
        return profile to list
    }

    /** Taps the part of the row of [layout] that answers taps. */
    fun tap(list: RecyclerView, layout: String) =
        TestViews.all(TestViews.row(list, layout).itemView).first { it.hasOnClickListeners() }.performClick()
}
