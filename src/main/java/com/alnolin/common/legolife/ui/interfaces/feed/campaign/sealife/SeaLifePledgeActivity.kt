/*
 * A pledge activity that shows a pager of pages with an indicator and next, close and pledge
 * buttons, backed by SeaLifeViewModel. onCreate injects dependencies, obtains the view model,
 * binds the layout, attaches the pager adapter, tracks the first page and registers a page
 * listener. The pledge button switches to the switcher's second child and asks the view model to
 * submit. pledgeDone and pledgeFailed, observed as events, switch back to the first child. They
 * then either finish with a slide-down exit or show an error dialog. The close button, success and
 * back press all apply the same slide-down exit transition.
 */
package com.alnolin.common.legolife.ui.interfaces.feed.campaign.sealife

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.SeaLifePledgeBinding
import com.alnolin.common.legolife.infrastructure.di.AppComponent
import com.alnolin.common.legolife.infrastructure.tracking.AnalyticsTracker
import com.alnolin.common.legolife.ui.dialogs.DialogFactory
import com.alnolin.common.legolife.ui.util.AnimationEndListener
import com.alnolin.common.legolife.ui.util.ModelFactory
import com.alnolin.common.legolife.ui.util.PageChangeAdapter
import javax.inject.Inject

class SeaLifePledgeActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SeaLifePledgeActivity::class.java)
        }
    }

    private lateinit var binding: SeaLifePledgeBinding
    private lateinit var rotateAnimation: Animation

    private lateinit var viewModel: SeaLifeViewModel

    @field:Inject
    lateinit var viewModelFactory: ModelFactory<SeaLifeViewModel>

    @field:Inject
    lateinit var trackingProvider: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run first: the view model factory and tracker are lateinit and are read
        // just below.
        AppComponent.get(this).inject(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SeaLifeViewModel::class.java)

        val pagerAdapter = SeaLifePagerAdapter(supportFragmentManager)
        binding = setupDataBinding()
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets the layout observe LiveData exposed by the view model.
        binding.setLifecycleOwner(this)

        binding.pager.adapter = pagerAdapter
        // The page listener is added after this and reacts only to page changes, so the first page
        // is tracked by hand here.
        trackPageEvent(0)

        binding.pager.addOnPageChangeListener(
            SeaLifePledgePageListener(
                binding,
                this,
                pagerAdapter
            )
        )

        rotateAnimation = loadRotateAnimation()

        binding.nextButton.setOnClickListener {
            // Moves only while not on the last page. With count 3, page 1 moves to page 2, and
            // page 2 stays put.
            if (binding.pager.currentItem < pagerAdapter.count - 1) {
                binding.pager.currentItem += 1
            }
        }

        binding.closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                trackingProvider.legoTracking.trackEvent("sealifecampaignpledge:close", null)
                finish()
                // Called after finish, the override keeps the default enter animation (0) and
                // plays slide_down as the exit.
                applySlideDownTransition()
            }
        })

        binding.pledgeButton.setOnClickListener {
            // The in-animation listener below starts the spinner as this switch begins.
            binding.pledgeButtonSwitcher.displayedChild = 1
            trackingProvider.legoTracking.trackEvent("sealifecampaignpledge:pledge", null)
            viewModel.submitPledge()
        }

        // rotateAnimation is loaded above, before this listener can ever fire.
        binding.pledgeButtonSwitcher.inAnimation.setAnimationListener(object : AnimationEndListener() {
            override fun onAnimationStart(animation: Animation) {
                binding.loadingSpinner.startAnimation(rotateAnimation)
            }
        })

        viewModel.pledgeDone.observe(this, Observer {
            // Acts only when getContentIfNotHandled returns non-null content.
            it.getContentIfNotHandled()?.let {
                trackingProvider.legoTracking.screenTracker.trackScreen("sealifecampaignpledge:done")
                binding.pledgeButtonSwitcher.displayedChild = 0
                finish()
                applySlideDownTransition()
            }
        })

        viewModel.pledgeFailed.observe(this, Observer {
            it.getContentIfNotHandled()?.let {
                // Showing the first child again before the dialog lets the user press pledge once
                // more.
                binding.pledgeButtonSwitcher.displayedChild = 0
                val dialogUseCase = DialogFactory.createErrorDialog(resources)
                dialogUseCase.show(supportFragmentManager)
            }
        })
    }

    override fun onBackPressed() {
        // super handles the back press, and the slide-down exit is applied after it.
        super.onBackPressed()
        applySlideDownTransition()
    }

    private fun trackPageEvent(i: Int) {
        // Only positions 0 to 2 are tracked; any other position sends nothing.
        when (i) {
            0 -> {
                trackingProvider.legoTracking.screenTracker.trackScreen("sealifecampaignpledge:first")
            }
            1 -> {
                trackingProvider.legoTracking.screenTracker.trackScreen("sealifecampaignpledge:second")
            }
            2 -> {
                trackingProvider.legoTracking.screenTracker.trackScreen("sealifecampaignpledge:third")
            }
        }
    }

    private fun setupDataBinding(): SeaLifePledgeBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_sealife_pledge)
    }

    private fun loadRotateAnimation(): Animation {
        return AnimationUtils.loadAnimation(this, R.anim.rotate)
    }

    private fun applySlideDownTransition() {
        overridePendingTransition(0, R.anim.slide_down)
    }

    /**
     * As a nested class it can reach the activity's private trackPageEvent and viewModel through
     * the reference it holds.
     */
    class SeaLifePledgePageListener(
        private val binding: SeaLifePledgeBinding,
        private val activity: SeaLifePledgeActivity,
        private val pagerAdapter: SeaLifePagerAdapter
    ) : PageChangeAdapter() {

        override fun onPageSelected(position: Int) {
            // On each selection it moves the indicator, tracks the page, then passes whether this
            // is the last page to isLastPage.b. With count 3, position 2 gives true.
            binding.pagerIndicator.setSelection(position)
            activity.trackPageEvent(position)
            activity.viewModel.isLastPage.b(position >= pagerAdapter.count - 1)
        }
    }
}
