/*
 * Hosts the profile screen in one content container and reacts to search results from a
 * SearchViewModel. The default profile fragment is built from the Intent's badge and album extras.
 * It is shown on a fresh start and again when a new Intent asks to clear the back stack. Search
 * results push fragments onto the back stack or open product details, back presses pop that stack,
 * and activity switches skip transition animations.
 */
package com.alnolin.common.legolife.ui.interfaces.profile

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.app.NavUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.BaseActivity2
import com.alnolin.common.legolife.ui.interfaces.contentfeed.TagFeedFragment
import com.alnolin.common.legolife.ui.interfaces.navigation.NavigationHost
import com.alnolin.common.legolife.ui.interfaces.productregistration.ProductData
import com.alnolin.common.legolife.ui.interfaces.productregistration.ProductDetailActivity
import com.alnolin.common.legolife.ui.interfaces.search.SearchResult
import com.alnolin.common.legolife.ui.interfaces.search.SearchViewModel
import com.alnolin.common.legolife.ui.util.ViewUtils
import java.util.UUID

class ProfileActivity : BaseActivity2(), NavigationHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerReceiver(triggerReceiver(), IntentFilter(ANIMATION_TRIGGER_INTENT))

        // Set default fragment if no fragment restored
        if (savedInstanceState == null) {
            showDefaultFragment()
        }

        val searchViewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        searchViewModel.searchResults.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                currentFocus?.let { view -> ViewUtils.hideKeyboard(view) }

                when (it) {
                    is SearchResult.TagResult -> {
                        supportFragmentManager.beginTransaction().apply {
                            setCustomAnimations(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right
                            )

                            replace(R.id.activity_main_content, TagFeedFragment.newInstanceWithTag(it.tag))
                                .addToBackStack(null)
                        }.commit()
                    }
                    is SearchResult.ProductResult -> startActivity(ProductDetailActivity.createIntent(this@ProfileActivity, ProductData.ById(it.productId)).apply {
                        // Reorder-to-front brings a running detail activity forward instead of
                        // stacking a new one, and with overridePendingTransition(0, 0) the switch
                        // has no animation.
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    })
                        .also { overridePendingTransition(0, 0) }
                    is SearchResult.CollectionResult -> supportFragmentManager.beginTransaction().apply {
                        // Collection and album results both open ProfileFragment with the id as
                        // its only argument.
                        replace(R.id.activity_main_content, ProfileFragment.newInstance(it.collectionId))
                            .addToBackStack(null)
                    }.commit()
                    is SearchResult.AlbumResult -> supportFragmentManager.beginTransaction().apply {
                        replace(R.id.activity_main_content, ProfileFragment.newInstance(it.albumId))
                            .addToBackStack(null)
                    }.commit()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(triggerReceiver())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes showDefaultFragment read the extras of this new Intent rather than the
        // original ones.
        setIntent(intent)
        if (intent.getBooleanExtra(CLEAR_BACKSTACK_KEY, false)) {
            // A null name with the inclusive flag pops every back-stack entry before the default
            // fragment replaces the content.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            showDefaultFragment()
        }
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // popBackStackImmediate returns false when nothing is left to pop; the parent activity is
        // then brought forward, and super is never called, so this activity is not finished here.
        if (!supportFragmentManager.popBackStackImmediate()) {
            NavUtils.getParentActivityIntent(this)?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(it)
            }
            overridePendingTransition(0, 0)
        }
    }
    
    private fun showDefaultFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_main_content, ProfileFragment.newInstance(shouldOpenBadges = intent.getBooleanExtra(OPEN_BADGES_KEY, false), albumId = getAlbumId(intent)), BaseFragment.TAG.toString())
            .commit()
    }

    override val navigationId: Int
        get() = 3

    companion object {
        private const val ANIMATION_TRIGGER_INTENT = "com.alnolin.common.legolife.INTENT.TRIGGER_ANIMATION"
        private const val CLEAR_BACKSTACK_KEY = "clear_backstack"
        private const val OPEN_BADGES_KEY = "shouldOpenBadges"
        private const val ALBUM_ID_KEY = "albumId"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, shouldOpenBadges: Boolean = false, albumId: UUID? = null): Intent {
            return Intent(context, ProfileActivity::class.java).apply {
                putExtra(OPEN_BADGES_KEY, shouldOpenBadges)
                putExtra(ALBUM_ID_KEY, albumId)
            }
        }

        private fun getAlbumId(intent: Intent): UUID? = intent.getSerializableExtra(ALBUM_ID_KEY) as UUID?
    }
}
