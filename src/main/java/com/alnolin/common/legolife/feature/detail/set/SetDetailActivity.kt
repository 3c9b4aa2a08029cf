/*
 * Opens the set detail screen inside a single fragment and manages how it leaves. On first
 * creation it reads the set data extra that createIntent stores and adds the fragment, tagged with
 * its class name. On recreation the fragment manager restores the fragment instead. It hides the
 * navigation menu fragment's view, and also its actions button in landscape. Back presses first
 * let the fragment leave its Dbix view. A finishing screen slides out to the bottom.
 */
package com.alnolin.common.legolife.feature.detail.set

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.fragment.app.commit
import app.auth2.BaseAuthActivity
import app.databinding.ActivityInjectors
import app.databinding.EmptyBinding2
import app.detail.adapter.FeedContent
import app.ui.isLandscape
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.detail.set.SetDetailFragment2
import feed.ui.MissingExtraArgumentException
import setdetail.inspiration.SetDetailResultData

/**
 * Hosts a single SetDetailFragment2 built from the data extra that createIntent puts in.
 */
class SetDetailActivity : BaseAuthActivity() {

    /**
     * Holds null when that container has no fragment or the fragment has no view yet.
     */
    var navMenuFragmentView: View? = null

    /**
     * Set only from the hidden nav menu view in onCreate.
     */
    private var profileButton: ImageView? = null

    override fun inject() {
        (generatedComponent() as ActivityInjectors).injectLegoTrackedActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = EmptyBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        val fragmentManager = supportFragmentManager
        // Adding only when there is no saved state keeps the restored fragment from being added a
        // second time after recreation.
        if (savedInstanceState == null) fragmentManager.commit {

            // This throws when createIntent got neither a scan code nor a set number, because then
            // no extra was stored.
            val setDetailData = intent.extras?.getParcelable<SetDetailResultData>(DEFAULT_EXTRA) ?: throw MissingExtraArgumentException(
                DEFAULT_EXTRA,
            )
            // The class-name tag is how the back callback finds this fragment again.
            add(
                R.id.activity_set_detail_content,
                SetDetailFragment2.newInstance(
                    content = FeedContent.SetContent(
                        setData = setDetailData,
                    ),
                ),
                SetDetailFragment2::class.java.simpleName,
            )
        }
        // This must follow setContentView, since the nav menu fragment is declared in the inflated
        // layout.
        navMenuFragmentView = fragmentManager.findFragmentById(R.id.activity_set_detail_nav_menu)?.view?.apply {
            visibility = View.GONE
            profileButton = findViewById(R.id.profile_button)
        }

        if (isLandscape()) {
            navMenuFragmentView?.findViewById<View>(R.id.actions_button)?.visibility = View.GONE
        }

        // Handle the back button press
        onBackPressedDispatcher.addCallback(this) {
            // Back returns the fragment from the Dbix view to its initial state. In any other
            // state the press is passed on to the default handling.
            val fragment = supportFragmentManager.findFragmentByTag(SetDetailFragment2::class.java.simpleName)
            if (fragment is SetDetailFragment2 && fragment.isShowingDbix()) {
                fragment.showInitialState()
            } else {
                // The callback turns itself off so the re-dispatched press reaches the default
                // handling instead of coming back here. It then turns itself on again so the next
                // press reaches the fragment first.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    companion object {

        private const val DEFAULT_EXTRA = "setDetailData"

        /**
         * Both values use the same key, so when both are given the set-number extra replaces the
         * scan-result one. When neither is given, the intent carries no data and onCreate throws.
         */
        fun createIntent(context: Context, scanResultCode: String? = null, setNumber: String? = null): Intent {
            val intent = Intent(context, SetDetailActivity::class.java)
            scanResultCode?.let {
                intent.putExtra(
                    DEFAULT_EXTRA,
                    SetDetailResultData.ScanResultData(scanResultCode = scanResultCode),
                )
            }
            setNumber?.let {
                intent.putExtra(DEFAULT_EXTRA, SetDetailResultData.SetNumberData(setNumber = setNumber))
            }
            return intent
        }

        /**
         * pageId is the bottom-navigation page the screen is opened from, under the feed's page
         * extra key.
         */
        fun createIntent(context: Context, scanResultCode: String? = null, setNumber: String? = null, pageId: Int?): Intent =
            createIntent(context, scanResultCode, setNumber).apply {
                // A null pageId adds no extra.
                pageId?.let { putExtra("pageExtra", it) }
            }
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            // This sets no enter animation for the screen underneath and slides this one out to
            // the bottom as it finishes.
            overridePendingTransition(0, R.anim.slide_out_bottom)
        }
    }
}
