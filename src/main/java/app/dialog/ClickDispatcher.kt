/*
 * Routes one view click to one of many screens, views, bindings or adapters, chosen by the integer
 * action fixed at construction. onClick switches on action, casts target to the type that branch
 * expects, and then calls into it. Depending on the branch it finishes or backs out of an
 * activity, launches another activity, clears or logs a list, advances a pager or toggles a
 * slideshow. The dispatcher keeps no state beyond its two constructor values, so one instance runs
 * the same branch on every click.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import start.AvailableBrowserCallback
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.camera.CameraUploadAdapter
import com.alnolin.common.legolife.feature.upload.order.DecorateOrderFragment
import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerActivity
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationActivity
import com.alnolin.common.legolife.infrastructure.configuration.FeedConfigurationActivity
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementActivity
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyReminderView
import com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct.CodeOfConductSigningView
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.forceupdate.ForceUpdateActivity
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment
import com.alnolin.common.legolife.ui.interfaces.onboarding.ThumbsUpHandler
import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.OldTutorialDetailActivity
import com.alnolin.common.legolife.ui.interfaces.profile.badges.detail.BadgeDetailActivity
import com.alnolin.common.legolife.ui.interfaces.profile.sets.brickcounterdetail.BrickCounterDetailActivity
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity
import com.alnolin.common.legolife.ui.interfaces.startscreen.StartScreenActivity
import com.alnolin.common.legolife.ui.views.SlideShowView
import com.alnolin.sdk.parentalcore.ParentalGateActivity
import com.alnolin.unity.feature.UploadFromUnityActivity
import app.databinding.ImageListBinding2
import app.databinding.KeyboardInputBinding
import app.databinding.OnboardingPagerBinding
import kotlinx.coroutines.launch
import app.onboarding.todo.TodoListViewHolder
import app.trackinglog.ui.TrackingLogDetailsFragment
import trackinglog.TrackingLogAdapter
import trackinglog.TrackingLogFragment

/**
 * Each action code picks one branch, and target must be the type that branch casts it to, or the
 * click throws ClassCastException. Any code outside 0 to 25 falls to the last branch.
 */
