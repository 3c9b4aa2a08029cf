/*
 * Hosts the ordering step of the upload flow: a pager of the selected images beside a large
 * preview of the chosen one. onAttach pulls dependencies from the application component before the
 * lazily created view models can be read. onCreate makes sure each image's local file exists, and
 * onViewCreated wires the pager, the preview and the event observer to the order and shared view
 * models. Clicks and swipes feed the selection into OrderViewModel, whose selectedUri drives the
 * preview, while cropImages, called from OrderEventObserver, rewrites each image file in place at
 * the preview's size.
 */
package com.alnolin.common.legolife.feature.upload.order

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.savedstate.SavedStateRegistryOwner
import androidx.viewpager2.widget.ViewPager2
import app.navigation.fragment.ext.navigator
import app.shared.analytics.tracking.Tracker
import app.shared.common.main.FragmentOrderBinding
import app.shared.common.main.core.di.AppComponent
import app.shared.common.main.core.di.locate
import app.shared.common.main.core.image.ImageLoader
import app.shared.common.main.core.image.ImageRequest
import app.shared.common.main.core.image.ImageSize
import app.shared.common.main.core.image.Precision
import app.shared.common.main.core.image.Scale
import app.shared.common.main.core.image.loadImage
import app.shared.common.main.core.image.placeholder.ResourcePlaceholder
import app.shared.common.main.feature.upload.UploadFlowViewModel
import app.shared.common.main.feature.upload.UploadFlowViewModelFactory
import app.shared.common.main.feature.upload.order.OrderPagerAdapter
import app.shared.common.main.feature.upload.order.OrderViewModel
import app.shared.common.main.feature.upload.order.OrderViewModelFactory
import app.shared.common.main.feature.upload.order.SelectPageAction
import app.shared.common.main.feature.upload.order.di.OrderViewModelFactoryHolder
import app.util.ext.saveBitmap
import app.util.ext.scopeOf
import app.util.ext.setupPager
import com.alnolin.common.legolife.R
import java.io.File
import javax.inject.Provider

/**
 * Silences the warning for the blocking bitmap decoding and file writing done inside the
 * suspending cropImages.
 */
@Suppress("BlockingMethodInCoroutine")
class OrderFragment : Fragment(R.layout.fragment_order) {

    /**
     * Assigned in onAttach, and it must be set before sharedViewModel is first read, because that
     * lazy factory calls get() on it.
     */
    lateinit var uploadFlowViewModelFactoryProvider: Provider<UploadFlowViewModelFactory>

    lateinit var viewModelFactoryProvider: Provider<OrderViewModelFactory>

    /**
     * Scoped to the activity, so the fragments of the upload flow share one instance; the factory
     * receives the activity as its saved-state owner.
     */
    val sharedViewModel by activityViewModels<UploadFlowViewModel> {
        uploadFlowViewModelFactoryProvider.get().create(activity as SavedStateRegistryOwner, null)
    }

    /**
     * Scoped to this fragment and built from sharedViewModel, so the first read of it also creates
     * the shared model.
     */
    private val orderViewModel by viewModels<OrderViewModel> {
        viewModelFactoryProvider.get().build(sharedViewModel)
    }

    lateinit var imageLoader: ImageLoader

    lateinit var tracker: Tracker

