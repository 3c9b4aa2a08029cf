/*
 * Checks that a tap on the flow's first image keeps the upload on the gallery step until a photo
 * is picked, and that after a pick the same tap moves on to the decorate step with the photo
 * drawn. AlbumUploadTest's helpers open the gallery step, pick the photo and read the current
 * destination and fragment. The private tap sends a down and an up touch and then idles, so each
 * check sees the settled state.
 */
package com.alnolin.common.legolife.feature.upload

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.current
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.destination
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The upload flow's "next" goes on from the gallery step only once a picture is picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UploadNextTest {

    @Test fun nextGoesOnOnlyWithAPicturePicked() {
        AppJourney.serveChildWithConsents("share-photos")
        val (upload, flow) = AlbumUploadTest.openGalleryStep(AppJourney.signIn().get())
        // No photo is picked yet, so this tap must leave the destination on the gallery.
        tap(flow.firstImage)
        assertEquals(R.id.galleryUploadFragment, destination(upload))

        AlbumUploadTest.pickPhoto(upload)
        tap(flow.firstImage)
        // Navigation and drawing finish asynchronously, so the test waits for both instead of
        // asserting at once.
        AppJourney.waitUntil { destination(upload) == R.id.decorateOrderFragment && AlbumUploadTest.photoDrawn(current(upload)) }
    }

    /** A finger's tap on [view], as the window hands it on. */
    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        // Both events sit at (1, 1), near the view's top-left corner, with no meta state; the up
        // comes 50 ms after the down, which makes the pair a short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        AppJourney.idle()
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
