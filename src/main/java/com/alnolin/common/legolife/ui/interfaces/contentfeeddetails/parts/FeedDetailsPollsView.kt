/*
 * A frame layout, built only in code from a FeedDetails, that shows the poll answers in a grid
 * that does not scroll, plus a brick loader and an error dialog. When the item has no poll the
 * grid is hidden and never gets the adapter or layout manager. Answer events reach the listener
 * through the public adapter. The host toggles the loader and shows the dialog, whose confirm runs
 * the callback it was given.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.alnolin.common.legolife.FeedDetailsPollsBinding
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog
import com.alnolin.common.legolife.ui.dialogs.DialogFactory
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.PollAnswerListener
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.PollAnswersAdapter
import com.alnolin.sdk.contentfeed.model.FeedDetails

@SuppressLint("ViewConstructor")
class FeedDetailsPollsView(context: Context, pollItem: FeedDetails) :
    FrameLayout(context) {

    /**
     * Created even when there is no poll, so setting a listener always works, though no grid shows
     * it then.
     */
    val pollAnswersAdapter = PollAnswersAdapter()
    private lateinit var binding: FeedDetailsPollsBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.view_feed_details_polls, this, true)
        if (pollItem.poll != null) {
            binding.pollsGridView.adapter = pollAnswersAdapter
            // The span count comes from a bool resource: 2 columns on tablets, 1 otherwise.
            binding.pollsGridView.layoutManager = CustomGridLayoutManager(
                context,
                if (context.resources.getBoolean(R.bool.isRunningOnTablet)) 2 else 1
            )
        } else {
            binding.pollsGridView.visibility = View.GONE
        }
    }

    fun setOnPollAnseredListener(onPollAnsweredListener: PollAnswerListener) {
        pollAnswersAdapter.setOnPollAnsweredListener(onPollAnsweredListener)
    }

    fun setBrickLoaderVisibility(isVisible: Boolean) {
        binding.pollsBrickLoader.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun showDialog(supportFragmentManager: FragmentManager, onConfirm: (() -> Unit)?) {
        // A null onConfirm makes confirming a no-op in the callback.
        val dialog = DialogFactory.createErrorDialog(resources).setListener(DialogCallback(onConfirm))
        dialog.show(supportFragmentManager)
    }

    private class DialogCallback(private val callback: (() -> Unit)?) : ConfirmDialog.ConfirmationDialogListener() {
        override fun onConfirm() {
            callback?.invoke()
        }

        override fun onCancel() {
            // do nothing
        }
    }

    /**
     * Returning false from canScrollVertically stops the grid from scrolling vertically by itself,
     * so any scrolling must come from its parent.
     */
    inner class CustomGridLayoutManager(
        context: Context,
        spanCount: Int
    ) : GridLayoutManager(context, spanCount) {

        override fun canScrollVertically(): Boolean {
            return false
        }
    }
}
