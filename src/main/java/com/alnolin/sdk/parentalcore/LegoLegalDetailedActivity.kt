/*
 * Makes the detail screen's parental gate open ParentalGateActivity for a result under request
 * code 777.
 */
package com.alnolin.sdk.parentalcore

import android.content.Intent

import app.sdk.core.legal.base.BaseLegalDetailedActivity

class LegoLegalDetailedActivity : BaseLegalDetailedActivity() {
    override fun openParentalGate() {
        // Start the parental gate activity
        startActivityForResult(Intent(baseContext, ParentalGateActivity::class.java), 777)
    }
}
