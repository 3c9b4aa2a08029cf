/*
 * A full-screen celebration for an unlocked feature, whose variant is chosen by the "brickcount"
 * intent extra. A value of -1 selects the build-ideas texts with no brick counter, and any other
 * value, including the default 0 when the extra is missing, selects the brick-counter texts with a
 * BrickCounterContent. The chosen CelebrationContent feeds the data binding and then decides
 * whether the counter or the build-ideas image is visible. The close button, the action button and
 * back all call finish, which suppresses the exit transition.
 */
package com.alnolin.common.legolife.ui.interfaces.profile.sets.unlockcelebration

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.ProfileSetsVpcLabelBinding
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.UnlockVPCCelebrationBinding
import com.alnolin.common.legolife.ui.interfaces.profile.sets.BrickCounterContent
import com.alnolin.common.legolife.ui.util.BrickCounterAnimator
import com.alnolin.common.legolife.ui.util.view.setVisible

class UnlockVPCCelebrationActivity : AppCompatActivity() {
    companion object

    private lateinit var binding: UnlockVPCCelebrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_unlock_vpc_celebration
        )

        val intent = intent
        val brickCount = intent.getIntExtra("brickcount", 0)
        val celebrationContent: CelebrationContent
        // -1 is the only value that selects the build-ideas variant.
        if (brickCount == -1) {
            val textTitle = getString(R.string.unlock_buildIdeas_title)
            val textBody = getString(R.string.unlock_buildIdeas_description)
            val textLabel = getString(R.string.unlock_buildIdeas_label)
            val textButton = getString(R.string.unlock_buildIdeas_button)
            // Null counter content and false hide the brick counter for this variant.
            celebrationContent = CelebrationContent(
                null,
                false,
                textTitle,
                textBody,
                textLabel,
                textButton
            )
        } else {
            val interfaceContent = BrickCounterContent()

            val textTitle = getString(R.string.unlock_brickCounter_title)
            val textBody = getString(R.string.unlock_brickCounter_description)
            val textLabel = getString(R.string.unlock_brickCounter_label)
            val textButton = getString(R.string.unlock_brickCounter_button)
            celebrationContent = CelebrationContent(
                interfaceContent,
                true,
                textTitle,
                textBody,
                textLabel,
                textButton
            )
        }

        // Set before the visibility block below, which reads it back.
        binding.celebration = celebrationContent

        val brickCounterBinding: ProfileSetsVpcLabelBinding = binding.unlockBrickCounter
        val brickCounterRoot = brickCounterBinding.root
        // stateListAnimator exists only from Lollipop on; clearing it stops state changes from
        // animating the badge's elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            brickCounterRoot.stateListAnimator = null
        }
        // Tilts the counter badge by -10 degrees and enlarges it to 1.6 times its size.
        brickCounterRoot.rotation = -10f
        brickCounterRoot.scaleX = 1.6f
        brickCounterRoot.scaleY = 1.6f

        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.actionButton.setOnClickListener {
            finish()
        }

        // Use another decoration in a tablet layout.
        binding.topDecoration.setImageDrawable(
            ContextCompat.getDrawable(
                this, if (resources.getBoolean(
                        R.bool.isRunningOnTablet
                    )
                ) R.drawable.img_top_decoration_tablet else R.drawable.img_top_decoration_mobile
            )
        )

        // Display the brick counter or the build ideas image.
        val interfaceContent = binding.celebration
        // Non-null here because it was just assigned, so both blocks run; for brickcount 120 the
        // counter shows and the image hides.
        interfaceContent?.let {
            brickCounterRoot.setVisible(it.showBrickCounter)
        }
        interfaceContent?.let {
            binding.unlockBuildIdeasImage.setVisible(!it.showBrickCounter)
        }

        //Animate brick counter value.
        val tvBrickCount = binding.unlockBrickCounter.brickCounterNumber
        // Read from the same extra again, so the counter counts up from 0 to it; for 120 it
        // animates 0 to 120.
        val number = intent.getIntExtra("brickcount", 0)
        BrickCounterAnimator.animate(tvBrickCount, 0, number)
    }

    /**
     * Routed through finish so that going back also skips the exit animation.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()

        // Disable exit animation.
        overridePendingTransition(0, 0)
    }
}
