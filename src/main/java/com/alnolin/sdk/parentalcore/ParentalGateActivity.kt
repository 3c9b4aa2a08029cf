/*
 * Shows the gate question from gateModel and checks typed digits against its answer. The text
 * watcher sets answerCorrect. The observer then colours the field and finishes after a short
 * delay, setting the success result first when the answer is right.
 */
package com.alnolin.sdk.parentalcore

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alnolin.common.legolife.R
import com.alnolin.sdk.parental.gate.LEGOParentalGateStatus
import parental.ParentalBaseActivity

/**
 * Shows a math question and finishes with RESULT_OK and a SUCCESS status extra only on a correct
 * answer. Any other exit leaves the default RESULT_CANCELED.
 */
class ParentalGateActivity : ParentalBaseActivity() {

    private lateinit var inputField: StateTextInputField

    override fun configureWindow() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val txtViewMathProblem = findViewById<TextView>(R.id.parental_gate_math_problem)!!
        inputField = findViewById(R.id.parental_gate_input_field)!!
        val btnUp = findViewById<ImageView>(R.id.button_up)!!

        btnUp.setOnClickListener { finish() }

        txtViewMathProblem.text = gateModel.problem.question

        inputField.setTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(newInput: CharSequence, start: Int, before: Int, count: Int) {
                with(gateModel) {
                    // Clearing the field also fires this callback, with empty text, and is
                    // ignored.
                    if (newInput.isNotEmpty()) {
                        val textNumberInput = newInput.toString()
                        try {
                            // Input that is not a whole number, such as a lone minus sign or too
                            // many digits, throws and is marked wrong, even after a verdict was
                            // already set.
                            val intNumberInput = textNumberInput.toInt()
                            // Only judge the answer once the input has as many digits as the expected answer
                            if (answerCorrect.value == null && textNumberInput.length == problem.answer.toString().length) {
                                answerCorrect.setValue(intNumberInput == problem.answer)
                            }
                        } catch (e: NumberFormatException) {
                            answerCorrect.setValue(false)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        gateModel.answerCorrect.observe(
            this,
            Observer<Boolean?> { correctAnswer ->
                correctAnswer?.let {
                    inputField.setState(if (it) StateTextInputField.InputState.CORRECT else StateTextInputField.InputState.ERROR)
                    // The delay lets the state colour show: 100 ms after a correct answer and 650
                    // ms after a wrong one, which outlasts the 500 ms shake that
                    // StateTextInputField plays on ERROR.
                    inputField.postDelayed({
                        if (it) {
                            setResult(RESULT_OK, Intent().putExtra("LEGOParentalGateIntentResult", LEGOParentalGateStatus.SUCCESS))
                        }
                        finish()
                    }, if (it) 100L else 650L)
                }
            })
    }
}
