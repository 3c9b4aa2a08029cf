/*
 * Shows every feature flag held by the view model's manager in a vertical list, turning each into
 * a UI model and adding a description for experiments. Experiment rows read the threshold stored
 * under the flag's identifier plus "_experiment_threshold", the same key the application fills at
 * startup. Toggling a row sends the flag's identifier and enabled state through the adapter
 * callback to the view model.
 */
package com.alnolin.brickkeeper.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FeatureFlagsBinding
import app.featureflag.FeatureFlagAdapter
import app.featureflag.FeatureFlagUiModel
import app.featureflag.FeatureFlagViewModel
import app.featureflag.TopSpacingItemDecoration
import com.alnolin.common.legolife.R

/**
 * Screen that lists the feature flags and lets them be toggled.
 */
class FeatureFlagsActivity : AppCompatActivity() {

    /**
     * Created lazily on first access and kept across configuration changes, so the manager read
     * below comes from the same view model.
     */
    private val viewModel by viewModels<FeatureFlagViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = FeatureFlagsBinding.inflate(layoutInflater).also { setContentView(it.root) }

        val layoutManager = LinearLayoutManager(this)
        binding.flagsList.layoutManager = layoutManager
        // the Adapter shows the flags and reports toggles back to the view model
        val adapterChild = FeatureFlagAdapter { featureFlagUiModel ->
            viewModel.toggleFeatureEnabled(
                featureFlagUiModel.identifier,
                featureFlagUiModel.isEnabled
            )
        }
        val featureFlagsManager = viewModel.featureFlagsManager
        // The list is built once here from the manager's current flags and is not rebuilt from
        // this screen when a toggle is reported.
        adapterChild.submitList(
            featureFlagsManager.featureFlags.map {
                // Experiments show their stored threshold and the config key that controls them
                val experimentDescription = if (it.isExperiment) {
                    // For a flag "x" this reads "x_experiment_threshold". A stored 37 yields
                    // "generated threshold: 37%", and a missing key yields 0.
                    val threshold = featureFlagsManager.store.preferences
                        .getInt(it.identifier + "_experiment_threshold", 0)
                    "Active experiment with generated threshold: $threshold%\nControlled by '${it.experimentKey}' app config key."
                } else {
                    null
                }
                FeatureFlagUiModel(
                    it.identifier,
                    it.owner,
                    it.description,
                    experimentDescription,
                    it.isEnabled,
                    it.isQA
                )
            }
        )
        binding.flagsList.adapter = adapterChild

        // The vertical margin dimension, in pixels, becomes the top spacing decoration's offset.
        val topOffset = binding.flagsList.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
        binding.flagsList.addItemDecoration(TopSpacingItemDecoration(topOffset))

        binding.buttonUp.setOnClickListener { onBackPressed() }
    }
}
