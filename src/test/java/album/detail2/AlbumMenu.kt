package album.detail2

import android.net.Uri
import android.view.View
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContentListBinding
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** An album opened from its link, and the menu of its author row. */
object AlbumMenu {
    fun open(feed: ActivityController<ContentFeedActivity>, id: String): AlbumDetailFragment {
        val activity = feed.get()
        Thread.sleep(600) // the app opens one screen at most every half second
        feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(activity, Uri.parse("legolife://content/id=$id&type=Album"), false))
        AppJourney.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_content) is AlbumDetailFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.activity_main_content) as AlbumDetailFragment
    }

    /** Opens the author row's menu and taps [action] in it. */
    fun pick(album: AlbumDetailFragment, action: ContentActionView.ContentAction) {
        val list: RecyclerView = DataBindingUtil.getBinding<ContentListBinding>(album.requireView())!!.primaryList
        AppJourney.waitUntil { "view_detail_user_author" in TestViews.rowLayouts(list) }
        choose(TestViews.all(TestViews.row(list, "view_detail_user_author").itemView).filterIsInstance<ContentActionView>().single(), action)
    }

    /** Opens the popup list of a [ContentActionView] (an overflow button) and taps [action] in it. */
    fun choose(menu: ContentActionView, action: ContentActionView.ContentAction) {
        TestViews.all(menu).first { it.hasOnClickListeners() }.performClick()
        AppJourney.idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        val items = TestViews.all(popup.contentView).filterIsInstance<ListView>().single()
        val position = menu.adapter.items.indexOf(action)
        assertTrue("${menu.adapter.items}", position >= 0)
        items.performItemClick(items.getChildAt(position) ?: View(items.context), position, position.toLong())
        AppJourney.idle()
    }
}
