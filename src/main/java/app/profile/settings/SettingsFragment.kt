/*
 * Builds the settings list. It binds SettingsViewModel to the layout and gives each entry a click
 * listener chosen by a numeric code. The sound entry's checked state is preset from
 * UserPreferences. parentalGateLauncher takes a parental gate activity result and presents account
 * editing only when the gate reports success.
 */
package app.profile.settings

import analytics.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.viewModels
import app.auth2.BaseAuthActivity
import com.alnolin.sdk.parental.gate.LEGOParentalGateStatus
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.databinding.SettingsBinding2 as SettingsBinding
import app.profile.settings.SettingsOptionClickListener as SettingsClickListener
import app.profile.settings.WebLinkClickListener as SettingsEntryClickListener
import livedata.ViewModelFactory
import mention.ViewClickListener
import app.sound.SoundEffectPlayer as SoundEffectsService
import app.browser.BrowserLauncher
import app.sdk.config.ConfigSource
import javax.inject.Inject

class SettingsFragment : BaseSettingsFragment() {

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var legoTracking: AnalyticsTracker

    @Inject
    lateinit var soundService: SoundEffectsService

    @Inject
    lateinit var userPreference: UserPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SettingsViewModel>

    @Inject
    lateinit var legoBrowser: BrowserLauncher

    @Inject
    lateinit var appConfiguration: ConfigSource

    val viewModel: SettingsViewModel by viewModels { viewModelFactory }

    @JvmField
    val parentalGateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
        var isSuccess = false
        // A canceled result leaves isSuccess false. A RESULT_OK whose extra is missing, or holds a
        // status other than SUCCESS, also counts as no success.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val result = activityResult.data?.getSerializableExtra("LEGOParentalGateIntentResult")
            isSuccess = result == LEGOParentalGateStatus.SUCCESS
        }
        // A plain cast is used here, so the host activity is expected to be a BaseAuthActivity.
        if (isSuccess) {
            (requireActivity() as BaseAuthActivity).presentEditAccount()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.bind<SettingsBinding>(view)!!
        binding.setViewModel(viewModel)
        // With a lifecycle owner set, the binding's LiveData expressions update while the view is
        // alive and stop with it.
        binding.lifecycleOwner = viewLifecycleOwner

        with(binding) {
            // Each listener type has its own codes. Web link entries use 3, 1, 2 and 0, while
            // option entries use 2, 0 and 1, so the same number means different things in
            // different listeners.
            firstEntry.setOnClickListener(SettingsEntryClickListener(this@SettingsFragment, 3))
            secondEntry.setOnClickListener(SettingsEntryClickListener(this@SettingsFragment, 1))
            // Sound counts as on when no value has been stored yet.
            seventhEntry.setChecked(userPreference.preferences.getBoolean("checkbox_sound_preference", true))
            seventhEntry.setOnClickListener(ViewClickListener(binding, 11, this@SettingsFragment))
            thirdEntry.setOnClickListener(SettingsClickListener(this@SettingsFragment, 2))
            fourthEntry.setOnClickListener(SettingsClickListener(this@SettingsFragment, 0))
            fifthEntry.setOnClickListener(SettingsClickListener(this@SettingsFragment, 1))
            sixthEntry.setOnClickListener(SettingsEntryClickListener(this@SettingsFragment, 2))
            eighthEntry.setOnClickListener(SettingsEntryClickListener(this@SettingsFragment, 0))
        }
    }

    companion object {
        const val ZERO_CODE = 0
    }
}
