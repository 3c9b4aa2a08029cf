/*
 * Hosts profile screens as fragments and turns events from the profile view model into fragment
 * swaps or activity launches. The first page comes from an ordinal that createIntent stores in the
 * intent. Later navigation follows profileState and hides the keyboard before each change. Back
 * first pops the fragment back stack and only then returns to the parent activity, and a new
 * intent can clear that stack.
 */
package com.alnolin.common.legolife.feature.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.NavUtils
import androidx.fragment.app.FragmentManager
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.set.SetDetailActivity
import common.app.android.core.feature.content.ContentDestination
import common.app.android.core.feature.profile.ProfileDestinations
import common.app.android.core.ui.base.BaseActivity
import common.app.android.core.ui.base.profile.ProfileEvent
import common.app.android.core.ui.base.profile.ProfileViewModel
import common.app.android.core.ui.base.tabs.TabCountSource
import common.app.android.core.ui.util.view.KeyboardUtils
import common.utils.extensions.showFragment

class RedesignedProfileActivity : BaseActivity(), TabCountSource {

    private val viewModel by viewModels<ProfileViewModel>()

    /**
     * Reports three tabs to whatever reads this TabCountSource.
     */
    override val tabCount = 3

    /**
     * Never calls super, so back does not finish this activity. With an empty stack it brings the
     * parent activity forward without animation, and if no parent is declared it does nothing.
     */
    override fun onBackPressed() {
        if (!supportFragmentManager.popBackStackImmediate()) {
            NavUtils.getParentActivityIntent(this)?.let { intent ->
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION))
                overridePendingTransition(0, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on a fresh start, since after recreation the fragment manager restores the
        // fragment already shown. The default 0 selects the first Page, and an ordinal outside
        // values() throws.
        if (savedInstanceState == null) {
            showFragment(ProfileDestinations.create(
                    targetPage = ProfileDestinations.Page.values()[intent.getIntExtra(PROFILE_PAGE_EXTRA, 0)]
            ), false)
        }

        // Each non-null event payload triggers one navigation; a null state or null data is
        // ignored.
        viewModel.profileState.observe(this, { state ->
            state?.data?.let { event ->
                currentFocus?.let { KeyboardUtils.hideKeyboard(it) }
                when (event) {
                    is ProfileEvent.ShowFragment -> {
                        // The four animations set enter, exit, pop-enter and pop-exit, so moving
                        // forward slides content left and going back slides it right.
                        showFragment(ContentDestination.create(event.value)) {
                            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                        }
                    }
                    is ProfileEvent.OpenSet -> {
                        // Reorder-to-front brings an existing set detail activity in the task
                        // forward instead of stacking a new one, and the zero transition removes
                        // the switch animation.
                        startActivity(
                                SetDetailActivity
                                        .createIntent(this, null, event.value)
                                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        )
                        overridePendingTransition(0, 0)
                    }
                    is ProfileEvent.OpenProfile -> {
                        showFragment(ProfileDestinations.create(event.value))
                    }
                    is ProfileEvent.OpenPage -> {
                        showFragment(ProfileDestinations.create(event.value))
                    }
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // When clear_backstack is true, pops every back stack entry, down to and including the
        // oldest.
        if (intent.getBooleanExtra("clear_backstack", false)) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        overridePendingTransition(0, 0)
    }

    companion object {
        const val PROFILE_PAGE_EXTRA = "profilePageExtra"

        fun createIntent(context: Context, page: ProfileDestinations.Page?): Intent =
                Intent(context, RedesignedProfileActivity::class.java).apply {
                    // Stores the page as its ordinal; a null page becomes 0, which matches the
                    // default that onCreate reads.
                    putExtra(PROFILE_PAGE_EXTRA, page?.ordinal ?: 0)
                }
    }
}
