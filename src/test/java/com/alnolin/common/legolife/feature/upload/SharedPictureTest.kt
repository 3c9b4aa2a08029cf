package com.alnolin.common.legolife.feature.upload

import android.content.Intent
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.PHOTO
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.destination
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.photoDrawn
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.current
import com.alnolin.common.legolife.ui.interfaces.startscreen.StartScreenActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * A picture that another app shares: the share sheet finds the app's upload proxy for it; not signed in, the proxy
 * opens the start screen; signed in, the upload flow opens on the decorate step with that picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SharedPictureTest {

    @Test fun aPictureSharedFromAnotherAppOpensTheDecorateStep() {
        val app = RuntimeEnvironment.getApplication()
        AppJourney.serveChildWithConsents("share-photos")
        AlbumUploadTest.installGallery()
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, PHOTO)
        val target = app.packageManager.resolveActivity(share, 0)!!.activityInfo
        assertEquals(UploadIntentProxyActivity::class.java.name, target.name)
        share.setClassName(target.packageName, target.name)

        AppJourney.installBrowser() // the sign-in library picks its browser once, when the proxy first starts it
        val signedOut = Robolectric.buildActivity(UploadIntentProxyActivity::class.java, Intent(share)).setup().get()
        AppJourney.waitUntil { signedOut.isFinishing }
        assertEquals(StartScreenActivity::class.java.name, shadowOf(signedOut).nextStartedActivity.component?.className)

        Thread.sleep(600) // the app opens one screen at most every half second
        AppJourney.signIn().pause().stop()
        Thread.sleep(600)
        val proxy = Robolectric.buildActivity(UploadIntentProxyActivity::class.java, Intent(share)).setup().get()
        AppJourney.waitUntil { proxy.isFinishing }
        val toUpload = shadowOf(proxy).nextStartedActivity
        assertEquals(UploadFlowActivity::class.java.name, toUpload.component?.className)
        val upload = Robolectric.buildActivity(UploadFlowActivity::class.java, toUpload).setup().get()
        AppJourney.waitUntil { destination(upload) == R.id.decorateOrderFragment && photoDrawn(current(upload)) }
        assertEquals(1, upload.viewModel.selectedImages.size)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
