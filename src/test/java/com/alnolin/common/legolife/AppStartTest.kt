package com.alnolin.common.legolife

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.detail.TestViews
import java.io.File
import java.io.FileOutputStream
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start: the launcher runs through the app's own application class and components, fetches the sign-in
 * service's description from the server stand-in and routes to the start screen; signing up there goes through the
 * app's sign-in activities and opens the main feed with the stand-in's items. Also the README's start command: it
 * saves the start screen's window as target/start-screen.png and the feed's as target/feed.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AppStartTest {

    @Test
    fun launcherRoutesToTheStartScreenAndSigningUpShowsTheFeed() {
        assertTrue(RuntimeEnvironment.getApplication() is LEGOLifeApplication)
        val feed = AppJourney.signIn { start -> saveWindow(start.window.decorView, File("target/start-screen.png")) }
        val decor = feed.get().window.decorView
        AppJourney.waitUntil { TestViews.lists(decor).any { (it.adapter?.itemCount ?: 0) > 0 } }
        saveWindow(decor, File("target/feed.png"))
    }

    private fun saveWindow(decor: View, file: File) {
        if (decor.width == 0 || decor.height == 0) {
            decor.measure(
                View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY)
            )
            decor.layout(0, 0, 360, 640)
        }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppJourney.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = AppJourney.stopServer()
    }
}
