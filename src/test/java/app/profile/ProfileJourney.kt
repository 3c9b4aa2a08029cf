package app.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.ProfileTabsBinding
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** From the signed-in feed to the user's own profile, the way the bottom bar's profile button opens it. */
object ProfileJourney {

    /** [signedIn] runs once the user is signed in, before the profile opens. */
    fun openOwnProfile(signedIn: () -> Unit = {}): ProfileActivity {
        val feed = AppJourney.signIn().get()
        signedIn()
        feed.findViewById<View>(R.id.profile_button)!!.performClick()
        AppJourney.idle()
        val toProfile = shadowOf(feed).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, toProfile.component?.className)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, toProfile).setup().get()
        AppJourney.waitUntil { find<OwnProfileFragment>(profile.supportFragmentManager)?.view != null }
        return profile
    }

    fun tabs(profile: ProfileActivity): ProfileTabsBinding =
        DataBindingUtil.getBinding(find<OwnProfileFragment>(profile.supportFragmentManager)!!.requireView())!!

    /** The first fragment of type [T] among the screen's fragments and theirs. */
    inline fun <reified T : Fragment> find(fm: FragmentManager): T? = all(fm).filterIsInstance<T>().firstOrNull()

    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
