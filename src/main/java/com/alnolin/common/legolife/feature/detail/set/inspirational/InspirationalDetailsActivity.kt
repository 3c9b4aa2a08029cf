/*
 * Shows the inspirational build passed in the launching intent as a vertical list, and opens a
 * full-screen gallery when an image is tapped. onCreate takes the image loader from the app
 * component, inflates the binding, and wires an adapter with a click handler. It then submits the
 * list built from the extra. Both the handler and the list read the same extra, so it must be
 * present or the non-null assertion throws.
 */
package com.alnolin.common.legolife.feature.detail.set.inspirational

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnolin.common.legolife.ui.interfaces.detail.fullscreen.FullScreenMediaActivity
import common.app.android.core.InspirationalBuildsDetailsBinding
import common.app.android.core.feature.detail.set.adapter.InspirationalBuildAdapter
import common.app.android.core.feature.detail.set.model.InspirationalBuildExtra
import common.app.android.core.infra.di.AppComponent
import common.app.android.core.infra.di.AppComponentLocator
import common.app.android.core.infra.image.ImageLoader
import common.utils.extensions.buildList

class InspirationalDetailsActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate; because it is lateinit, reading it any earlier throws.
     */
    private lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        imageLoader = AppComponentLocator
                .locate<AppComponent>(this)
                .imageLoaderProvider
                .get()

        super.onCreate(savedInstanceState)

        val binding = InspirationalBuildsDetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Reads the extra again on each tap and lowers the index by one before opening the
        // gallery, so an index of 1 becomes gallery position 0.
        val galleryClickHandler = { photoIndex: Int ->
            val inspirationalBuildExtra = intent.getParcelableExtra<InspirationalBuildExtra>(INSPIRATIONAL_BUILD_EXTRA)!!
            val intent = FullScreenMediaActivity.createGalleryIntent(
                    this,
                    inspirationalBuildExtra.images,
                    photoIndex - 1
            )
            startActivity(intent)
        }

        val inspirationalBuildAdapter = InspirationalBuildAdapter(
                imageLoader,
                galleryClickHandler
        )
        binding.recyclerView.apply {
            adapter = inspirationalBuildAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Converts the parcelled extra into the list of items that the adapter renders.
        inspirationalBuildAdapter.submitList(intent.getParcelableExtra<InspirationalBuildExtra>(INSPIRATIONAL_BUILD_EXTRA)!!.buildList())
    }

    companion object {
        /**
         * This is the key under which the launching intent must carry the build.
         */
        private val INSPIRATIONAL_BUILD_EXTRA = "inspirationalBuildExtra"
    }
}
