/*
 * Navigation helpers that swap fragments into the activity's main content container, pop the back
 * stack, and start activities or result launchers. The three throttled launchers share the single
 * timestamp AppUtils.lastUpdateTime, so a launch through any of them blocks all three for the next
 * 500 ms. All transaction helpers except replaceFragment first check that the fragment is added
 * and the manager's state is not saved, because committing or popping after state is saved throws.
 */
@file:JvmName("FragmentNavigationKt")

package app.ui

import album.detail2.AlbumDetailFragment
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.context.AppUtils
import app.injection.ArticleDetailFragment
import app.challenge.detail.ChallengeDetailFragment
import com.alnolin.common.legolife.R
import competition.detail.CompetitionDetailFragment
import app.detail.adapter.FeedContent as ItemDetailExtras
import java.util.UUID
import album.detail.AlbumDetailFragment as NpcPostDetailFragment
import poll.detail.PollDetailFragment
import product.detail.ProductDetailFragment
import quiz.QuizDetailFragment
import video.detail.VideoDetailFragment

/**
 * Pops at most one entry, and does nothing when detached, when state is saved or when the stack is
 * empty.
 */
fun Fragment.popBackStackIfAttached() {
    val activity = this.activity ?: return
    val fm = activity.supportFragmentManager

    if (isAdded && !fm.isStateSaved) {
        val backStackEntryCount = fm.backStackEntryCount
        if (backStackEntryCount > 0) {
            fm.popBackStack()
        }
    }
}

fun Fragment.startActivityFromFragmentThrottled(intent: Intent, options: Bundle? = null) {
    // Skips startActivity when the fragment is detached or its parent manager has saved state.
    fun launch() {
        if (isAdded) {
            val fragmentManager = parentFragmentManager
            if (!fragmentManager.isStateSaved) {
                startActivity(intent, options)
            }
        }
    }

    // Runs only if no other throttled action ran within the last 500 ms
    val time = System.currentTimeMillis()
    // Example: a call at t=1000 stores 1000; a call at t=1400 sees 400, which is not over 500, and
    // is dropped; a call at t=1501 sees 501 and runs. The timestamp is stored before launch, so it
    // advances even when launch then skips.
    if (time - AppUtils.lastUpdateTime > 500L) {
        AppUtils.lastUpdateTime = time
        launch()
    }
}

fun AppCompatActivity.startActivityThrottled(intent: Intent) {
    // StartActivityAction wraps the start with no options Bundle and is invoked only after the
    // throttle check passes.
    val launch = StartActivityAction(this, intent, null)

    val time = System.currentTimeMillis()
    // This uses the same shared 500 ms window as the fragment variant, but has no attachment or
    // saved-state check.
    if (time - AppUtils.lastUpdateTime > 500L) {
        AppUtils.lastUpdateTime = time
        launch()
    }
}

fun ActivityResultLauncher<Intent>.launchThrottled(
    intent: Intent,
    options: ActivityOptionsCompat?
) {
    fun launch() {
        this@launchThrottled.launch(intent, options)
    }

    val time = System.currentTimeMillis()
    if (time - AppUtils.lastUpdateTime > 500L) {
        AppUtils.lastUpdateTime = time
        launch()
    }
}

fun AppCompatActivity.replaceFragment(
    fragment: Fragment,
    addToBackStack: Boolean = true,
    applyTransactionExtra: FragmentTransaction.() -> FragmentTransaction = NO_OP_ALT
) {
    supportFragmentManager.beginTransaction().apply {
        // The extra step runs before replace, so settings such as custom animations apply to this
        // operation. Its return value is ignored, so it must change the transaction in place.
        applyTransactionExtra(this)
        replace(R.id.activity_main_content, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            addToBackStack(null)
        }
    }.commit()
}

fun Fragment.replaceChildFragment(
    fragment: Fragment,
    addToBackStack: Boolean = true,
    applyTransactionExtra: FragmentTransaction.() -> FragmentTransaction = NO_OP
) {
    // Although it is called on a fragment, this uses the activity's manager and main content
    // container, not childFragmentManager.
    val fm = requireActivity().supportFragmentManager

    if (isAdded && !fm.isStateSaved) {
        fm.beginTransaction().apply {
            applyTransactionExtra(this)
            replace(R.id.activity_main_content, fragment, fragment.javaClass.simpleName)
            if (addToBackStack) {
                addToBackStack(null)
            }
        }.commit()
    }
}

/**
 * Maps itemType to its detail fragment and pushes it onto the activity's back stack. The guards
 * check parentFragmentManager, while the transaction runs on the activity's manager.
 * isScrollToEditMode reaches only the album screen, and binding is passed to every screen.
 */
fun Fragment.openItemFragment(
    itemId: UUID,
    itemType: String,
    binding: ItemDetailExtras? = null,
    isScrollToEditMode: Boolean = false
) {
    if (!isAdded) {
        return
    }
    val fm = parentFragmentManager
    if (fm.isStateSaved) {
        return
    }

    // Adds the fragment with a null tag and always pushes it onto the back stack, so Back returns
    // to the calling screen.
    fun navigateTo(fragment: Fragment) {
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.activity_main_content, fragment, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    // Several type strings share one screen; for example, "BuildChallenge" and "DecorateChallenge"
    // both open ChallengeDetailFragment.
    when(itemType) {
        "Album" -> {
            val fragment = AlbumDetailFragment.newInstance(itemId, isScrollToEditMode, binding)
            navigateTo(fragment)
        }
        "Article" -> {
            val fragment = ArticleDetailFragment.newInstance(itemId, binding)
            navigateTo(fragment)
        }
        "BuildChallenge",
        "Challenge",
        "DecorateChallenge" -> {
            val fragment = ChallengeDetailFragment.newInstance(itemId, binding)
            navigateTo(fragment)
        }
        "BuildCompetition",
        "Competition",
        "DecorateCompetition" -> {
            val fragment = CompetitionDetailFragment.newInstance(itemId, binding)
            navigateTo(fragment)
        }
        "NpcPost" -> {
            val fragment = NpcPostDetailFragment.newInstance(itemId, binding)
            navigateTo(fragment)
        }
        "Poll" -> {
            val fragment = PollDetailFragment.newInstance(itemId, binding)
            navigateTo(fragment)
        }
        "Product" -> {
            val fragment = ProductDetailFragment.newInstance(itemId, binding)
            navigateTo(fragment)
        }
        "Quiz" -> {
            val fragment = QuizDetailFragment.newInstance(itemId, binding)
            navigateTo(fragment)
        }
        "Video" -> {
            val fragment = VideoDetailFragment.newInstance(itemId, binding)
            navigateTo(fragment)
        }
        else -> {
            // Unknown types throw instead of navigating; matching is case-sensitive, so "album"
            // also ends up here.
            throw IllegalArgumentException("$itemType item type is not supported")
        }
    }
}
