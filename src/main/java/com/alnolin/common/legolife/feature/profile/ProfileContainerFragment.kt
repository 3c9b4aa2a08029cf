/*
 * Chooses which profile screen fills this container. The factory builds ProfileContainerViewModel
 * from the "user_content" argument plus the injected repository and session store. Each
 * ProfileState event the view model emits then replaces the child in R.id.profile_container with
 * the own-profile, other-user or ValneZa screen. The requested page travels in "profilePageExtra"
 * as a ProfileDestination ordinal, written by newInstance and read back through pageIndex, then
 * translated into each child's own page enum before being passed on.
 */
package com.alnolin.common.legolife.feature.profile

import app.detail.adapter.FeedContent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alnolin.common.legolife.R
import app.databinding.ProfileContainerBinding
import app.profile.friends.OtherUserProfileFragment
import header.ProfileHeaderFragment
import javax.inject.Inject
import javax.inject.Provider
import livedata.ConsumableEvent
import livedata.FunctionObserver
import app.valneza.ValneZaFragment
import app.profile.OwnProfileFragment

/**
 * A wrapper fragment which contains one of [OwnProfileFragment], [OtherUserProfileFragment] or
 * [ValneZaFragment] depending on profile being shown.
 */
class ProfileContainerFragment : ProfileHeaderFragment() {

    /**
     * Held as a Provider so get() runs only inside the view model factory, after injection has
     * filled this field.
     */
    @Inject lateinit var viewModelFactoryProvider: Provider<ProfileViewModelFactories>

    /**
     * factoryProducer runs on the first access of viewModel, so arguments and the injected
     * provider must both be set by then; a missing "user_content" reaches the factory as null.
     */
    private val viewModel: ProfileContainerViewModel by
        viewModels(
            factoryProducer = {
                val viewModelFactories = viewModelFactoryProvider.get()
                ProfileViewModelFactories.ProfileViewModelFactory(
                    arguments?.getParcelable("user_content"),
                    viewModelFactories.profileRepository,
                    viewModelFactories.sessionStore,
                )
            }
        )

    // Page requested through the arguments, the first page when there are none.
    private val pageIndex: ProfileDestination
        get() =
            arguments?.let { ProfileDestination.entries[it.getInt("profilePageExtra", 0)] }
                ?: ProfileDestination.entries.first()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ProfileContainerBinding.bind(view)
        // Ties the layout's LiveData bindings to the view lifecycle so they stop updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.profileItem = viewModel

        // Observing with viewLifecycleOwner removes this observer with the view, so a recreated
        // view does not end up with two observers.
        viewModel.profileState.observe(
            viewLifecycleOwner,
            FunctionObserver {
                    profileState: ConsumableEvent<ProfileContainerViewModel.ProfileState>? ->
                    val contentIfNotHandled =
                        profileState?.getContentIfNotHandled() ?: return@FunctionObserver

                    // One transaction per handled state; replace drops whatever child sits in the
                    // container and tags the new one with its class simple name.
                    childFragmentManager.beginTransaction().apply {
                        when (contentIfNotHandled) {
                            is ProfileContainerViewModel.ProfileState.Empty -> {
                                // Example: with "profilePageExtra" 0, pageIndex is the first
                                // destination, and the ordinal of its mapped page is what the
                                // child receives.
                                val pageViewPage = pageIndex.mapToProfilePageView()
                                // True when the host activity's fragment back stack holds at least
                                // one entry, false at zero; it is handed to the child as
                                // "shouldShowUpButton".
                                val clearBackStack =
                                    requireActivity()
                                        .supportFragmentManager
                                        .backStackEntryCount >= 1
                                replace(
                                    R.id.profile_container,
                                    OwnProfileFragment().apply {
                                        arguments =
                                            Bundle().apply {
                                                putInt(
                                                    "ownProfilePageExtra",
                                                    pageViewPage.ordinal,
                                                )
                                                putBoolean(
                                                    "shouldShowUpButton",
                                                    clearBackStack,
                                                )
                                            }
                                    },
                                    OwnProfileFragment::class.java.simpleName,
                                )
                            }
                            is ProfileContainerViewModel.ProfileState.OtherUsersProfile -> {
                                // Uses the other-user mapping, not mapToProfilePageView, so the
                                // stored ordinal belongs to a different enum than in the Empty
                                // branch.
                                val pageViewPage = pageIndex.toOtherUserProfilePageView()
                                replace(
                                    R.id.profile_container,
                                    OtherUserProfileFragment().apply {
                                        arguments =
                                            Bundle().apply {
                                                putParcelable(
                                                    "user_content",
                                                    contentIfNotHandled.userContent,
                                                )
                                                putInt(
                                                    "otherUserProfilePageExtra",
                                                    pageViewPage.ordinal,
                                                )
                                            }
                                    },
                                    OtherUserProfileFragment::class.java.simpleName,
                                )
                            }
                            is ProfileContainerViewModel.ProfileState.ValneZa -> {
                                // This screen receives only the user content; no page index is
                                // passed.
                                replace(
                                    R.id.profile_container,
                                    ValneZaFragment().apply {
                                        arguments =
                                            Bundle().apply {
                                                putParcelable(
                                                    "user_content",
                                                    contentIfNotHandled.userContent,
                                                )
                                            }
                                    },
                                    ValneZaFragment::class.java.simpleName,
                                )
                            }
                        }
                    }
                        .commit()
                }
        )
    }

    /**
     * Both fields start at 0 and, living in an object, are shared by every instance in the process
     * and exposed to Java as plain static fields.
     */
    object PageIndexes {
        @JvmField var firstIndex = 0
        @JvmField var secondIndex = 0
    }

    companion object Factory {
        /**
         * Example: newInstance(profilePage = ProfileDestination.entries[1]) stores ordinal 1,
         * which pageIndex reads back as that same entry; with no arguments the user content is
         * stored as null and the page as 0.
         */
        fun newInstance(
            userContent: FeedContent.UserContent? = null,
            profilePage: ProfileDestination? = null,
        ) =
            ProfileContainerFragment().apply {
                arguments =
                    Bundle()
                        .apply {
                            putParcelable("user_content", userContent)
                            putInt(
                                "profilePageExtra",
                                profilePage?.ordinal ?: 0,
                            )
                        }
            }
    }
}
