/*
 * Shows the detail screen for a signed code of conduct. onCreate inflates a data-bound layout and
 * hands it the view model. It then reports the screen to analytics and lets the icon close the
 * screen. Each value emitted by the view model's result is formatted into the bottom description,
 * with the inserted value set in a bold font. The binding must exist before the view model,
 * lifecycle owner or click listener are set on it.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.signed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.activities.HiltAppCompatActivity
import app.activities.SignedCodeOfConductViewModel
import app.activities.StyleTypefaceSpan
import app.databinding.SignedCodeOfConductBinding
import androidx.core.content.res.ResourcesCompat
import livedata.ViewModelFactory
import analytics.AnalyticsTracker
import com.alnolin.common.legolife.R
import javax.inject.Inject

class SignedCodeOfConductActivity : HiltAppCompatActivity() {
    private val viewModel: SignedCodeOfConductViewModel by viewModels { viewModelFactory }

    @Inject lateinit var viewModelFactory: ViewModelFactory<SignedCodeOfConductViewModel>

    @Inject lateinit var legoTracking: AnalyticsTracker

    private lateinit var binding: SignedCodeOfConductBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_signed_code_of_conduct,
            null,
            false
        )
        setContentView(binding.root)

        binding.viewModel = viewModel
        // With a lifecycle owner set, LiveData expressions in the layout update on their own while
        // this activity is active.
        binding.lifecycleOwner = this

        legoTracking.messageHandler.sendScreen(ANALYTICS_TAG)

        binding.iconView.setOnClickListener { finish() }
        // The observer is tied to this activity, so it stops when the activity is destroyed, and
        // every new result rebuilds the whole text.
        viewModel.result.observe(this) { result ->
            val descriptionText = getString(
                R.string.codeOfConduct_detailSigned_bottomDescription,
                *arrayOf<Any>(result)
            )

            // Show the inserted value in bold inside the description
            val startIndex = descriptionText.indexOf(result)
            // indexOf returns the first match, so the bold span falls on the earliest place the
            // value appears in the formatted text. For example, a value of length 5 found at index
            // 12 is bolded over the range 12 to 17.
            val endIndex = startIndex + result.length
            binding.titleView.text =
                SpannableString(descriptionText).apply {
                    // The font lookup is forced non-null with !!, so if the font resource cannot
                    // be loaded this throws instead of showing plain text.
                    setSpan(
                        StyleTypefaceSpan(ResourcesCompat.getFont(this@SignedCodeOfConductActivity, R.font.tobi_pro_extra_bold)!!),
                        startIndex,
                        endIndex,
                        DEFAULT_FLAGS
                    )
                }
        }
    }

    companion object {
        private const val DEFAULT_FLAGS: Int = 0
        private const val ANALYTICS_TAG: String = "codeofconduct:signeddetail"

        /**
         * Builds an explicit intent for this activity that carries no extras.
         */
        fun newIntent(context: Context): Intent = Intent(context, SignedCodeOfConductActivity::class.java)
    }
}
