/*
 * Lists the image URIs passed in its intent and, when one is tapped, opens the upload flow with
 * that URI and finishes. createIntent writes the upload target, photos, system tags and group ids
 * under shared keys, and the tap handler in onCreate reads the same keys back and forwards them to
 * UploadFlowActivity. In landscape the list is a two-column grid; otherwise it is a single column.
 */
package com.alnolin.common.legolife.feature.challengepicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import com.alnolin.common.legolife.feature.upload.UploadTarget
import app.databinding.ImageRecyclerBinding as ActivityDecorateImagePickerBinding
import app.challenge.decorate.DecorateImageAdapter
import app.challenge.decorate.GeneratedComponentActivity
import ui.decor.ListTopSpacingDecoration
import app.imageloading.ImageLoader
import javax.inject.Inject
import app.model.GroupModel
import app.ui.isLandscape
import app.ui.startActivityThrottled
import util.toSerializableList

class DecorateImagePickerActivity : GeneratedComponentActivity() {

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDecorateImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val animator: DefaultItemAnimator = DefaultItemAnimator()
        binding.recyclerView.apply {
            itemAnimator = animator
            // Landscape uses a two-column grid; portrait uses a vertical list.
            layoutManager = if (isLandscape())
                GridLayoutManager(
                    this@DecorateImagePickerActivity,
                    2
                )
            else
                LinearLayoutManager(this@DecorateImagePickerActivity)
            // The URI extra must be present, because it is cast to a non-null ArrayList<Uri>.
            adapter = DecorateImageAdapter(
                intent.getSerializableExtra(DECORATE_IMAGE_URIS) as ArrayList<Uri>,
                imageLoader,
                { uri ->
                    val uploadTarget = intent.getParcelableExtra<UploadTarget>(UPLOAD_TARGET)
                    // Group ids and tags are read from this activity's intent at tap time; the
                    // upload target may be null if none was passed.
                    startActivityThrottled(
                        UploadFlowActivity.IntentFactory.createIntent(
                            this@DecorateImagePickerActivity,
                            intent.getStringArrayListExtra(PRESELECTED_GROUP_IDS),
                            uploadTarget,
                            intent.getStringArrayListExtra(CHALLENGE_SYSTEM_TAGS),
                            uri
                        )
                    )
                    // Finishing removes the picker from the back stack, so going back from the
                    // upload flow skips it.
                    finish()
                }
            )
            // One decoration spaces both layouts: the first row on top and every item below.
            addItemDecoration(
                ListTopSpacingDecoration(
                    this@DecorateImagePickerActivity.resources.getDimensionPixelSize(R.dimen.content_padding_fixed))
            )
        }
        // This image view acts as a back button.
        binding.imageView.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * UPLOAD_TARGET and PRESELECTED_GROUP_IDS are private to this activity, while the URI and tag
     * keys are top-level constants.
     */
    companion object IntentFactory {
        private const val UPLOAD_TARGET = "UPLOAD_TARGET"
        private const val PRESELECTED_GROUP_IDS = "PRESELECTED_GROUP_IDS"

        fun createIntent(
            context: Context?,
            uploadTarget: UploadTarget?,
            photos: List<Uri>?,
            systemTags: List<String>,
            groupIds: List<GroupModel>
        ) =
            Intent(context, DecorateImagePickerActivity::class.java).apply {
                putExtra(UPLOAD_TARGET, uploadTarget)
                putExtra(DECORATE_IMAGE_URIS, photos.toSerializableList())
                putExtra(CHALLENGE_SYSTEM_TAGS, systemTags.toSerializableList())
                // Each group is reduced to its id as a string, which the tap handler reads back
                // with getStringArrayListExtra.
                putExtra(PRESELECTED_GROUP_IDS, groupIds.map { it.id.toString() }.toSerializableList())
            }
    }
}

const val DECORATE_IMAGE_URIS = "DECORATE_IMAGE_URIS"
const val CHALLENGE_SYSTEM_TAGS = "CHALLENGE_SYSTEM_TAGS"
