package poll.detail

import app.detail.TestViews
import app.detail.adapter.DetailScreen
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A poll opened from its link: the related items of its group come in under it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PollRelatedTest {

    @Test
    fun aPollShowsTheRelatedItemsOfItsGroup() {
        val poll = DetailScreen.open(AppJourney.signIn(), "Poll", PollAnswerTest.POLL)
        // The related items of its group (Space) come in under it, and the related loading ends.
        AppJourney.waitUntil {
            TestViews.rowLayouts(poll.list).contains("view_detail_related_article") &&
                (poll.fragment as PollDetailFragment).viewModelHolder.isRelatedLoading.value == false
        }
        val article = TestViews.row(poll.list, "view_detail_related_article")
        assertTrue(TestViews.texts(article.itemView).toString(), TestViews.texts(article.itemView).any { it.contains("Five tips for a sturdy base") })
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
