/*
 * Shows a pager of the images being uploaded while FinalizeUploadViewModel runs the upload, and
 * returns the new album id to the caller once the upload succeeds. The Launcher functions pack the
 * upload form into intent extras. The lazily built view model reads them back under the same key
 * strings, so the keys in both places must stay matched. onCreate wires three observers: page
 * items feed the adapter and the page indicator, each progress index moves the pager on after a
 * short pause, and one-shot state events either open a dialog or set RESULT_OK and finish.
 */
package com.alnolin.common.legolife.feature.upload.finalize

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.databinding.DataBindingUtil
import app.databinding.UploadPagerBinding as ActivityFinalizeUploadBinding
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.UploadTarget
import javax.inject.Provider
import app.dialog.DialogFactory
import feed.ui.MissingExtraArgumentException
import fragments.ensureFragmentAdded
import app.imageloading.ImageLoader
import app.ui.PageIndicatorBinder.bindPageIndicator
import java.util.UUID
import app.mentions.MentionedUserModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.toArrayList
import app.finalize.FinalizeUploadAdapter
import app.finalize.FinishActivityActionA
import app.finalize.FinishActivityActionB
import app.finalize.FinishActivityActionC
import app.finalize.FinishActivityActionD
import app.finalize.FinishActivityActionE
import app.finalize.FinishActivityActionF
import app.finalize.InjectableActivity

class FinalizeUploadActivity : InjectableActivity() {

    /**
     * Supplies the tracking, upload use case and event manager handed to the view-model factory;
     * it must be set before onCreate first reads viewModel, or the lateinit access throws.
     */
    lateinit var viewModelFactoryProvider: Provider<FinalizeModule>

    lateinit var imageLoader: ImageLoader

    /**
     * Built on first access. A missing title extra throws MissingExtraArgumentException here, and
     * a malformed id string makes UUID.fromString throw. Missing list extras become empty lists,
     * and a missing description becomes an empty string.
     */
    private val viewModel: FinalizeUploadViewModel by viewModels {
        val intent = intent
        val factory = viewModelFactoryProvider.get()
        FinalizeModule.FinalizeViewModelFactory(
            // -1 marks that no local album id was passed
            intent.getLongExtra("localAlbumId", -1L).takeIf { it != -1L },
            intent.getStringExtra("title") ?: throw MissingExtraArgumentException("title"),
            intent.getStringExtra("description") ?: "",
            intent.getParcelableExtra<UploadTarget>("uploadTarget"),
            intent.getParcelableArrayListExtra<Uri>("images") ?: emptyList(),
            intent.getStringArrayListExtra("groupIds")?.map { UUID.fromString(it) } ?: emptyList(),
            intent.getStringArrayListExtra("systemTags") ?: emptyList(),
            intent.getStringArrayListExtra("mentionedUsers")?.map { UUID.fromString(it) } ?: emptyList(),
            intent.getStringExtra("textDecorations"),
            factory.legoTracking,
            factory.uploadAlbum,
            factory.globalEventManager
        )
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<ActivityFinalizeUploadBinding>(layoutInflater, R.layout.activity_finalize_upload, null, false)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.setState(imageLoader)
        binding.setUploadItem(viewModel)
        val pageIndicator = binding.pageIndicator
        val viewPager = binding.pager
        val adapter = FinalizeUploadAdapter(imageLoader)
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 12
        bindPageIndicator(pageIndicator, viewPager)

        // Before any progress arrives the label reads 1 / N, because getPageLabel adds 2 to a
        // default of -1.
        binding.titleText.text = viewModel.getPageLabel()

        // Every progress change rebuilds the list, so each submission also resets the indicator
        // count, which always equals the number of images.
        viewModel.pageItems.observe(this) {
            adapter.submitList(it)
            binding.pageIndicator.setCount(it.size)
        }
        viewModel.progress.observe(this) {
            // Each emission starts its own coroutine, and each coroutine uses the index it
            // captured.
            lifecycleScope.launch {
                // Example with 3 images: index 0 makes the label read 2 / 3 after 600 ms and moves
                // the pager to page 1, while index 2 fails the check and leaves the label and
                // pager as they were.
                delay(600L)
                // Move on to the next image unless the last one was reached
                if (it < (intent.getParcelableArrayListExtra<Uri>("images") ?: emptyList()).size - 1) {
                    binding.titleText.text = viewModel.getPageLabel()
                    viewPager.setCurrentItem(it+1)
                }
            }
        }
        viewModel.state.observe(this) {
            // When the event yields null content, the observer returns without acting.
            when (val state = it?.getContentIfNotHandled() ?: return@observe) {
                is FinalizeUploadViewModel.UploadState.Dialog -> {
                    // hasConnection is true when the failure was not a network error, so those
                    // failures get the generic error dialog and network failures get the
                    // no-connection dialog. Each of the three actions on either dialog is built
                    // with this activity.
                    if (state.hasConnection) {
                        val dialog = DialogFactory.createErrorDialog(resources)
                        dialog.onDismissAction = FinishActivityActionD(this)
                        dialog.onTopAction = FinishActivityActionE(this)
                        dialog.onBottomAction = FinishActivityActionF(this)
                        dialog.ensureFragmentAdded(supportFragmentManager)
                    }
                    else {
                        val dialog = DialogFactory.createNoConnectionDialog(resources)
                        dialog.onDismissAction = FinishActivityActionA(this)
                        dialog.onTopAction = FinishActivityActionB(this)
                        dialog.onBottomAction = FinishActivityActionC(this)
                        dialog.ensureFragmentAdded(supportFragmentManager)
                    }
                }
                is FinalizeUploadViewModel.UploadState.Success -> {
                    // The album id goes back to the caller as a string under the albumId key.
                    setResult(Activity.RESULT_OK, Intent().putExtra("albumId", state.albumId.toString()))
                    finish()
                }
            }
        }
    }

