/*
 * Shows the tracking log as a list and opens an entry's details on tap. The view is inflated
 * through data binding, and the list gets top spacing plus an adapter over TrackingLogStore's
 * shared list. Three images get click dispatchers.
 */
package trackinglog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ImageListBinding2 as FragmentTrackingLogBinding
import app.dialog.ClickDispatcher as DispatchClickListener
import app.dialog.ClickDispatcher
import app.trackinglog.ui.TrackingLogDetailsFragment
import com.alnolin.common.legolife.R
import ui.decor.GridTopSpacingDecoration

class TrackingLogFragment: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentTrackingLogBinding>(inflater, R.layout.fragment_tracking_log, container, false)

        val decoration = GridTopSpacingDecoration(resources.getDimensionPixelSize(R.dimen.activity_vertical_margin))
        binding.list.addItemDecoration(decoration)

        // Reading value creates the store's list on first use. The adapter then holds that same
        // list, not a copy.
        binding.list.setAdapter(TrackingLogAdapter(TrackingLogStore.entries.value, onEntryClick = {
                entry -> DEFAULT_INDEX
            activity?.supportFragmentManager?.let { fm ->
                fm.beginTransaction().apply {
                    // Puts the details fragment into trackinglog_root_layout, passing the tapped
                    // entry as a Serializable argument under trackingEntry. The details fragment
                    // reads that key.
                    replace(R.id.trackinglog_root_layout, TrackingLogDetailsFragment().apply {
                        arguments = (Bundle().apply {
                            putSerializable("trackingEntry", entry)
                        })
                    }, null)
                    // Adding to the back stack lets Back return to the list. If the fragment has
                    // no activity, nothing happens on tap.
                    addToBackStack(null)
                }.commit()
            }
        }))

        binding.startImage.setOnClickListener(DispatchClickListener(5, binding))

        binding.middleImage.setOnClickListener(ClickDispatcher(25, binding))

        binding.endImage.setOnClickListener(DispatchClickListener(6, this))



        return binding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
