/*
 * Hosts the search screen. On first creation it shows a SearchFragment, then watches the view
 * model's navigation events and shows the matching fragment. Entry events open an EntryFragment,
 * and both feed and topic events open a FeedFragment with the event id. Set detail events open the
 * redesigned or the older detail fragment, depending on a feature toggle. Back presses and new
 * intents both turn off the transition animation, and a new intent can ask for the back stack to
 * be cleared through its "clear_backstack" extra.
 */
package com.alnolin.common.legolife.ui.interfaces.search

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels

import app.core.client.main.features.entry.EntryFragment
import app.core.client.main.features.feed.FeedFragment
import app.core.client.main.features.sets.detail.SetDetailFragment
import app.core.client.main.features.sets.detail.SetDetailRedesignFragment
import app.core.client.main.ui.interfaces.BaseActivity
import app.core.client.main.ui.interfaces.navigation.NavigationItemProvider
import app.core.client.main.ui.interfaces.search.SearchFragment
import app.core.client.main.ui.interfaces.search.SearchNavigation
import app.core.client.main.ui.interfaces.search.SearchViewModel
import app.core.config.Feature
import app.core.config.toggles.FeatureToggles
import app.extensions.android.showFragment

class SearchActivity : BaseActivity(), NavigationItemProvider {

    /**
     * The view model is scoped to this activity, so its navigation stream outlives configuration
     * changes.
     */
    private val viewModel by viewModels<SearchViewModel>()

    override val navigationItem: Int = 2

    override fun onBackPressed() {
        // When nothing is left on the fragment back stack, return to the parent activity
        if (!supportFragmentManager.a0()) {
            // An up intent is started only when one is returned, with flags that reuse an existing
            // instance and skip its animation.
            h1.i.b.g.u(this)?.let { upIntent ->
                upIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(upIntent)
            }
            // Zero for both resources turns off the enter and exit animations.
            overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the current fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) showFragment(SearchFragment(), false)

        viewModel.navigation.observe(this) { resource ->
            resource?.getContentIfNotHandled()?.let {
                when (it) {

                    is SearchNavigation.Entry -> showFragment(EntryFragment.newInstance(it.id))

                    is SearchNavigation.SetDetail -> showFragment(
                        if (FeatureToggles.isEnabled(Feature.SetDetailRedesign)) SetDetailRedesignFragment.newInstance(setId = it.id) else SetDetailFragment.newInstance(setId = it.id)
                    )

                    is SearchNavigation.Feed -> showFragment(FeedFragment.newInstance(it.id))

                    is SearchNavigation.Topic -> showFragment(FeedFragment.newInstance(it.id))
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The extra defaults to false when it is missing, so the back stack is left as it is.
        val shouldClearBackstack = intent.getBooleanExtra("clear_backstack", false)
        if (shouldClearBackstack) supportFragmentManager.Z(null, 1)
        overridePendingTransition(0, 0)
    }
}
