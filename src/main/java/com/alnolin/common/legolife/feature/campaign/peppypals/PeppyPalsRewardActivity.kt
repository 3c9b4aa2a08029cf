/*
 * Shows a reward screen from a PeppyPalsRewardUiModel passed under the "peppyPalsRewardKey" extra.
 * The model is bound to the layout and its image is loaded, and either the action button or the
 * icon closes the screen.
 */
package com.alnolin.common.legolife.feature.campaign.peppypals

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActionRowBinding as ActivityPeppyPalsRewardsBinding
import app.imageloading.ImageLoader
import javax.inject.Inject
import rewards.HiltActivity
import rewards.PeppyPalsRewardUiModel

@AndroidEntryPoint
class PeppyPalsRewardActivity : HiltActivity() {

    companion object PeppyPalsRewardHolder {
        const val DEFAULT_INDEX = 0
    }

    @Inject lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPeppyPalsRewardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra throws IllegalStateException right after the layout is set, so callers
        // must put this key.
        val viewModel = intent.getParcelableExtra<PeppyPalsRewardUiModel>("peppyPalsRewardKey")
            ?: throw IllegalStateException("peppyPalsRewardKey is required for this component to work")

        binding.viewModel = viewModel
        binding.actionButton.setOnClickListener { finish() }
        binding.iconView.setOnClickListener { finish() }

        imageLoader.loadWithDefaults(
            binding.image,
            (
                intent.getParcelableExtra<PeppyPalsRewardUiModel>("peppyPalsRewardKey")
                    ?: throw IllegalStateException("peppyPalsRewardKey is required for this component to work")
                ).image
        )
    }
}
