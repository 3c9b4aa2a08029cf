/*
 * Shows the image URIs passed in the launching intent as a vertical list. When the user taps one,
 * it starts UploadFlowActivity with that URI plus the tags, group ids and upload target from the
 * same intent, then closes itself. createIntent writes the four extras that onCreate and the tap
 * callback read back, so the key strings must stay identical in both places.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.main.core.DecorateImagePickerActivityBinding
import app.base.main.core.infra.di.AppComponent
import app.base.main.core.infra.di.AppComponentLocator
import app.base.main.core.infra.image.ImageLoader
import app.base.main.core.model.upload.UploadTarget
import app.base.main.core.ui.screens.community.model.Group
import app.base.main.core.ui.screens.decorate.DecorateImageAdapter
import app.utils.ext.asArrayList
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity

/**
 * Prompt the user to select the image to import into decorate mode.
 */
class DecorateImagePickerActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate from the application's component. Reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the located component is not an AppComponent.
        imageLoader = (AppComponentLocator.getComponent(this) as AppComponent).imageLoaderProvider.get()

        super.onCreate(savedInstanceState)

        val binding: DecorateImagePickerActivityBinding =
            DecorateImagePickerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageRecycler.itemAnimator = DefaultItemAnimator()
        binding.imageRecycler.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // This is an unchecked cast to a non-null list, so a launch without this extra fails here.
        // The activity must be started through createIntent, which always supplies it.
        val imageUris = intent
            .getSerializableExtra("DECORATE_IMAGE_URIS")
                as ArrayList<Uri>
        // The remaining extras are read only when an image is tapped, not when the list is built.
        // finish() removes the picker, so it is not left in the back stack behind the upload flow.
        binding.imageRecycler.adapter = DecorateImageAdapter(
            uris = imageUris,
            imageLoader = imageLoader,
            onLocalImageClicked = { uri ->
                this.startActivity(
                    UploadFlowActivity.createIntent(
                        context = this,
                        challengeSystemTags = intent.getStringArrayListExtra(
                            "CHALLENGE_SYSTEM_TAGS"
                        ),
                        preSelectGroupIds = intent.getStringArrayListExtra(
                            "PRESELECTED_GROUP_IDS"
                        ),
                        preSelectedImageUri = uri,
                        target = intent.getParcelableExtra("UPLOAD_TARGET")
                    )
                )
                this.finish()
            }
        )
    }

    companion object {
        /**
         * Builds the intent onCreate expects. Lists are copied into ArrayLists so they can go into
         * the Intent. Groups are reduced to their ids as strings: two groups become a two-element
         * list of id strings, which the tap callback reads back as PRESELECTED_GROUP_IDS.
         */
        fun createIntent(
            context: Context,
            uploadTarget: UploadTarget,
            imageUris: List<Uri>,
            systemTags: List<String>,
            groupIds: List<Group>
        ): Intent {
            return Intent(context, DecorateImagePickerActivity::class.java)
                .putExtra(
                    "UPLOAD_TARGET",
                    uploadTarget
                )
                .putExtra(
                    "DECORATE_IMAGE_URIS",
                    imageUris.asArrayList()
                )
                .putExtra(
                    "CHALLENGE_SYSTEM_TAGS",
                    systemTags.asArrayList()
                )
                .putExtra(
                    "PRESELECTED_GROUP_IDS",
                    groupIds.map { it.id.toString() }.asArrayList()
                )
        }
    }
}
