/*
 * Shows a list of image strings in a swipeable full-screen pager that opens at a chosen page. Both
 * extra keys are private, so callers build the launching Intent with newIntent, and onCreate reads
 * the extras back to set up the pager and the close button.
 */
package com.alnolin.common.legolife.ui.interfaces.productregistration.inspirationalbuilds.photos

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.ActivityFullscreenGalleryBinding
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.infrastructure.di.ComponentHolder
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader
import javax.inject.Inject

class FullscreenGalleryActivity : AppCompatActivity() {

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so imageLoader is already set when the pager
        // adapter is built below.
        ComponentHolder.getComponent(this).inject(this)
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        val binding = DataBindingUtil.setContentView<ActivityFullscreenGalleryBinding>(this, R.layout.activity_fullscreen_gallery)

        binding.apply {
            // A missing extra gives an empty pager rather than a crash, and a missing position
            // falls back to page 0.
            val photos = intent.getStringArrayListExtra(IMAGES_EXTRA) ?: ArrayList()
            photoViewPager.adapter = PhotoPagerAdapter(photos, imageLoader)
            photoViewPager.currentItem = intent.getIntExtra(STARTING_POSITION, 0)
            closeButton.setOnClickListener { finish() }
        }
    }

    companion object {
        private const val IMAGES_EXTRA = "IMAGES_EXTRA"
        private const val STARTING_POSITION = "STARTING_POSITION"

        fun newIntent(context: Context, images: ArrayList<String>, startingPosition: Int) =
            Intent(context, FullscreenGalleryActivity::class.java)
                .putStringArrayListExtra(IMAGES_EXTRA, images)
                .putExtra(STARTING_POSITION, startingPosition)
    }
}
