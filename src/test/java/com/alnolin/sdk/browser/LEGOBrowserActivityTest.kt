/*
 * Checks that the browser activity, started with a view intent, first opens the parental gate. A
 * cancelled result from that gate must finish the browser without starting anything else. The
 * activity class is loaded by name and cast to Class<Activity>, which the unchecked-cast
 * suppression covers.
 */
package com.alnolin.sdk.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alnolin.sdk.parentalcore.ParentalGateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LEGOBrowserActivityTest {

    @Test
    fun cancellingTheParentalGateClosesTheBrowserWithoutOpeningTheLink() {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.alnolin.sdk.browser.LEGOBrowserActivity") as Class<Activity>
        val start = Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/page"))
        val browser = Robolectric.buildActivity(type, start).setup()
        // nextStartedActivity removes the intent it returns, so the later check sees only what
        // starts after the cancel.
        val toGate = shadowOf(browser.get()).nextStartedActivity
        assertEquals(ParentalGateActivity::class.java.name, toGate.component?.className)

        // The user backs out of the gate.
        browser.pause()
        // The result is delivered between pause and resume, as the system does while the gate is
        // on top.
        shadowOf(browser.get()).receiveResult(toGate, Activity.RESULT_CANCELED, null)
        browser.resume()

        // Null means nothing was started after the gate was cancelled.
        assertNull(shadowOf(browser.get()).nextStartedActivity)
        assertTrue(browser.get().isFinishing)
    }
}
