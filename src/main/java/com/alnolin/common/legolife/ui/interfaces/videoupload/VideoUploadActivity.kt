/*
 * Hosts a three-page video upload flow (take video, add description, share), with
 * VideoUploadViewModel holding the state. The activity observes flowEvent to swap fragments or
 * exit, viewState to update the title, buttons and orientation, and rotateOverlay to show or hide
 * the rotation prompt. System tags from the launch Intent go into the view model in onCreate.
 * Across recreation, onSaveInstanceState writes the video title, description, file path and page
 * ordinal, and onCreate posts them back into the view model. Leaving after a video file exists
 * goes through a confirmation dialog whose confirm action deletes the file and finishes the
 * upload.
 */
package com.alnolin.common.legolife.ui.interfaces.videoupload

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.VideoUploadBinding
import com.alnolin.common.legolife.infrastructure.di.ComponentHolder
import com.alnolin.common.legolife.infrastructure.tracking.AnalyticsTracker
import com.alnolin.common.legolife.ui.dialogs.CustomDialog
import com.alnolin.common.legolife.ui.dialogs.DialogFactory
import com.alnolin.common.legolife.ui.interfaces.BaseActivity
import com.alnolin.common.legolife.ui.interfaces.uploadflow.common.util.ImageFileHelper
import com.alnolin.common.legolife.ui.interfaces.videoupload.VideoUploadViewModel.VideoData
import com.alnolin.common.legolife.ui.interfaces.videoupload.VideoUploadViewModel.VideoFlowPage
import com.alnolin.common.legolife.ui.interfaces.videoupload.VideoUploadViewModel.ViewState
import com.alnolin.common.legolife.ui.util.Event
import com.alnolin.common.legolife.ui.util.extensions.setVisible
import com.alnolin.common.legolife.ui.interfaces.videoupload.adddescription.AddDescriptionFragment
import com.alnolin.common.legolife.ui.interfaces.videoupload.sharevideo.ShareVideoFragment
import com.alnolin.common.legolife.ui.interfaces.videoupload.takevideo.TakeVideoFragment
import java.io.File
import javax.inject.Inject

class VideoUploadActivity : BaseActivity() {

    private lateinit var binding: VideoUploadBinding
    private lateinit var viewModel: VideoUploadViewModel

    /**
     * Filled by the ComponentHolder injection in onCreate; it is used for the record, delete and
     * other action tracking calls.
     */
    @Inject
    lateinit var legoTracking: AnalyticsTracker

    companion object {
        const val SYSTEM_TAGS_EXTRA = "systemTagsExtra"
        fun createIntent(context: Context, systemTags: ArrayList<String>): Intent =
            Intent(context, VideoUploadActivity::class.java).apply {
                putStringArrayListExtra(SYSTEM_TAGS_EXTRA, systemTags)
            }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before legoTracking is used at the end of onCreate and inside the
        // delete listener.
        ComponentHolder.AppComponent.getComponent(this).inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_upload)
        binding.lifecycleOwner = this

        viewModel = ViewModelProviders.of(this).get(VideoUploadViewModel::class.java)
        val systemTags = viewModel.systemTags
        // A missing extra adds nothing, because it falls back to an empty list.
        systemTags.addAll(intent.getStringArrayListExtra(SYSTEM_TAGS_EXTRA) ?: arrayListOf())
        binding.viewModel = viewModel

