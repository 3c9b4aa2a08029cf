package com.alnolin.common.legolife.feature.upload

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.detail.TestViews
import app.dialog.LifeDialogFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * A shared picture that the app cannot read: the upload flow opens on no step, shows the error sheet, and the sheet's
 * button closes the flow instead of leaving an empty screen behind.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UnreadableSharedPictureTest {

    @Test fun aSharedPictureThatCannotBeReadEndsTheFlowWithTheErrorSheet() {
        AppJourney.serveChildWithConsents("share-photos")
        AppJourney.signIn().pause().stop()
        AlbumUploadTest.installGallery() // it holds PHOTO alone: photo 8 cannot be read
        val unreadable = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "8")
        val share = Intent(RuntimeEnvironment.getApplication(), UploadFlowActivity::class.java)
            .setAction(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, unreadable)
        Thread.sleep(600) // the app opens one screen at most every half second
        val upload = Robolectric.buildActivity(UploadFlowActivity::class.java, share).setup().get()

        AppJourney.waitUntil { upload.supportFragmentManager.fragments.any { it is LifeDialogFragment } }
        val sheet = upload.supportFragmentManager.fragments.filterIsInstance<LifeDialogFragment>().last()
        TestViews.tapDialogButton(sheet, upload.getString(R.string.errorDialog_commonErrorButton))
        AppJourney.idle()
        assertTrue(upload.isFinishing)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
