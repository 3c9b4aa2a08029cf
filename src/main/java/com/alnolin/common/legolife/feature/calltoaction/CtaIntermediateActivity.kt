/*
 * Shows an intermediate call-to-action step built from ImageWithText and Destination intent
 * extras, then hands the Destination back to the caller. The view model is built lazily from those
 * extras the first time onCreate reads it. The main button returns RESULT_OK with a CtaNavigation
 * and finishes, while the up button only goes back.
 */
package com.alnolin.common.legolife.feature.calltoaction

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import app.ui.binding.setBackgroundColorHex
import app.ui.binding.setTextColorForBackground
import app.cta.CtaIntermediateBaseActivity
import app.cta.ImageBannerViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CtaBindingBase as FragmentCtaImageWithTextBinding
import app.destination.Destination
import app.destination.ImageContent
import app.imageloading.ImageLoader
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.parcelize.Parcelize
import app.ui.isLandscape

@AndroidEntryPoint
class CtaIntermediateActivity : CtaIntermediateBaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactoryProvider: Provider<CallToActionFactories>

    @Inject
    lateinit var imageLoader: ImageLoader

    private val viewModel: ImageBannerViewModel by viewModels {
        // Both extras are required. If either is missing, the factory throws
        // IllegalArgumentException when onCreate first reads viewModel.
        val target = intent?.getParcelableExtra<Destination>("CTA_TARGET")
            ?: throw IllegalArgumentException("Required value was null.")

        val imageWithText = intent?.getParcelableExtra<ImageContent.ImageWithText>("CTA_INTERMEDIATE_STEP")
            ?: throw IllegalArgumentException("Required value was null.")

        CallToActionFactories.CallToActionViewModelFactory(
            imageWithText.title,
            imageWithText.description,
            if (this.isLandscape()) {
                imageWithText.tabletImage
            } else {
                imageWithText.mobileImage
            },
            imageWithText.backgroundColor,
            imageWithText.buttonColor,
            imageWithText.buttonText,
            target
        )
    }

    private lateinit var binding: FragmentCtaImageWithTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentCtaImageWithTextBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@CtaIntermediateActivity
        }

        setContentView(binding.root)

        setTextColorForBackground(binding.ctaTitle, viewModel.buttonLabel)
        binding.ctaTitle.setText(viewModel.title)

        // The description keeps its layout default visibility unless subtitle is non-null, in
        // which case it is colored, filled and shown.
        viewModel.subtitle?.let {
            setTextColorForBackground(binding.ctaDescription, viewModel.buttonLabel)
            binding.ctaDescription.setText(it)
            binding.ctaDescription.visibility = View.VISIBLE
        }

        imageLoader.loadWithDefaults(
            binding.ctaImage,
            Uri.parse(viewModel.image)
        )

        setBackgroundColorHex(binding.ctaRootLayout, viewModel.buttonLabel)

        binding.ctaButtonUp.setOnClickListener {
            // The up button takes the normal back path, so the caller gets no RESULT_OK or
            // navigation extra from it.
            onBackPressed()
        }

        viewModel.message?.let {
            val buttonColor = Color.parseColor(it)
            val buttonTextColor = Color.parseColor(it)
            binding.ctaButton.setLabelColors(buttonColor, buttonTextColor)
        }

        binding.ctaButton.setText(viewModel.link)
        binding.ctaButton.setOnClickListener {
            goBack(viewModel.target)
        }
    }

    /**
     * Hands the target back to the screen that opened this step and closes it.
     */
    private fun goBack(target: Destination) {
        // The extra key is the sealed class name, so the caller must read the result with that
        // same key to get the CtaNavigation back.
        setResult(RESULT_OK, Intent().putExtra(CtaNavigationAction::class.java.name, CtaNavigationAction.CtaNavigation(target)))
        finish()
    }

    /**
     * Parcelable so it can travel in the result Intent. CtaNavigation, its only subclass here,
     * wraps the chosen Destination.
     */
    sealed class CtaNavigationAction : Parcelable {

        @Parcelize
        data class CtaNavigation(val target: Destination) : CtaNavigationAction()
    }
}
