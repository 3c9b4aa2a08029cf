package com.alnolin.unity.feature

import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.vpc.incentive.IncentiveActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/**
 * The rule under the upload from Unity: a child whose grown-up has not consented to sharing photos is asked to get
 * one, and nothing is uploaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the picture is decoded for real
class UploadFromUnityWithoutConsentTest {

    @Test
    fun withoutAGrownUpsConsentSharingAsksForOneAndUploadsNothing() {
        AppJourney.signIn().pause().stop()
        val (screen, binding) = UploadFromUnityTest.openWithPicture()
        binding.positiveButton.performClick()
        AppJourney.waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(IncentiveActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(UploadFromUnityTest.uploads().isEmpty())
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
