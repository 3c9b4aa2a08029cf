/*
 * Opens TextDecorationActivity with a plain intent over a signed-in feed that is paused and
 * stopped. The test types a text, clicks the first row of the colour list, clicks cancelButton and
 * closes the screen. It then checks the picked colour's selection mark, that the screen finishes
 * with RESULT_OK, and that the DecoratedText under decorated_text_result holds the typed text,
 * entry 0 of text_decoration_colors, cera_pro_bold and a null last field.
 */
package app.textdecoration

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextDecorationBinding
import app.databinding.ThreeImageBinding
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

/** The upload flow's text decoration screen, opened as the decorate screen opens it (add text). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TextDecorationTest {

    private fun open(feed: Activity, intent: Intent = Intent(feed, TextDecorationActivity::class.java)) =
        Robolectric.buildActivity(TextDecorationActivity::class.java, intent).setup().get()

    /**
     * getBinding returns null unless R.id.toolbar is the root of a binding, so the !! fails in
     * that case.
     */
    private fun binding(activity: TextDecorationActivity) =
        DataBindingUtil.getBinding<TextDecorationBinding>(activity.findViewById<android.view.View>(R.id.toolbar)!!)!!

    @Test
    fun typingATextPickingAColourAndWeightReturnsTheDecoratedText() {
        val feed = AppJourney.signIn().pause().stop().get()
        val screen = open(feed)
        val binding = binding(screen)
        binding.textInput.setText("Hello bricks")
        val colours = screen.findViewById<RecyclerView>(R.id.recycler)!!
        // The colour rows are laid out only after setup, so the test waits for at least one child
        // before clicking.
        AppJourney.waitUntil { colours.childCount > 0 }
        colours.getChildAt(0).performClick()
        // Clicking cancelButton is the weight pick here: the button is expected to stay selected
        // and the result to carry cera_pro_bold.
        binding.cancelButton.performClick()
        AppJourney.idle()
        assertTrue(binding.cancelButton.isSelected)
        // The picked (not white) colour shows its selection mark.
        val picked = DataBindingUtil.getBinding<ThreeImageBinding>(colours.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals(View.VISIBLE, picked.imageSecond.visibility)

        binding.closeIcon.performClick()
        AppJourney.idle()
        assertTrue(screen.isFinishing)
        // The screen is expected to finish with RESULT_OK once the close icon is clicked.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The expected colour is entry 0 of R.array.text_decoration_colors, so the test counts on
        // the first row standing for that entry.
        val colour = screen.resources.getIntArray(R.array.text_decoration_colors)[0]
        // The last field is null for a new text, whereas an edited text keeps its value, such as
        // 42 in TextDecorationEditTest.
        assertEquals(
            DecoratedText("Hello bricks", colour, R.font.cera_pro_bold, null),
            shadowOf(screen).resultIntent.getParcelableExtra<DecoratedText>("decorated_text_result")
        )
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
