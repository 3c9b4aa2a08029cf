package com.alnolin.common.legolife

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.alnolin.common.legolife.ui.interfaces.LauncherActivity
import com.alnolin.common.legolife.ui.interfaces.startscreen.StartScreenActivity
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Paths
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The app's start: the launcher runs through the app's own application class and components, and the start
 * screen shows. The sign-in library fetches its service description over https only, so against the local
 * http stand-in the launcher keeps waiting for it; the start screen is opened directly. Also the README's
 * start command: it saves the start screen's window as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun launcherStartsThroughTheAppAndTheStartScreenShows() {
        assertTrue(RuntimeEnvironment.getApplication() is LEGOLifeApplication)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Nobody is signed in: the launcher waits for the sign-in service's description before it routes.
        assertFalse(launcher.isFinishing)

        val start = Robolectric.buildActivity(StartScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val decor = start.window.decorView
        if (decor.width == 0 || decor.height == 0) {
            decor.measure(
                View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY)
            )
            decor.layout(0, 0, 360, 640)
        }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        assertTrue((start.findViewById<View>(android.R.id.content) as android.view.ViewGroup).childCount > 0)
        File("target").mkdirs()
        FileOutputStream(File("target/start-screen.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        private lateinit var server: StubServer

        /** The app's bundled configuration points its servers at 127.0.0.1:8090. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer(8090, Paths.get("stubs/server/content.json")).start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