        // Only a first launch adds TakeVideoFragment; on recreation the fragment manager restores
        // the shown fragment, so only view model state is rebuilt here.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, TakeVideoFragment()).commit()
        } else {
            // Restore state in ViewModel
            val videoData = viewModel.videoData
            // The keys match those written in onSaveInstanceState. postValue delivers the data
            // asynchronously, and a null file path yields a null file.
            videoData.postValue(VideoData(
                savedInstanceState.getString("VideoDataTitle"),
                savedInstanceState.getString("VideoDataDescription"),
                savedInstanceState.getString("VideoDataFilePath")?.let { File(it) }
            ))
            // The saved int is an ordinal into VideoFlowPage.values(). For example,
            // ADD_DESCRIPTION saved as its ordinal maps back to a new AddDescription state, and
            // reordering the enum would change which page a saved index restores.
            val flowState = when (VideoFlowPage.values()[savedInstanceState.getInt("VideoFlowPageIndex")]) {
                VideoFlowPage.TAKE_VIDEO -> VideoFlowState.TakeVideo
                VideoFlowPage.ADD_DESCRIPTION -> VideoFlowState.AddDescription()
                VideoFlowPage.SHARE_VIDEO -> VideoFlowState.ShareVideo
            }
            viewModel.setFlowState(flowState)
        }

        // Event handler for when the state of the flow changes
        viewModel.flowEvent.observe(this, Observer {
            // Only events whose content is non-null reach handleFlowState.
            it?.getContent()?.let { flowState ->
                handleFlowState(flowState)
            }
        })

        // Event handler for when the state of the view changes
        viewModel.viewState.observe(this, Observer {
            it?.let { viewState ->
                updateUi(viewState)
            }
        })
        // Tapping hides the overlay at once and sets rotationRequest to true for the view model to
        // act on.
        binding.rotationOverlayButton.setOnClickListener {
            setRotationOverlay(false)
            viewModel.rotationRequest.value = true
        }
        // The observed Boolean feeds setRotationOverlay directly, with true showing the overlay.
        viewModel.rotateOverlay.observe(this, Observer(this::setRotationOverlay))

        legoTracking.legoTracking.tracker.trackAction("videochallengeupload:record")
    }

    public override fun onResume() {
        super.onResume()

        // A dialog restored under the "exitConfirmation" tag gets its delete listener again, since
        // that listener is attached in code, not by the fragment manager.
        supportFragmentManager.findFragmentByTag("exitConfirmation")?.let {
            withDeleteListener(it as CustomDialog)
        }
    }

    /** Store the state of the flow in a Bundle */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val videoData = viewModel.videoData.value
        if (videoData != null) {
            outState.putString("VideoDataTitle", videoData.title)
            outState.putString("VideoDataDescription", videoData.description)
            outState.putString("VideoDataFilePath", videoData.file?.path)
        }
        // With no page yet, TAKE_VIDEO is assumed, so a valid ordinal is always written.
        val currentFlowPage = viewModel.page.value ?: VideoFlowPage.TAKE_VIDEO
        outState.putInt("VideoFlowPageIndex", currentFlowPage.ordinal)
    }

    public override fun onBackPressed() {
        // super is not called; the view model decides what back means and answers through
        // flowEvent.
        viewModel.goBack()
    }

    // Fragment
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().a().apply {
            // New pages slide in from the right, and popping reverses the direction.
            setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            replace(R.id.fragment_container, fragment)
        }.commit()
    }

    private fun withDeleteListener(dialog: CustomDialog): CustomDialog {
        dialog.setConfirmationDialogListener(object : CustomDialog.ConfirmationDialogListener {
            override fun onConfirm() {
                // Confirming removes the recorded file through ImageFileHelper, tracks the
                // deletion, then ends the flow.
                ImageFileHelper.deleteFile(this@VideoUploadActivity)
                legoTracking.legoTracking.tracker.trackAction("videochallengeupload:deletevideo")
                finishUpload()
            }
        })
        return dialog
    }

    /**
     * Handle any state changes in the flow of the UI
     *
     * @param flowState The new state of the UI flow
     */
    private fun handleFlowState(flowState: VideoFlowState) {
        // Page states swap the shown fragment; TakeVideo has no branch here, so it changes no
        // fragment.
        if (flowState.isPage) {
            when (flowState) {
                is VideoFlowState.AddDescription -> {
                    showFragment(AddDescriptionFragment())
                }
                is VideoFlowState.ShareVideo -> {
                    showFragment(ShareVideoFragment())
                }
            }
        } else {
            if (flowState is VideoFlowState.Exit) {
                // Exit with a recorded file asks for confirmation first; without a file, the
                // upload finishes immediately.
                val isVideoCreated = viewModel.videoData.value?.file != null
                if (isVideoCreated) {
                    // The tag lookup keeps at most one confirmation dialog, and the isFinishing
                    // check skips showing it while the activity is closing.
                    if (!isFinishing && supportFragmentManager.findFragmentByTag("exitConfirmation") == null) {
                        withDeleteListener(DialogFactory.getDiscardCreationDialog(resources))
                            .show(supportFragmentManager, "exitConfirmation")
                    }
                } else {
                    finishUpload()
                }
            } else {
                // Any other non-page state pops one entry off the fragment back stack.
                supportFragmentManager.popBackStack()
            }
        }
        // The handled state is passed back to the view model after the UI has reacted.
        viewModel.setFlowState(flowState)
    }

    /**
     * Update the view state of the UI
     *
     * @param viewState The new state of the UI view
     */
    private fun updateUi(viewState: ViewState) {
        // Update the orientation; tablets keep their current orientation
        if (!resources.getBoolean(R.bool.isRunningOnTablet)) {
            // Phones lock to landscape or portrait as the view state asks; the tablet flag skips
            // this entirely.
            requestedOrientation = if (viewState.isLandscape) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        binding.apply {
            // Update all the view states
            val previousButtonShowNext = if (viewState.showPrevious) 1 else 0
            // Title
            title.text = getString(viewState.titleRes)
            // Previous
            previousButton.apply {
                // Writing displayedChild only when it differs avoids re-setting the same child on
                // every view state update.
                if (previousButtonShowNext != displayedChild) {
                    displayedChild = previousButtonShowNext
                }
            }
            // Next
            nextButton.apply {
                setVisible(viewState.nextVisible)
                // A disabled next button stays visible but drawn at half opacity.
                alpha = if (viewState.nextEnabled) 1F else 0.5F
            }
        }
    }

    private fun setRotationOverlay(visible: Boolean) {
        if (visible) {
            // VISIBLE shows the whole overlay group, and GONE below removes it from layout.
            binding.rotationOverlayGroup.visibility = View.VISIBLE
            binding.rotationAnimation.a()
        } else {
            binding.rotationOverlayGroup.visibility = View.GONE
            binding.rotationAnimation.b()
        }
    }
}
