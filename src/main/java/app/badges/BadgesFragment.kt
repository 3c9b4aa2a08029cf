package app.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.profile.OwnProfileViewModel
import com.alnolin.common.legolife.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The badges tab of the signed-in user's own profile: the badges list of
 * [ProfileOthersBadgesFragment] for the signed-in user, added as a child once the user is known.
 */
class BadgesFragment : Fragment() {

    /**
     * Scoped to the own profile fragment that hosts the pager, so this is its instance.
     */
    private val profileViewModel: OwnProfileViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A child restored by the fragment manager is kept.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        viewLifecycleOwner.lifecycleScope.launch {
            val user = profileViewModel.getUserFlow.getUserFlow().first()
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ProfileOthersBadgesFragment.newInstance(user.uuid, clickable = true))
                .commit()
        }
    }
}
