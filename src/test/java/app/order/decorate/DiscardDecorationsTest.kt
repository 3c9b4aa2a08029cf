/*
 * Runs the gallery upload up to its decorating step, puts a sticker on the photo and then presses
 * back. The sticker comes from a StickerPickerActivity built from the started intent. Its result
 * is handed back to the upload activity by hand, and the decorate frame must then gain a child
 * view. Back then shows a LifeDialogFragment whose primary button must return the flow to the
 * gallery step without finishing the activity. RetakeImageTest reuses the dialog() helper.
 */
package app.order.decorate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MediaPagerBinding
import app.databinding.PromoBannerBinding
import app.databinding.StickerUploadBinding
import app.detail.TestViews
import app.dialog.LifeDialogFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.current
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.destination
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Decorating a photo in the upload flow, then going back: the app asks first, and closing the question discards the step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DiscardDecorationsTest {

    @Test
    fun goingBackFromADecoratedPhotoAsksAndThenDiscards() {
        AppJourney.serveChildWithConsents("share-photos")
        val feed = AppJourney.signIn().get()
        // Gallery upload: pick the photo and go on to decorating.
        val upload = AlbumUploadTest.openDecorateStep(feed).first
        val decorate = DataBindingUtil.getBinding<MediaPagerBinding>(current(upload)!!.requireView())!!

        // A sticker from the picker goes on the photo.
        val before = decorate.frameLayoutOne.childCount
        // Sleeps past the half-second gap the app keeps between opened screens, as
        // NpcPromotionsTest notes, so the picker can open from the tap that follows.
        Thread.sleep(600)
        decorate.imageViewOne.performClick()
        AppJourney.idle()
        val toPicker = shadowOf(upload).nextStartedActivity
        assertEquals(StickerPickerActivity::class.java.name, toPicker.component?.className)
        val picker = Robolectric.buildActivity(StickerPickerActivity::class.java, toPicker).setup().get()
        val pager = DataBindingUtil.getBinding<StickerUploadBinding>(
            (picker.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )!!.pager
        // The first page's stickers (the pager's own list holds the pages).
        val stickers = { TestViews.all(pager).filterIsInstance<RecyclerView>().drop(1).firstOrNull() }
        // The lookup is a lambda polled here because the sticker list can be missing or empty
        // until its page is created and filled.
        AppJourney.waitUntil { (stickers()?.childCount ?: 0) > 0 }
        stickers()!!.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result is passed to the upload activity through its shadow, since the two
        // activities were built separately.
        shadowOf(upload).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // Comparing with the child count taken before the tap shows that the sticker was added as
        // a new child view of the photo frame.
        AppJourney.waitUntil { decorate.frameLayoutOne.childCount > before }

        // Back asks whether to throw the decorations away; confirming goes back to the gallery.
        upload.onBackPressedDispatcher.onBackPressed()
        AppJourney.waitUntil { dialog(upload) != null }
        DataBindingUtil.getBinding<PromoBannerBinding>(dialog(upload)!!.requireView())!!.primaryButton.performClick()
        AppJourney.waitUntil { destination(upload) == R.id.galleryUploadFragment }
        assertFalse(upload.isFinishing)
    }

    companion object {
        /** The upload flow's question dialog, once shown. */
        fun dialog(upload: UploadFlowActivity): LifeDialogFragment? =
            AlbumUploadTest.nav(upload).childFragmentManager.fragments.filterIsInstance<LifeDialogFragment>().firstOrNull { it.isAdded && it.dialog != null }

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