class ClickDispatcher(
    val action: Int,
    val target: Any?
) : View.OnClickListener {

    /**
     * The view argument may be null and is read only in the fallback branch, which hands it to
     * UploadFromUnityActivity.handleClick.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val dialog = target as LifeDialogFragment
                // The close callback runs while the dialog is still shown; dismiss comes after it.
                dialog.onCloseAction()
                dialog.dismiss()
            }
            1 -> {
                val holder = target as CameraUploadAdapter.ViewHolder.ShutterHolder
                holder.clickListener()
            }
            2 -> {
                val fragment = target as DecorateOrderFragment
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch works only on an attached fragment.
                val context = fragment.requireContext()
                val intent = Intent(context, TextDecorationActivity::class.java)
                // The result comes back through the callback registered with this launcher; null
                // passes no launch options.
                fragment.textDecorationLauncher.launch(intent, null)
            }
            3 -> (target as StickerPickerActivity).finish()
            4 -> (target as FeedConfigurationActivity).finish()
            5 -> {
                val binding = target as ImageListBinding2
                val adapter = binding.list.adapter as TrackingLogAdapter
                val entries = adapter.entries
                // The count is taken before clear, because the list reports zero afterwards; with
                // 12 entries the adapter is told that rows 0 to 11 were removed.
                val size = entries.size
                entries.clear()
                adapter.notifyItemRangeRemoved(0, size)
            }
            // Closes the whole hosting activity, not only the fragment; requireActivity throws if
            // the fragment is detached.
            6 -> (target as TrackingLogFragment).requireActivity().finish()
            7 -> {
                val activity = target as AchievementActivity
                // The result is set before finish so that the launching screen receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            8 -> {
                val reminderView = target as ChildSafetyReminderView
                reminderView.hideBubble()
                // The bubble is hidden first, then the view's own stored listener runs.
                reminderView.onClickListener()
            }
            9 -> {
                val signingView = target as CodeOfConductSigningView
                val drawingView = signingView.binding.drawingView
                // Clearing the path and invalidating redraws an empty signature, and
                // notifyDrawState(false) reports that nothing is drawn.
                drawingView.path.reset()
                drawingView.invalidate()
                signingView.notifyDrawState(false)
            }
            10 -> {
                val activity = target as CommentingActivity
                // popBackStackImmediate returns true when it popped an entry, so the activity
                // closes only when the back stack is empty; with one entry, the first click pops
                // it and the second finishes.
                if (!activity.supportFragmentManager.popBackStackImmediate()) {
                    activity.finish()
                }
            }
            11 -> {
                val activity = target as ForceUpdateActivity
                try {
                    activity.legoTracking.messageHandler.trackAction("forceupgrade:click")
                    // fails when the view model has not been set
                    activity.viewModel
                    val packageName = activity.packageName
                    // The store address is the configured value followed directly by the package
                    // name, with no separator added here.
                    val uri = Uri.parse(activity.appConfiguration.getValue("playstoreurlstring") + packageName)
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    activity.finish()
                    Process.killProcess(Process.myPid())
                }
            }
            12 -> (target as KeyboardAwareInputView).onSendClicked()
            13 -> Unit // click is consumed without any action
            14 -> {
                val holder = target as TodoListViewHolder
                val binding = holder.binding
                binding.btnThumbsdown.setImageResource(R.drawable.ic_ll_reactions_thumbsdown_on)
                holder.animateReaction(binding.btnThumbsdown, ThumbsUpHandler(holder))
                // The thumbs-down icon switches to its on image and animates, while thumbs-up
                // fades to fully transparent over 400 ms.
                binding.btnThumbsup.animate().alpha(0.0f).setDuration(400L).start()
            }
            15 -> (target as OldTutorialDetailActivity).finish()
            // Going through the back dispatcher lets registered back callbacks run before the
            // default back handling.
            16 -> (target as BadgeDetailActivity).onBackPressedDispatcher.onBackPressed()
            17 -> (target as BrickCounterDetailActivity).onBackPressedDispatcher.onBackPressed()
            18 -> {
                val viewModel = (target as ReportActivity).viewModel
                // submitReport runs in the view model's scope, so the click returns at once and
                // the work is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch { viewModel.submitReport() }
            }
            19 -> {
                val viewPager = (target as OnboardingPagerBinding).pager
                // Moves one page forward; nothing here compares the new index with the page count.
                viewPager.currentItem = viewPager.currentItem + 1
            }
            20 -> {
                val activity = target as StartScreenActivity
                activity.soundService.playClickSound()
                // The click sound plays first, then the browser check runs with a callback that
                // holds this activity.
                activity.handleAvailableBrowser(AvailableBrowserCallback(activity))
            }
            21 -> {
                val slideShow = target as SlideShowView
                // A stopped show starts running slides in the view's scope, a playing one stops,
                // and any other state ignores the click.
                when (slideShow.state) {
                    SlideShowView.State.STOPPED -> slideShow.scope.launch { slideShow.runSlides(false) }
                    SlideShowView.State.PLAYING -> slideShow.stop()
                    else -> Unit
                }
            }
            22 -> (target as ParentalGateActivity).finish()
            23 -> {
                val fragment = target as KeyboardFragment
                // The !! throws NullPointerException if the fragment's root view has no
                // KeyboardInputBinding attached.
                val binding = DataBindingUtil.getBinding<KeyboardInputBinding>(fragment.requireView())!!
                // A tap on the input slides the category bars back out of its way; with the bars
                // already hidden it does nothing.
                if (!fragment.keyboardHidden) {
                    fragment.animateBarsOut(binding)
                }
            }
            // Backs out through the hosting activity's dispatcher, so its registered back
            // callbacks get the event.
            24 -> (target as TrackingLogDetailsFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            25 -> {
                val adapter = (target as ImageListBinding2).list.adapter as TrackingLogAdapter
                // Writes the log to logcat, oldest entry first, one line per entry.
                for (entry in adapter.entries) {
                    // Each line holds the entry's formatted timestamp, type, key and tracking,
                    // separated by single spaces and logged at debug level under the TrackingLog
                    // tag.
                    Log.d("TrackingLog", "${entry.dateFormat.format(entry.timestamp)} ${entry.type} ${entry.key} ${entry.tracking}")
                }
            }
            else -> (target as UploadFromUnityActivity).handleClick(view)
        }
    }

}
