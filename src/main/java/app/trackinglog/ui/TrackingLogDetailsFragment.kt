/*
 * Displays one tracking log entry, read from the fragment arguments, in a data-bound layout whose
 * list shows the entry's tracking map row by row. The entry must be stored under "trackingEntry"
 * before the view is created, and the hero image's clicks go to a dispatcher.
 */
package app.trackinglog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ClickDispatcher as DispatchClickListener
import app.databinding.CommentListBinding2
import trackinglog.TrackingLogEntry

class TrackingLogDetailsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mainBinding = CommentListBinding2.inflate(
            inflater,
            container,
            false
        )

        // The unchecked cast throws if the argument is missing or of another type, so callers must
        // supply it.
        val trackingEntry = arguments?.getSerializable(
            "trackingEntry"
        ) as TrackingLogEntry

        mainBinding.shelfState = trackingEntry

        // Set the adapter
        mainBinding.relatedList.apply {
            layoutManager = LinearLayoutManager(context)
            val details = trackingEntry.tracking
            mainBinding.relatedList.adapter = TrackingLogAdapter(details)
        }

        // DispatchClickListener gets 24 and this fragment; the number selects its behaviour.
        mainBinding.heroImage.setOnClickListener(DispatchClickListener(24, this))

        return mainBinding.root
    }

    companion object {
        private const val ZERO: Int = 0
    }
}
