/*
 * Shows one InspirationalBuild, received as a parcelable intent extra, in a vertical list, and
 * opens a fullscreen gallery when an item is tapped. Injection happens first, then the binding,
 * adapter and RecyclerView are set up. Finally the build is handed to the adapter and refreshed.
 */
package com.alnolin.common.legolife.ui.interfaces.productregistration.inspirationalbuilds

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.InspirationalBuildDetailsBinding
import com.alnolin.common.legolife.infrastructure.injection.ComponentHolder
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader
import com.alnolin.common.legolife.ui.interfaces.productregistration.inspirationalbuilds.photos.FullscreenGalleryActivity
import javax.inject.Inject

class InspirationalBuildDetailsActivity : AppCompatActivity() {

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var binding: InspirationalBuildDetailsBinding
    private lateinit var buildAdapter: BuildAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // imageLoader must be injected before the adapter below is created; otherwise reading the
        // lateinit property throws.
        ComponentHolder
                .appComponent(this)
                .inject(this)

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspirational_build_details)

        buildAdapter = BuildAdapter(imageLoader)

        with(binding.inspirationalBuilds) {
            adapter = buildAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Inside run, this is the build read from the extra, which is null if the extra is absent.
        intent.getParcelableExtra<InspirationalBuild>(INSPIRATIONAL_BUILD_EXTRA).run {
            buildAdapter.build = this
            buildAdapter.refresh()

            // The tapped position becomes the gallery's starting index; tapping the third item
            // opens it at image 2. The qualified this@ is needed because plain this here is the
            // build.
            buildAdapter.itemClickListener = { pos ->
                startActivity(FullscreenGalleryActivity.newIntent(this@InspirationalBuildDetailsActivity, images as ArrayList<String>, pos))
            }
        }
    }

    companion object {
        /**
         * Callers must put the build into the starting intent under this key.
         */
        const val INSPIRATIONAL_BUILD_EXTRA = "inspirationalBuildExtra"
    }
}
