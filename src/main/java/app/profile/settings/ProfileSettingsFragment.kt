/*
 * Hosts the settings screen. On first creation it adds a SettingsFragment into its container, then
 * sets the action buttons and a version message. The buttons are rebuilt on each user emission
 * from ProfileViewModel, and clicks go to ActionClickListener or the container click listener.
 */
package app.profile.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alnolin.common.legolife.R
import app.sdk.config.ConfigSource as AppConfiguration
import androidx.databinding.DataBindingUtil
import app.profile.settings.SettingsDialogClickListener as ContainerClickListener
import app.databinding.DialogActionsBinding as FragmentSettingsContainerBinding
import livedata.ViewModelFactory
import analytics.AnalyticsTracker
import java.util.Locale
import javax.inject.Inject

class ProfileSettingsFragment : BaseSettingsContainerFragment() {

    companion object {
        /** Read by the generated click listeners (SettingsDialogClickListener) before they act. */
        const val ZERO_CODE = 0
    }

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileViewModel>

    /**
     * viewModels uses the injected factory lazily, so viewModelFactory must be injected before
     * onViewCreated first reads viewModel.
     */
    private val viewModel: ProfileViewModel by viewModels { viewModelFactory }

    /**
     * Tracks the settings screen each time onResume() runs, after the base call.
     */
    override fun onResume() {
        super.onResume()
        legoTracking.messageHandler.trackScreen("my_profile:settings")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.bind<FragmentSettingsContainerBinding>(view)!!
        // After a restore, the child fragment manager brings SettingsFragment back by itself, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(R.id.fragment_container, SettingsFragment(), SettingsFragment::class.java.simpleName)
            }
        }
        with(binding) {
            // Observing with the view's lifecycle stops updates when the view is destroyed, even
            // if the fragment itself lives on.
            viewModel.userState.observe(this@ProfileSettingsFragment.viewLifecycleOwner, Observer { userResource ->
                primaryButton.visibility = View.GONE
                secondaryButton.visibility = View.GONE
                // Restricted users get only a logout button. Other users get register on the
                // secondary button and login on the primary button.
                if (userResource.isRestricted) {
                    primaryButton.visibility = View.VISIBLE
                    primaryButton.setText(requireContext().getString(R.string.all_logoutButton))
                    primaryButton.setOnClickListener(ActionClickListener(this@ProfileSettingsFragment, ActionClickListener.ACTION_LOGOUT))
                } else {
                    secondaryButton.visibility = View.VISIBLE
                    secondaryButton.setText(requireContext().getString(R.string.all_registerButton))
                    secondaryButton.setOnClickListener(ActionClickListener(this@ProfileSettingsFragment, ActionClickListener.ACTION_REGISTER))
                    primaryButton.visibility = View.VISIBLE
                    primaryButton.setText(requireContext().getString(R.string.all_loginButton))
                    // Login goes through the container click listener with code 1 instead of
                    // through ActionClickListener.
                    primaryButton.setOnClickListener(ContainerClickListener(this@ProfileSettingsFragment, 1))
                }
            })
            val versionName = appConfiguration.getMarket()
            val extraMessage = appConfiguration.getValue("settingsextramessage") ?: ""
            // With no "settingsextramessage" value configured, the first line is empty. The second
            // line holds the fixed version text, the build number in parentheses, and the market
            // value after a dash.
            message.text = String.format(Locale.getDefault(), "%1\$s\n%2\$s (%3\$d) - %4\$s", extraMessage, "2023.11", 100000306, versionName)
            // The icon uses the container click listener with code 0.
            icon.setOnClickListener(ContainerClickListener(this@ProfileSettingsFragment, 0))
        }
    }
}
