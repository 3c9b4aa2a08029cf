package com.alnolin.common.legolife.feature.upload

import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.current
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.destination
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Leaving the upload flow part-way with its toolbar's back/close button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UploadDismissTest {

    @Test fun theToolbarStepsBackFromDecoratingAndClosesTheFlowFromTheGallery() {
        AppJourney.serveChildWithConsents("share-photos")
        val feed = AppJourney.signIn().get()
        // Gallery upload: pick the photo and go on to decorating.
        val (upload, flow) = AlbumUploadTest.openDecorateStep(feed)

        // With nothing decorated, the toolbar's back goes to the gallery without asking; the flow stays open.
        flow.viewSwitcher.performClick()
        AppJourney.waitUntil { destination(upload) == R.id.galleryUploadFragment && current(upload)?.isResumed == true }
        assertFalse(upload.isFinishing)

        // On the gallery, the toolbar's close leaves the flow, and nothing is sent on.
        flow.viewSwitcher.performClick()
        AppJourney.idle()
        assertTrue(upload.isFinishing)
        assertEquals(null, shadowOf(upload).nextStartedActivity)
    }


    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
