/*
 * Checks that a picture left by the avatar builder as a base64 file is shown on the upload screen.
 * For a child with the share-photos consent, sharing must upload it as an album of one image and
 * start the success screen. openWithPicture writes the file, opens the screen on its name and
 * waits for the decoded image. uploads() reads the server's record of uploads by reflection.
 * UploadFromUnityWithoutConsentTest uses both helpers too.
 */
package com.alnolin.unity.feature

import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.UploadFromUnityBinding
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadActivity
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The picture that the avatar builder (Unity, a stand-in here) hands over as a base64 file: the upload screen shows
 * it; sharing uploads it as an album and opens the success screen, or, without a grown-up's consent, asks for one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the picture is decoded for real
class UploadFromUnityTest {

    @Test
    fun sharingThePictureFromUnityUploadsIt() {
        // The served child holds the share-photos consent, so sharing goes ahead.
        AppJourney.serveChildWithConsents("share-photos")
        AppJourney.signIn().pause().stop()
        val (screen, binding) = openWithPicture()
        binding.positiveButton.performClick()
        // Waits until the screen has started at least one activity.
        AppJourney.waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // generateSequence stops at the first null, so every started activity is drained; the
        // success screen need only be among them.
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), SuccessfulUploadActivity::class.java.name in started)
        // Exactly one upload reached the server, and it holds one image.
        assertEquals(1, uploads().single().getAsJsonArray("images").size())
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()

        /** Unity leaves the picture as a base64 file; the profile opens the upload screen with the file's name. */
        internal fun openWithPicture(): Pair<UploadFromUnityActivity, UploadFromUnityBinding> {
            val app = RuntimeEnvironment.getApplication()
            val png = ByteArrayOutputStream().also {
                // An 8×8 bitmap compressed to PNG is the picture; it is decoded for real under the
                // native graphics mode.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }.toByteArray()
            // Written base64-encoded into the app's private files (mode 0 is MODE_PRIVATE) under
            // the name the screen is started with.
            app.openFileOutput("unity-avatar.txt", 0).use { it.write(Base64.encode(png, Base64.DEFAULT)) }
            val screen = Robolectric.buildActivity(
                UploadFromUnityActivity::class.java, UploadFromUnityActivity.getStartIntent(app, "unity-avatar.txt")
            ).setup().get()
            val binding = DataBindingUtil.getBinding<UploadFromUnityBinding>(
                (screen.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
            )!!
            // Polls until the screen has decoded the file into its image view.
            AppJourney.waitUntil { binding.imageView.drawable != null }
            // The file no longer exists once the picture is shown.
            assertFalse(app.getFileStreamPath("unity-avatar.txt").exists())
            return screen to binding
        }

        /**
         * Reads the server's private uploads map by reflection; its values are the uploaded bodies
         * as JSON, and an empty collection means nothing was uploaded.
         */
        @Suppress("UNCHECKED_CAST")
        fun uploads() = (StubServer::class.java.getDeclaredField("uploads").apply { isAccessible = true }
            .get(AppJourney.server) as Map<String, JsonObject>).values
    }
}
