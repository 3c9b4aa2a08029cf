/*
 * Shows the safety pledge as pages in a ViewPager2, with information pages followed by a signing
 * page. When the button is pressed on the last page, it marks the pledge to-do as completed for
 * the current user and then closes. Dependencies are taken from the app component before
 * super.onCreate. The view model supplies the page list and holds the button text and
 * signature-page flag shown by the data-bound layout. Each page selection also sends a fixed
 * analytics state.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.pledge

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.common.extensions.attachToPager
import com.alnolin.analytics.tracking.LegoTracker
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.SafetyPledgeActivityBiding
import com.alnolin.common.legolife.core.di.AppComponent
import com.alnolin.common.legolife.core.di.AppComponentLocator
import com.alnolin.common.legolife.core.user.UserRepository
import com.alnolin.common.legolife.ui.interfaces.todo.TodoListManager
import com.alnolin.common.legolife.ui.interfaces.todo.TodoType

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SafetyPledgeActivity : AppCompatActivity() {

    companion object {
        private const val DEFAULT_PAGE = 0
    }

    private val viewModel: SafetyPledgeViewModel by viewModels()
    private lateinit var todoListManager: TodoListManager
    private lateinit var userRepository: UserRepository
    private lateinit var legoTracking: LegoTracker
    private lateinit var binding: SafetyPledgeActivityBiding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The as cast throws ClassCastException if the locator returns a component of another
        // type.
        val component = AppComponentLocator.get(this) as AppComponent
        todoListManager = component.todoListManagerProvider.get()
        userRepository = component.userRepositoryProvider.get()
        legoTracking = component.legoTrackingProvider.get()

        super.onCreate(savedInstanceState)
        binding = SafetyPledgeActivityBiding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets the bound layout follow the view model's values as they
        // change.
        binding.lifecycleOwner = this

        // The adapter forwards drawing and signature-state callbacks from the signing page to the
        // view model.
        val pledgeAdapter = SafetyPledgeAdapter(
            signatureDrawn = viewModel::onSignatureChanged,
            stateChanged = viewModel::onSignatureStateChanged
        )

        // The first page is tracked directly here, before the page-change callback is registered.
        trackPage(0)
        binding.pager.run {
            adapter = pledgeAdapter
            binding.pagerIndicator.attachToPager(this)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    trackPage(position)
                    // Content pages lead on to the next page, the signing page finishes the pledge
                    if (viewModel.pages.value[position] is PledgePage.Info) {
                        viewModel.nextButtonText.value = R.string.onboarding_celebration_nextButton
                        viewModel.isSignaturePage.value = false
                    } else {
                        viewModel.nextButtonText.value = R.string.doneButtonTitle
                        viewModel.isSignaturePage.value = true
                    }
                }
            })
        }

        binding.nextButton.setOnClickListener {
            // For example, with 5 pages, positions 0 to 3 move forward one page and position 4
            // completes the pledge.
            if (binding.pager.currentItem < pledgeAdapter.itemCount - 1) {
                binding.pager.apply {
                    currentItem += 1
                }
            } else {
                // Runs in lifecycleScope, so the work stops if the activity is destroyed. finish
                // happens only after markCompleted returns.
                lifecycleScope.launch {
                    // first suspends until the repository emits a user, then takes that user.
                    val currentUser = userRepository.observeCurrentUser().first()
                    todoListManager.markCompleted(TodoType.SAFETY_AWARENESS_PLEDGE, currentUser.id, this@SafetyPledgeActivity)
                    finish()
                }
            }
        }

        binding.closeButton.setOnClickListener {
            finish()
            // No enter animation is used, and the closing activity slides down.
            overridePendingTransition(0, R.anim.slide_down)
        }

        // Every emitted page list is resubmitted to the adapter, and the indicator's dot count is
        // kept equal to the list size.
        viewModel.pages.onEach {
            pledgeAdapter.submitList(it)
            binding.pagerIndicator.count = it.size
        }.launchIn(lifecycleScope)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_down)
    }

    private fun trackPage(page: Int) {
        // Positions 0 to 4 map to fixed state names. Any other position sends nothing.
        when (page){
            0 -> legoTracking.analytics().trackState("childsafetypledge:safe")
            1 -> legoTracking.analytics().trackState("childsafetypledge:cool")
            2 -> legoTracking.analytics().trackState("childsafetypledge:respect")
            3 -> legoTracking.analytics().trackState("childsafetypledge:fun")
            4 -> legoTracking.analytics().trackState("childsafetypledge:done")
        }
    }

}
