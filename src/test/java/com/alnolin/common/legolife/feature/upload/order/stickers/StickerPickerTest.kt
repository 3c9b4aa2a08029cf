/*
 * Opens the sticker picker from a signed-in feed and waits until the server's categories fill the
 * pager and the first page's sticker list has rows. It then clicks inside the first sticker and
 * checks that the picker finishes with RESULT_OK and a StickerModel whose image URL ends with the
 * served rocket picture. The stickers helper depends on view order: it takes the first
 * RecyclerView under the pager as the pager's own list and skips it, so the next one is the first
 * page's list.
 */
package com.alnolin.common.legolife.feature.upload.order.stickers

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.model.ImageSource
import app.databinding.StickerUploadBinding
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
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
import wf.StickerModel

/** The upload flow's sticker picker, opened as the decorate screen opens it (add sticker): a tapped sticker is handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class StickerPickerTest {

    @Test
    fun tappingAStickerHandsItBackToTheDecorateScreen() {
        val feed = AppJourney.signIn().pause().stop().get()
        // The picker is built directly with an explicit intent, and its result is read from the
        // shadow instead of a caller.
        val picker = Robolectric.buildActivity(StickerPickerActivity::class.java, Intent(feed, StickerPickerActivity::class.java)).setup().get()
        // The content view's first child is the layout root, and its binding gives access to
        // stickerList and pager.
        val binding = DataBindingUtil.getBinding<StickerUploadBinding>(
            (picker.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0)
        )!!
        // The categories from the server: one page each, and one tab each in the strip.
        AppJourney.waitUntil { (binding.stickerList.adapter?.itemCount ?: 0) > 0 && stickers(binding)?.childCount ?: 0 > 0 }
        // The click listener may sit on a nested view of the sticker row, so the first view in the
        // row that has one gets the click.
        stickers(binding)!!.getChildAt(0).let { sticker -> TestViews.all(sticker).first { it.hasOnClickListeners() }.performClick() }
        AppJourney.idle()

        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val chosen = shadowOf(picker).resultIntent.getParcelableExtra<StickerModel>("selected_sticker_result_key")!!
        // The failure message is the chosen model's text, and the cast fails the test if the
        // sticker's image is not remote.
        assertTrue(chosen.toString(), (chosen.image as ImageSource.RemoteImage).imgUrl.endsWith("media/sticker-rocket.png"))
    }

    /** The first page's list of stickers (the pager's own list holds the pages). */
    private fun stickers(binding: StickerUploadBinding): RecyclerView? =
        TestViews.all(binding.pager).filterIsInstance<RecyclerView>().drop(1).firstOrNull()

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
