package app.groupdetail

import androidx.databinding.DataBindingUtil
import app.databinding.SettingsBinding3
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class GroupDetailTest {
    @Test fun theGroupOfAnAlbumOpensAndCanBeJoined() {
        val feed = AppJourney.signIn().get()
        val album = TestViews.openAlbumFromFeed(feed)
        TestViews.row(album, "view_detail_group").itemView.performClick()
        AppJourney.waitUntil { TestViews.shown(feed) is GroupDetailFragment }
        val group = TestViews.shown(feed) as GroupDetailFragment
        val binding = DataBindingUtil.getBinding<SettingsBinding3>(group.requireView())!!
        AppJourney.waitUntil { group.viewModel.groupDetailState.value != null }
        val detail = group.viewModel.groupDetailState.value!!
        assertEquals("Space", detail.title)
        assertEquals("Rockets, rovers and moon bases", detail.description)
        assertTrue(TestViews.texts(binding.saveButton).toString(), TestViews.texts(binding.saveButton).contains("Join group button text"))

        binding.saveButton.performClick()
        AppJourney.waitUntil { group.viewModel.groupDetailState.value!!.followed == true }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
