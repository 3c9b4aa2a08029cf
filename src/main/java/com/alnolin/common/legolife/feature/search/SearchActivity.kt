/*
 * Hosts search and opens a detail screen whenever the view model emits a chosen result.
 * SearchFragment is added only on a fresh start, because after recreation the fragment manager
 * restores it. Each results event is consumed once through getContentIfNotHandled, so a
 * re-delivered value does not navigate again. Back first pops the fragment back stack and goes to
 * the parent activity only when the stack is empty.
 */
package com.alnolin.common.legolife.feature.search

import androidx.fragment.app.FragmentManager
import album.detail2.AlbumDetailFragment
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.app.NavUtils
import app.auth2.MainActivity
import app.detail.adapter.FeedContent
import app.groupdetail.GroupDetailFragment
import app.search2.SearchViewModel
import app.ui.replaceFragment
import app.ui.viewmodel.Countable
import com.alnolin.common.legolife.feature.detail.set.SetDetailFragment2
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment
import livedata.FunctionObserver
import setdetail.inspiration.SetDetailResultData

class SearchActivity : MainActivity(), Countable {

    private val viewModel: SearchViewModel by viewModels()

    override val count: Int get() {
        return 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            replaceFragment(SearchFragment())
        }

        viewModel.results.observe(this, FunctionObserver {
            // When the event is null or already handled, nothing happens; NpcTarget and UserTarget
            // both open ProfileContainerFragment with target.userContent.
            it?.getContentIfNotHandled()?.let { target ->
                when (target) {
                    is SearchTarget.AlbumTarget ->
                        replaceFragment(
                            AlbumDetailFragment.newInstance(itemId = target.albumId)
                        )
                    is SearchTarget.TagTarget ->
                        replaceFragment(
                            GroupDetailFragment.Factory.newInstance(
                                groupTagId = target.tagId
                            )
                        )
                    is SearchTarget.SetTarget ->
                        replaceFragment(
                            SetDetailFragment2.Factory.newInstance(
                                FeedContent.SetContent(
                                    setData = SetDetailResultData.SetNumberData(setNumber = target.setNumber),
                                    setTitle = target.setTitle
                                )
                            )
                        )
                    is SearchTarget.NpcTarget ->
                        replaceFragment(
                            ProfileContainerFragment.Factory.newInstance(
                                userContent = target.userContent
                            )
                        )
                    is SearchTarget.UserTarget ->
                        replaceFragment(
                            ProfileContainerFragment.Factory.newInstance(
                                userContent = target.userContent
                            )
                        )
                }
            }
        })

        onBackPressedDispatcher.addCallback(this) {
            // When an entry was popped, back is fully handled.
            if (supportFragmentManager.popBackStackImmediate()) return@addCallback

            // With no parent declared the intent is null and nothing starts; REORDER_TO_FRONT
            // brings an existing parent instance forward instead of stacking a new one.
            NavUtils.getParentActivityIntent(this@SearchActivity)?.apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(this)
            }
            overridePendingTransition(0, 0)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The extra defaults to false; when it is set, a null name with POP_BACK_STACK_INCLUSIVE
        // pops every entry.
        if (intent.getBooleanExtra("clear_backstack", false)) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        overridePendingTransition(0, 0)
    }
}
