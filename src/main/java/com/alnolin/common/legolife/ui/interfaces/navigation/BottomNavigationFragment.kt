/*
 * Binds the bottom navigation layout and styles its bar background with rounded top corners. The
 * expandable action button's menu choices become NavigationTabEvents on the activity-scoped
 * NavigationViewModel. Tab views get click listeners carrying tab indices. The selected tab is
 * taken from the host activity's count. The fragment also observes navigationVisible to open or
 * close the action button, so it and the activity talk only through that shared view model.
 */
package com.alnolin.common.legolife.ui.interfaces.navigation

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import navbar.BaseFragment
import app.ui.viewmodel.ContentViewModel
import app.ui.viewmodel.Countable
import app.ui.viewmodel.NavigationAnimationListener
import navbar.TabClickListener
import navbar.TabItemClickListener
import app.sound.SoundEffectPlayer
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.views.ExpandableActionButton
import com.alnolin.common.legolife.ui.views.ExpandableActionButton.MenuItemType
import app.databinding.ActionButtonBinding3 as FragmentNavigationBinding
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import livedata.FunctionObserver
import livedata.ViewModelFactory
import app.ui.getColorCompat

class BottomNavigationFragment : BaseFragment(R.layout.fragment_navigation), NavigationAnimationListener {

    /**
     * Does nothing when the fragment has no view, before the view exists or after it is destroyed.
     */
    override fun onNavigationAnimation(item: NavigationItem.ProfileTabSelected, animation: Animation) {
        if (item == NavigationItem.ProfileTabSelected) {
            view?.findViewById<ImageView>(R.id.profile_button)?.startAnimation(animation)
        }
    }

    sealed class NavigationTabEvent {
        object FeedTabEvent : NavigationTabEvent()
        object SearchTabEvent : NavigationTabEvent()
        object ReelTabEvent : NavigationTabEvent()
        object ProfileTabEvent : NavigationTabEvent()
        object CameraUploadEvent : NavigationTabEvent()
        object GalleryUploadEvent : NavigationTabEvent()
        object PresetBackgroundUploadEvent : NavigationTabEvent()
        object NotificationsTabEvent : NavigationTabEvent()
        object ScanTabEvent : NavigationTabEvent()
    }

    /**
     * The factory lambda runs on first access, so injection must be done before viewModel is first
     * read, or the lateinit factory throws.
     */
    val viewModel: ContentViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Activity scope means this fragment and any other fragment of the same activity get the same
     * NavigationViewModel instance.
     */
    private val navigationViewModel: NavigationViewModel by activityViewModels()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ContentViewModel>

    @Inject
    lateinit var soundService: SoundEffectPlayer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The non-null assertion throws if the view is not a data-binding layout; the view
        // lifecycle owner stops bound LiveData updates when the view is destroyed.
        val binding = DataBindingUtil.bind<FragmentNavigationBinding>(view)!!.apply {
            lifecycleOwner = viewLifecycleOwner
            setModel(this@BottomNavigationFragment.viewModel)

            image1.apply {
                // Only the two top corners are rounded with this size; the bottom corners stay
                // square.
                val cornerSize = resources.getDimensionPixelSize(R.dimen.bottom_navigation_corner_radius).toFloat()
                background = MaterialShapeDrawable().apply {
                    elevation = resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat()
                    fillColor = ColorStateList.valueOf(context.getColorCompat(R.color.white))
                    shapeAppearanceModel = ShapeAppearanceModel.Builder()
                        .setTopLeftCorner(RoundedCornerTreatment())
                        .setTopLeftCornerSize(cornerSize)
                        .setTopRightCorner(RoundedCornerTreatment())
                        .setTopRightCornerSize(cornerSize)
                        .build()
                }
            }

            // A local function so it can be passed as a function reference below; each of the four
            // menu types becomes an upload or scan event.
            fun onActionClick(type: ExpandableActionButton.MenuItemType) {
                when (type) {
                    MenuItemType.CAMERA -> navigationViewModel.navigate(NavigationTabEvent.CameraUploadEvent)
                    MenuItemType.GALLERY -> navigationViewModel.navigate(NavigationTabEvent.GalleryUploadEvent)
                    MenuItemType.PRESET_BACKGROUND -> navigationViewModel.navigate(NavigationTabEvent.PresetBackgroundUploadEvent)
                    MenuItemType.SCAN -> navigationViewModel.navigate(NavigationTabEvent.ScanTabEvent)
                }
            }

            actionButton.setOnActionListener(::onActionClick)

            // image2 and image6 both target tab 0 but use different listener classes; image7 and
            // image5 target tab 1, and image4 targets tab 2.
            image2.setOnClickListener(TabClickListener(this@BottomNavigationFragment, DEFAULT_TAB_INDEX))
            image6.setOnClickListener(TabItemClickListener(this@BottomNavigationFragment, DEFAULT_TAB_INDEX))

            image7.setOnClickListener(TabClickListener(this@BottomNavigationFragment, 1))
            image5.setOnClickListener(TabItemClickListener(this@BottomNavigationFragment, 1))

            image4.setOnClickListener(TabClickListener(this@BottomNavigationFragment, 2))

            (activity as? Countable)?.count?.let { selectedTab ->
                image2.isSelected = selectedTab == 1
                // The count is matched from 1, for example a count of 3 selects only image5 and a
                // count of 0 or above 5 selects none. Selection is left untouched when the
                // activity is not Countable or the count is null.
                image7.isSelected = selectedTab == 2
                image5.isSelected = selectedTab == 3
                image4.isSelected = selectedTab == 4
                image6.isSelected = selectedTab == 5
            }

            actionButton.setSoundService(soundService)
        }
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so the binding captured below is never touched afterwards.
        val viewLifecycleOwner = viewLifecycleOwner
        navigationViewModel.navigationVisible.observe(viewLifecycleOwner, FunctionObserver { event ->
            event?.getContentIfNotHandled()?.let { visible ->
                if (visible && !binding.actionButton.isOpen) {
                    // Opens through the inner button's own click handling rather than by setting
                    // state directly.
                    binding.actionButton.binding.actionButton.performClick()
                } else if (!visible && binding.actionButton.isSelected) {
                    // Closing is done by hand: cancel each menu item's animation, rotate the icon
                    // back, then clear isOpen.
                    binding.actionButton.apply {
                        isSelected = false
                        for (item in menuItems) {
                            ExpandableActionButton.cancelItemAnimations(item)
                        }
                        rotateIcon(this.binding.buttonIcon)
                        isOpen = false
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Used for image2 and image6, which both lead to the first tab.
         */
        private const val DEFAULT_TAB_INDEX = 0
    }
}
