/*
 * Shows a screen that requires the user to update the app. On creation it builds the view state
 * from the injected configuration and the application-wide force-update flag, then binds it to the
 * inflated layout and logs the navigation. It also swallows the back button so the screen stays
 * open.
 */
package com.alnolin.common.legolife.ui.interfaces.forceupdate

import android.os.Bundle
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import app.dialog.ClickDispatcher
import app.databinding.ActionButtonBinding4
import app.forceupdate.ForceUpdateViewState
import app.forceupdate.InjectableForceUpdateActivity
import app.sdk.config.ConfigSource
import analytics.AnalyticsTracker
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import javax.inject.Inject

class ForceUpdateActivity : InjectableForceUpdateActivity() {

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var appConfiguration: ConfigSource

    internal lateinit var viewModel: ForceUpdateViewState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The shared force-update flag is read once here, so a later change to it does not reach
        // this screen.
        viewModel = ForceUpdateViewState(this, appConfiguration, LEGOLifeApplication.forceUpdateRequired)

        DataBindingUtil.inflate<ActionButtonBinding4>(layoutInflater, R.layout.activity_force_update, null, false).apply {
            setViewModel(this@ForceUpdateActivity.viewModel)
            // The action button gets a click handler only once the application reports it is
            // initialized; otherwise tapping it does nothing.
            if (LEGOLifeApplication.isInitialized) {
                actionButton.setOnClickListener(ClickDispatcher(11, this@ForceUpdateActivity))
            }
            setContentView(root)
        }
        legoTracking.messageHandler.logNavigation("forceupgrade")

        onBackPressedDispatcher.addCallback(this) {
            // No action: the screen cannot be closed with back
        }
    }
}
