/*
 * Hosts profile pages and acts on search results. On first creation the "profilePageExtra" index
 * picks a ProfileDestination for a new ProfileContainerFragment. After that, each result emitted
 * by SearchViewModel is routed by its SearchTarget type: to a fragment through navigateTo or, for
 * sets, to SetDetailActivity. Back presses pop the fragment back stack before falling back to the
 * parent activity, and a new intent with "clear_backstack" pops every entry.
 */
package com.alnolin.common.legolife.feature.profile

import androidx.fragment.app.FragmentManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.app.NavUtils
import app.auth2.MainActivity
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.set.SetDetailActivity
import com.alnolin.common.legolife.feature.search.SearchTarget
import app.groupdetail.GroupDetailFragment
import album.detail2.AlbumDetailFragment
import livedata.FunctionObserver
import app.search2.SearchViewModel
import app.ui.hideKeyboard
import infobanner2.navigateTo
import app.ui.startActivityThrottled
import app.ui.viewmodel.Countable

class ProfileActivity : MainActivity(), Countable {

    override val count = 3

    /**
     * Scoped to this activity, so the results it holds outlive configuration changes.
     */
    private val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val profilePageExtra = intent.getIntExtra("profilePageExtra", 0)
            // A missing extra reads as 0, giving the first destination; an index at or past
            // entries.size throws IndexOutOfBoundsException.
            val destination = ProfileDestination.entries[profilePageExtra]
            navigateTo(
                ProfileContainerFragment.newInstance(profilePage = destination),
                pageId = 4,
            )
        }

        viewModel.results.observe(
            this,
            FunctionObserver { event ->
                val result = event?.getContentIfNotHandled() ?: return@FunctionObserver
                // Dismisses the keyboard from whichever view holds focus before leaving; with no
                // focused view the safe call does nothing.
                currentFocus?.hideKeyboard()

                when (result) {
                    is SearchTarget.AlbumTarget ->
                        navigateTo(
                            AlbumDetailFragment.newInstance(itemId = result.albumId),
                            pageId = 2,
                        )
                    is SearchTarget.TagTarget ->
                        navigateTo(
                            GroupDetailFragment.newInstance(result.tagId),
                            animationHandler = {
                                setCustomAnimations(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left,
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right,
                                )
                            },
                            pageId = 2,
                        )
                    is SearchTarget.SetTarget -> {
                        // Sets open a separate activity instead of a fragment; REORDER_TO_FRONT
                        // brings an existing SetDetailActivity forward instead of stacking
                        // another, and NO_ANIMATION with the pending-transition override below
                        // keeps the switch instant.
                        val intent =
                            SetDetailActivity.createIntent(
                                    this,
                                    setNumber = result.setNumber,
                                    pageId = 2,
                                )
                                .addFlags(
                                    Intent.FLAG_ACTIVITY_NO_ANIMATION or
                                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                )
                        startActivityThrottled(intent)
                        // Suppress the transition animation.
                        overridePendingTransition(0, 0)
                    }
                    is SearchTarget.NpcTarget -> {
                        // No profilePage is passed, so newInstance stores 0 and the nested
                        // container opens on the first ProfileDestination.
                        navigateTo(
                            ProfileContainerFragment.newInstance(result.userContent),
                            pageId = 6,
                        )
                    }
                    is SearchTarget.UserTarget -> {
                        // Same route as NpcTarget, also with pageId 6.
                        navigateTo(
                            ProfileContainerFragment.newInstance(result.userContent),
                            pageId = 6,
                        )
                    }
                }
                // Gives the observer lambda an explicit Unit result, so the when above stays a
                // statement rather than the lambda's value.
                Unit
            },
        )

        onBackPressedDispatcher.addCallback(this) {
            // With an empty back stack the parent declared for this activity is reordered to the
            // front; if none is declared the press ends here.
            if (!supportFragmentManager.popBackStackImmediate()) {
                val upIntent = NavUtils.getParentActivityIntent(this@ProfileActivity)
                if (upIntent != null) {
                    startActivity(upIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("clear_backstack", false)) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        overridePendingTransition(0, 0)
    }
}
