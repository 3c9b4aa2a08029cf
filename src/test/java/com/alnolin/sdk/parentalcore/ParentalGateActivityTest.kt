/*
 * Checks the parental gate's two outcomes. A right answer finishes it with RESULT_OK and a SUCCESS
 * status in the result intent, and a wrong one finishes it with RESULT_CANCELED. One helper builds
 * the activity, checks that it shows its model's question, types an answer and lets the gate judge
 * it.
 */
package com.alnolin.sdk.parentalcore

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.alnolin.common.legolife.R
import com.alnolin.sdk.parental.gate.LEGOParentalGateStatus
import oblanex.BaseStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ParentalGateActivityTest {

    private fun answer(wrong: Boolean): Activity {
        val activity = Robolectric.buildActivity(ParentalGateActivity::class.java).setup().get()
        // The problem is read from the gate's model, so the test knows the right answer without
        // solving the shown question.
        val problem = activity.gateModel.problem as BaseStatus
        assertEquals(problem.question, activity.findViewById<TextView>(R.id.parental_gate_math_problem)!!.text.toString())
        // The answer is judged once it has as many digits as the right one.
        val typed = if (!wrong) problem.answer else if (problem.answer < 10) (problem.answer + 1) % 10 else problem.answer + 1
        activity.findViewById<EditText>(R.id.input_field)!!.setText(typed.toString())
        // A second of main-looper time lets the gate judge the input and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun theRightAnswerPassesTheGate() {
        val activity = answer(wrong = false)

        assertTrue(activity.isFinishing)
        // The status travels as a serializable extra under the gate's result key.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(
            LEGOParentalGateStatus.SUCCESS,
            shadowOf(activity).resultIntent.getSerializableExtra("LEGOParentalGateIntentResult")
        )
    }

    @Test
    fun aWrongAnswerClosesTheGateWithoutAPass() {
        val activity = answer(wrong = true)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
