package com.alnolin.sdk.parentalcore

import android.content.Intent

import app.sdk.core.legal.base.BaseLegalActivity

import com.alnolin.sdk.parental.legal.LegalPolicyType

/**
 * Opens the detail screen for the policy the user picks.
 */
class LegoLegalActivity : BaseLegalActivity() {
    companion object Companion

    override fun showPolicy(legalType: LegalPolicyType, locale: String?) {
        // Create a new intent to start the detailed activity
        val intent = Intent(this, LegoLegalDetailedActivity::class.java)

        // Pass the policy type and locale to the detailed activity
        intent.putExtra("LEGAL_TYPE", legalType)
        // locale may be null and is passed on as a null extra.
        intent.putExtra("LEGAL_LOCALE", locale)

        // Start the detailed activity
        startActivityForResult(intent, 777)
    }
}
