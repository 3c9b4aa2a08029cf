/*
 * Opens TextDecorationActivity over a signed-in feed that is paused and stopped, first with an
 * existing DecoratedText in the default_text extra, then with a plain intent. The first screen is
 * edited, saved and closed, and the DecoratedText in its result under decorated_text_result is
 * compared; the second is closed straight away and must leave no result intent. The helpers build
 * a fully set-up activity and reach its data binding through the toolbar view.
 */
package app.textdecoration

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextDecorationBinding
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationActivity
import decoratedtext.DecoratedText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The text decoration screen opened on a text already placed (the decorate screen's edit), and closed without a result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TextDecorationEditTest {

    /**
     * With the default intent there is no default_text extra, so the screen starts without an
     * existing text.
     */
    private fun open(feed: Activity, intent: Intent = Intent(feed, TextDecorationActivity::class.java)) =
        Robolectric.buildActivity(TextDecorationActivity::class.java, intent).setup().get()

    /**
     * getBinding returns null unless R.id.toolbar is the root of a binding, so the !! fails in
     * that case.
     */
    private fun binding(activity: TextDecorationActivity) =
        DataBindingUtil.getBinding<TextDecorationBinding>(activity.findViewById<android.view.View>(R.id.toolbar)!!)!!

    @Test
    fun editingATextStartsFromItAndKeepsItsIdentityWhileClosingSendsNothing() {
        // pause().stop() takes the feed out of the resumed state before the decoration screens are
        // built over it.
        val feed = AppJourney.signIn().pause().stop().get()
        val existing = DecoratedText("Old", 0xFF112233.toInt(), R.font.cera_pro_light, 42)
        val screen = open(feed, Intent(feed, TextDecorationActivity::class.java).putExtra("default_text", existing))
        val binding = binding(screen)
        assertEquals("Old", binding.textInput.text.toString())
        assertTrue(binding.resetButton.isSelected)
        binding.textInput.setText("New")
        binding.saveButton.performClick()
        // The result is read only after both save and close and an idle, so it is the one left
        // when the screen closes.
        binding.closeIcon.performClick()
        AppJourney.idle()
        // The expected result keeps the colour and the 42 from the existing text, takes the new
        // text, and has cera_pro_regular in place of the cera_pro_light it started with.
        assertEquals(
            DecoratedText("New", 0xFF112233.toInt(), R.font.cera_pro_regular, 42),
            shadowOf(screen).resultIntent.getParcelableExtra<DecoratedText>("decorated_text_result")
        )

        // A second screen over the same feed, built from the plain default intent.
        val closed = open(feed)
        // Clicking R.id.image finishes this screen; no result is set, so resultIntent stays null.
        closed.findViewById<android.view.View>(R.id.image)!!.performClick()
        assertTrue(closed.isFinishing)
        assertNull(shadowOf(closed).resultIntent)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
