package trackinglog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.a_2
import androidx.fragment.app.p_2
import app.camera.DispatchClickListener
import app.databinding.FragmentTrackingLogBinding
import app.dialog.ClickDispatcher
import app.trackinglog.ui.TrackingLogDetailsFragment
import com.alnolin.common.legolife.R
import ui.decor.GridTopSpacingDecoration

class TrackingLogFragment: p_2() {
    override fun J(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ViewDataBinding.M(inflater, R.layout.fragment_tracking_log, container, false, null) as FragmentTrackingLogBinding

        // Top spacing comes from the activity vertical margin dimension.
        val decoration = GridTopSpacingDecoration(w().getDimensionPixelSize(R.dimen.activity_vertical_margin))
        binding.list.g(decoration)

        // The adapter gets the store's own list, not a copy.
        binding.list.setAdapter(TrackingLogAdapter(TrackingLogStore.entries.value, onEntryClick = {
                entry -> DEFAULT_INDEX
            q()?.supportFragmentManager?.let { fm ->
                a_2(fm).apply {
                    // The details fragment replaces whatever is in the tracking log root layout.
                    f(R.id.trackinglog_root_layout, TrackingLogDetailsFragment().apply {
                        h0(Bundle().apply {
                            // The entry is stored under "trackingEntry", and the reader must use
                            // the same key.
                            putSerializable("trackingEntry", entry)
                        })
                    }, null)
                    c(null)
                }.i()
            }
        }))

        binding.startImage.setOnClickListener(DispatchClickListener(5, binding))

        binding.middleImage.setOnClickListener(ClickDispatcher(4, binding))

        binding.endImage.setOnClickListener(DispatchClickListener(6, this))



        return binding.e
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
