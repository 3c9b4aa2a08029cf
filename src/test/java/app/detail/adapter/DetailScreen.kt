package app.detail.adapter

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import org.robolectric.android.controller.ActivityController

/** A detail screen opened the way a content link opens it in the feed, and its list of detail rows. */
class DetailScreen(val fragment: Fragment) {
    val list: RecyclerView = fragment.requireView().findViewById(R.id.list)!!

    val items: List<FeedItem>
        get() = when (val adapter = list.adapter) {
            is ConcatAdapter -> adapter.adapters.first() as DetailAdapter
            else -> adapter as DetailAdapter
        }.let { a -> (0 until a.itemCount).map { a.getItemAt(it) } }

    /** The row at [position], scrolled into view. */
    fun <T : RecyclerView.ViewHolder> holderAt(position: Int): T {
        // Taken there again each turn: a list update that lands after the scroll may lay it out elsewhere.
        AppJourney.waitUntil { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) != null }
        @Suppress("UNCHECKED_CAST")
        return list.findViewHolderForAdapterPosition(position) as T
    }

    companion object {
        /** Hands the feed the link legolife://content/id=<id>&type=<type> and waits for the detail screen. */
        fun open(feed: ActivityController<ContentFeedActivity>, type: String, id: String): DetailScreen {
            val activity = feed.get()
            val before = activity.supportFragmentManager.findFragmentById(R.id.activity_main_content)
            feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(activity, Uri.parse("legolife://content/id=$id&type=$type"), false))
            AppJourney.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_content).let { it !== before && it?.view != null } }
            return DetailScreen(activity.supportFragmentManager.findFragmentById(R.id.activity_main_content)!!)
        }
    }
}