    /**
     * Callers build the start intent here; every extra key must match what the viewModel factory
     * reads.
     */
    companion object Launcher {
        fun createIntent(
            context: Context,
            localAlbumId: Long? = null,
            images: List<Uri>,
            title: String,
            description: String,
            uploadTarget: UploadTarget? = null,
            groupIds: List<UUID>,
            systemTags: List<String>? = null,
            mentionedUsers: List<UUID> = emptyList(),
            textDecorations: String? = null
        ): Intent = Intent(context, FinalizeUploadActivity::class.java).apply {
            // A null localAlbumId leaves no long value under this key, so the reader's -1 default
            // applies and maps back to null.
            putExtra("localAlbumId", localAlbumId)
            putParcelableArrayListExtra("images", images.toArrayList())
            putExtra("title", title)
            putExtra("description", description)
            putExtra("uploadTarget", uploadTarget)
            // UUIDs travel as strings and are parsed back with UUID.fromString.
            putStringArrayListExtra("groupIds", groupIds.map { it.toString() }.toArrayList())
            // A null systemTags list is read back as an empty list.
            putStringArrayListExtra("systemTags", systemTags?.toArrayList())
            putStringArrayListExtra("mentionedUsers", mentionedUsers.map { it.toString() }.toArrayList())
            putExtra("textDecorations", textDecorations)
        }

        /**
         * The upload flow's form: the edited images and the mentioned users themselves.
         */
        fun createIntent(
            context: Context,
            galleryItems: List<Uri>,
            title: String,
            description: String,
            uploadTarget: UploadTarget?,
            groupIds: List<UUID>,
            systemTags: List<String>?,
            mentions: List<MentionedUserModel>,
            textDecorations: String?
        ): Intent = createIntent(
            context = context,
            images = galleryItems,
            title = title,
            description = description,
            uploadTarget = uploadTarget,
            groupIds = groupIds,
            systemTags = systemTags,
            mentionedUsers = mentions.map { it.id },
            textDecorations = textDecorations,
        )
    }
}