    override fun onAttach(context: Context) {
        val appComponent = context.locate<AppComponent>()
        imageLoader = appComponent.imageLoaderProvider.get()
        tracker = appComponent.trackerProvider.get()
        uploadFlowViewModelFactoryProvider = appComponent.uploadFlowViewModelFactoryProvider
        viewModelFactoryProvider = OrderViewModelFactoryHolder.factory
        // The fields are set before calling super, so they are ready for every later lifecycle
        // callback.
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // map is inline, so the return inside it leaves onCreate entirely: one uri without a path
        // marks the load as failed and skips the restore loop below.
        val files = sharedViewModel.uris.map { uri ->
            if (uri.path == null) {
                sharedViewModel.setLoadFailed(true)
                return
            }
            File(uri.path!!)
        }
        // Restore missing local copies from their source uris
        for ((file, imageRecord) in files zip sharedViewModel.imageRecords) {
            // zip stops at the shorter of the two lists; only files missing on disk are copied,
            // and a null stream from the resolver is skipped without error.
            if (!file.exists()) {
                requireContext().contentResolver.openInputStream(imageRecord.uri)?.use { input ->
                    file.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentOrderBinding.bind(view)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = orderViewModel
            }

        // The click callback ignores a tap on the page already shown; otherwise it updates the
        // view model and scrolls there with animation.
        val adapter = OrderPagerAdapter(imageLoader) { position ->
            if (binding.viewPager.currentItem != position) {
                orderViewModel.selectPage(position)
                binding.viewPager.setCurrentItem(position, true)
            }
        }
        binding.viewPager.setupPager(adapter, scopeOf(this), this, R.dimen.upload_order_image_padding)
        // Swipes report through the binding's view model, so selection changes from both clicks
        // and swipes reach OrderViewModel.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.viewModel?.onSelectPageAction(position)
            }
        })
        binding.previewButton.setOnClickListener {
            // indexOf yields -1 when the selected uri is not among the pages.
            val index = orderViewModel.pages.indexOf(orderViewModel.selectedUri.value)
            navigator().navigate(SelectPageAction(index))
        }
        adapter.setPages(orderViewModel.pages)
        // The cache key is the file's modification time, so the preview reloads after the file is
        // rewritten, for example by cropImages, even though the uri stays the same.
        orderViewModel.selectedUri.observe(viewLifecycleOwner, { uri ->
            loadImage(
                imageLoader = imageLoader,
                imageView = binding.photoPreview,
                uri = uri,
                stableKey = uri.toFile().lastModified().toString(),
                request = ImageRequest(
                    placeholder = ResourcePlaceholder(R.drawable.old_placeholder_square),
                    contentScale = Scale.Fit,
                    oneSize = ImageSize(binding.photoPreview.width, binding.photoPreview.height),
                    precision = Precision.Exact
                )
            )
        })
        // Bound to the view lifecycle, so events are handled only while the view and its binding
        // exist.
        sharedViewModel.events.observe(viewLifecycleOwner, OrderEventObserver(this, binding))
    }

    suspend fun cropImages(oneSize: ImageSize) {
        sharedViewModel.apply {
            // Skip cropping when every image already has the requested aspect ratio
            val isEqualToSourceSize = uris.all { uri ->
                val options = BitmapFactory.Options()
                // Only the header is read, which fills outWidth and outHeight without decoding any
                // pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(File(uri.path!!).absolutePath, options)
                // The ratios must match exactly as floats: a 1080x1080 preview and a 3000x3000
                // photo both give 1.0, but one 4000x3000 photo gives 1.333 and forces the whole
                // list to be cropped.
                oneSize.width.toFloat() / oneSize.height == options.outWidth.toFloat() / options.outHeight
            }
            if (!isEqualToSourceSize) {
                // The processing flag stays raised for the whole batch and is lowered after the
                // last file or on an early exit.
                setProcessing(true)

                // Each image is decoded with Scale.Crop to exactly oneSize and written back over
                // its own file, replacing the original pixels.
                for (uri in uris) {
                    // Each early return below calls setProcessing(false) before exiting.
                    val picture = imageLoader.load(
                        data = uri,
                        request = ImageRequest(
                            contentScale = Scale.Crop,
                            oneSize = oneSize,
                            precision = Precision.Exact,
                        )
                    ) ?: run { setProcessing(false); return }
                    val path = uri.path ?: run { setProcessing(false); return }
                    File(path).saveBitmap(picture)
                }
                setProcessing(false)
            }
        }
    }

    companion object {
        public const val defaultIndex: Int = 0
    }
}
