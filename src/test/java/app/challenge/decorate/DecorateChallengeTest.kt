/*
 * Serves a child with the share-photos consent, taps the join button of the SHIELD decorate
 * challenge through ChallengeJoinTest.tapJoin and builds the picker from the intent the feed
 * started. In the picker it waits for the two pictures and taps the second. It then checks the
 * upload-flow intent's target and preselected photo, and that the upload flow's navigation lands
 * on decorateOrderFragment. Each screen is built by hand from the intent recorded on the previous
 * screen's shadow.
 */
package app.challenge.decorate

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.challenge.detail.ChallengeJoinTest
import app.databinding.ImageRecyclerBinding
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.challengepicker.DecorateImagePickerActivity
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import com.alnolin.common.legolife.feature.upload.UploadTarget
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A decorate challenge's join button opens its picture picker; the picture picked there is decorated in the upload flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DecorateChallengeTest {

    @Test
    @Suppress("DEPRECATION")
    fun thePickedPictureOpensTheDecorateStepForTheChallenge() {
        // Without this consent, joining opens IncentiveActivity instead, as
        // ChallengeJoinWithoutConsentTest shows.
        AppJourney.serveChildWithConsents("share-photos")
        // Joining opens the picker with the challenge's pictures.
        val feed = ChallengeJoinTest.tapJoin(SHIELD)
        // peekNextStartedActivity only looks, so the next line can still take the intent.
        AppJourney.waitUntil { shadowOf(feed).peekNextStartedActivity() != null }
        val toPicker = shadowOf(feed).nextStartedActivity
        assertEquals(DecorateImagePickerActivity::class.java.name, toPicker.component?.className)
        val picker = Robolectric.buildActivity(DecorateImagePickerActivity::class.java, toPicker).setup().get()
        // The picker's bound layout is the first child of the content view; its RecyclerView holds
        // the pictures.
        val pictures = DataBindingUtil.getBinding<ImageRecyclerBinding>(
            (picker.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )!!.recyclerView
        // Waits for both served pictures and for at least one attached row.
        AppJourney.waitUntil { pictures.adapter?.itemCount == 2 && pictures.childCount > 0 }

        // The second picture goes to the upload flow for this challenge, and the picker closes. A loaded picture takes
        // the screen's height, so the second one is scrolled to first.
        pictures.scrollToPosition(1)
        AppJourney.waitUntil { pictures.findViewHolderForAdapterPosition(1) != null }
        Thread.sleep(600) // the app opens one screen at most every half second
        pictures.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppJourney.idle()
        // Picking a picture closes the picker as well as starting the upload flow.
        assertTrue(picker.isFinishing)
        val toUpload = shadowOf(picker).nextStartedActivity
        assertEquals(UploadFlowActivity::class.java.name, toUpload.component?.className)
        // The cast throws if the upload target is not a challenge.
        val target = toUpload.getParcelableExtra<UploadTarget>("uploadTarget") as UploadTarget.Challenge
        assertEquals("Decorate a shield", target.title)
        // Only the last path segment of the preselected photo's Uri is compared.
        assertEquals("decorate-shield-kite.png", toUpload.getParcelableExtra<Uri>("preselectedPhotoUri")?.lastPathSegment)
        val upload = Robolectric.buildActivity(UploadFlowActivity::class.java, toUpload).setup().get()
        // The upload activity holds a single NavHostFragment, whose destination shows which step
        // is open.
        val nav = upload.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        AppJourney.waitUntil { nav.navController.currentDestination?.id == R.id.decorateOrderFragment }
    }

    companion object {
        /**
         * The decorate challenge's id, whose title "Decorate a shield" is checked above.
         */
        const val SHIELD = "99999999-9999-4999-8999-999999999999"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
