package productregistration

import android.Manifest
import androidx.lifecycle.ViewModelProvider
import app.detail.TestViews
import app.detail.TestViews.everyText
import app.profile.ProfileJourney
import app.profile.sets.ProfileSetsFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.set.SetDetailActivity
import com.alnolin.common.legolife.feature.detail.set.SetDetailFragment2
import com.alnolin.common.legolife.feature.scan.CodeScanActivity
import com.alnolin.common.legolife.feature.scan.CodeScanResult
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * A set's code scanned from the profile's empty sets tab opens that set. The camera's analyzer hands each decoded
 * code to the scan screen's view model (processPreviewFrame); ML Kit can't decode frames here, so the test hands it on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CodeScanTest {

    @Test
    fun aScannedSetCodeOpensTheSet() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication()) // what ML Kit's own start provider does
        val profile = ProfileJourney.openOwnProfile()
        ProfileJourney.tabs(profile).setsTab.performClick()
        val noSets = profile.getString(R.string.profileScreen_sets_noContent_title)
        AppJourney.waitUntil { noSets in everyText(profile.window.decorView) }
        Thread.sleep(600) // the app opens one screen at most every half second
        TestViews.first<LegoLifeButton>(ProfileJourney.find<ProfileSetsFragment>(profile.supportFragmentManager)!!.requireView())!!
            .performClick()
        AppJourney.idle()
        val scan = Robolectric.buildActivity(CodeScanActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        AppJourney.waitUntil { scan.supportFragmentManager.findFragmentById(R.id.code_scan_preview_container)?.view != null }

        Thread.sleep(600) // the app opens one screen at most every half second
        ViewModelProvider(scan, scan.viewModelFactory)[ScanFragmentViewModel::class.java].scanResult
            .postValue(CodeScanResult.Success("HTTPS://BRAND.EXAMPLE/GO/38/0060000/6000001/K4M8QW2ZT7RDX9BCP"))
        AppJourney.waitUntil { scan.isFinishing }
        val toSet = shadowOf(scan).nextStartedActivity
        assertEquals(SetDetailActivity::class.java.name, toSet.component?.className)
        val screen = Robolectric.buildActivity(SetDetailActivity::class.java, toSet).setup()
        AppJourney.waitUntil { "Space shuttle" in everyText(screen.get().window.decorView) }
        // Turned, the set's screen still shows one detail; back then closes it.
        val set = screen.recreate().get()
        AppJourney.waitUntil { "Space shuttle" in everyText(set.window.decorView) }
        assertEquals(1, ProfileJourney.all(set.supportFragmentManager).count { it is SetDetailFragment2 })
        set.onBackPressedDispatcher.onBackPressed()
        assertTrue(set.isFinishing)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
