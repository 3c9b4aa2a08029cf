package app.detail

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dialog.LifeDialogFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.R
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Finding, reading and tapping the views of a running screen, for the job tests. */
object TestViews {
    fun all(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else listOf(root)

    fun texts(root: View): List<String> =
        all(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotEmpty() }

    /** Every text under [root], shown or not. */
    fun everyText(root: View): List<String> = all(root).filterIsInstance<TextView>().map { it.text.toString() }

    fun lists(root: View): List<RecyclerView> = all(root).filterIsInstance<RecyclerView>()

    inline fun <reified T : View> first(root: View, crossinline test: (T) -> Boolean = { true }): T? =
        all(root).filterIsInstance<T>().firstOrNull { it.isShown && test(it) }

    /** A finger's single tap on a view that reads gestures: down, up, then the double-tap window passes. */
    fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        val listener = shadowOf(view).onTouchListener
        listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        listener.onTouch(view, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        frames()
    }

    /** A tap on the dialog's button that reads [label]: the click goes to the nearest view that takes clicks. */
    fun tapDialogButton(dialog: DialogFragment, label: CharSequence) {
        val button = all(dialog.requireDialog().window!!.decorView).filterIsInstance<TextView>().first { it.text == label }
        generateSequence<View>(button) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The dialogs that the screen's fragments show, at any depth. */
    fun dialogs(manager: FragmentManager): List<LifeDialogFragment> =
        manager.fragments.flatMap { f: Fragment -> listOfNotNull(f as? LifeDialogFragment) + dialogs(f.childFragmentManager) }

    /** Lets the posted frames (layout, the gesture timeouts) run. */
    fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The screen that the app shows in the main content area. */
    fun shown(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.activity_main_content)

    /** The rows of a list by their layout (the adapters here use layout ids as view types). */
    fun rowLayouts(list: RecyclerView): List<String> {
        val adapter = list.adapter ?: return emptyList()
        return (0 until adapter.itemCount).map { list.resources.getResourceEntryName(adapter.getItemViewType(it)) }
    }

    /** The row of the given layout, scrolled into view (the way a finger scrolls) and bound. */
    fun row(list: RecyclerView, layout: String): RecyclerView.ViewHolder {
        repeat(60) {
            // looked up each time: rows that come in meanwhile (related items) move it
            val position = rowLayouts(list).indexOf(layout)
            check(position >= 0) { "no $layout in ${rowLayouts(list)}" }
            list.findViewHolderForAdapterPosition(position)
                ?.takeIf { list.resources.getResourceEntryName(it.itemViewType) == layout }?.let { return it }
            val last = (0 until list.childCount).maxOf { list.getChildAdapterPosition(list.getChildAt(it)) }
            list.scrollBy(0, if (last < position) 200 else -200)
            frames()
        }
        error("$layout not shown")
    }

    /** On the signed-in feed, a tap on the first card (My rocket): its detail, once its group's related items are in. */
    fun openAlbumFromFeed(feed: FragmentActivity): RecyclerView {
        val root = feed.window.decorView
        AppJourney.waitUntil { first<RecyclerView>(root) { (it.adapter?.itemCount ?: 0) > 0 } != null }
        tap(first<RecyclerView>(root)!!.findViewHolderForAdapterPosition(0)!!.itemView)
        AppJourney.waitUntil {
            first<RecyclerView>(root) { it.adapter is ConcatAdapter }?.let { rowLayouts(it).contains("view_detail_related_article") } == true
        }
        return first<RecyclerView>(root) { it.adapter is ConcatAdapter }!!
    }
}
