/*
 * Shows another user's profile header. It binds the header layout to an image loader and a
 * friendship view model, styles the app bar, divider and toolbar, and wires four friendship
 * buttons to view model requests and analytics events. The view model is built lazily from a
 * provider of repositories plus the user content read from the fragment arguments, which must hold
 * a parcelable under "user_content". A promotions child fragment is added once with that same
 * content, and one-shot outcome events from the view model open network or general error dialogs.
 */
package app.valneza

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment.PageIndexes
import com.alnolin.common.legolife.feature.shared.LifecycleEventDispatcher
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel
import app.comments.viewmodel.AddCommentViewModel
import analytics.AnalyticsTracker
import app.profile.friends.setAcceptClickListener
import app.profile.friends.setDeclineClickListener
import app.profile.friends.setSendRequestClickListener
import app.profile.friends.setUnfriendClickListener
import feed.ui.MissingExtraArgumentException
import app.databinding.ProfileHeaderBinding5 as ProfileHeaderBinding
import app.detail.adapter.FeedContent
import app.dialog.DialogFactory
import app.groupdetail.AppBarOffsetChangedListener
import app.imageloading.ImageLoader
import app.npc.di.NpcPromotionsFragment
import profile.header.NpcToolbarHeightPreDrawListener
import util.AppUtils
import livedata.FunctionObserver as EventObserver
import javax.inject.Provider
import livedata.ViewModelFactory
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath

class ValneZaFragment : ValneZaFragmentBase() {

	lateinit var viewModelFactoryProvider: Provider<ValneZaViewModelProvider>

	lateinit var activityViewModelFactory: ViewModelFactory<AddCommentViewModel>

	lateinit var imageLoader: ImageLoader

	lateinit var analyticsTracker: AnalyticsTracker

	/**
	 * Built on first access; readUserContent throws if the arguments lack the content, so
	 * viewModel must not be read before arguments are set.
	 */
	val viewModel: ValneZaViewModel by viewModels {
		val factory = viewModelFactoryProvider.get()
		ValneZaViewModelProvider.ValneZaViewModelFactory(
			readUserContent(arguments),
			factory.authRepository,
			factory.profileRepository,
			factory.messageRepository,
			factory.sessionStore,
			factory.productRepository,
			factory.priceRepository,
			factory.stockRepository,
			factory.promotionRepository,
			factory.npcRepository
		)
	}

	val activityViewModel: AddCommentViewModel by activityViewModels {
		activityViewModelFactory
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val binding = ProfileHeaderBinding.bind(view)
		binding.lifecycleOwner = viewLifecycleOwner
		binding.profile = imageLoader
		binding.friendship = viewModel

		binding.iconFour.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

		// appBar, divider and toolbar are nullable in the binding, so each of these blocks is
		// skipped when its view is null.
		binding.appBar?.apply {
			addOnOffsetChangedListener(AppBarOffsetChangedListener(1, this@ValneZaFragment))
			outlineProvider = null
		}

		binding.divider?.apply {
			background = MaterialShapeDrawable().apply {
				setFillColor(
					ColorStateList.valueOf(
						Color.parseColor(readUserContent(arguments).profileColor.accentLight)
					)
				)
				setElevation(resources.getDimensionPixelSize(R.dimen.content_elevation).toFloat())
				setShapeAppearanceModel(
					ShapeAppearanceModel.Builder().apply {
							// The custom top-left corner and top edge share one margin dimension;
							// the other corners and edges keep the builder defaults.
							setTopLeftCorner(
								ProfileFilterCornerTreatment(
									resources.getDimensionPixelSize(R.dimen.profile_filter_shape_margin)
										.toFloat()
								)
							)
							setTopEdge(ProfileEdgeTreatment(
								resources.getDimensionPixelSize(R.dimen.profile_filter_shape_margin)
									.toFloat()
							))
						}.build()
				)
			}
		}

		binding.toolbar?.apply {
			// A stored toolbarHeight of 0 is treated as not yet known, so a pre-draw listener is
			// attached; otherwise the stored height is applied directly.
			if (PageIndexes.toolbarHeight == 0) {
				viewTreeObserver.addOnPreDrawListener(
					NpcToolbarHeightPreDrawListener(this)
				)
			} else {
				layoutParams.height = PageIndexes.toolbarHeight
			}
		}

		binding.friendshipState.apply {
			setUnfriendClickListener {
				val profileName = viewModel.bannerUri.value?.uri
				val name = viewModel.displayName.value.orEmpty()
				val accentDark = Color.parseColor(viewModel.profileColor.value?.accentDark)

				// The confirm dialog needs both a banner uri and a non-empty display name; without
				// them no dialog appears, yet the tracking call at the end of this listener still
				// runs.
				if (profileName != null && name.isNotEmpty()) {
					AppUtils.showDialog(
						DialogFactory.createUnfriendDialog(
							resources,
							profileName,
							name,
							accentDark
						).apply {
							// The unfriend request is sent only when the dialog's confirm button
							// fires, not on the first click.
							onBottomAction = {
								viewModel.apply {
									// Each listener stores its action in requestError before
									// starting the matching request, then tracks the event through
									// both the view model's tracker and analyticsTracker.
									requestError.value = FriendshipStateViewModel.Action.Unfriend
									sendUnFriendRequest()
									tracking.track("friends.sendunfriend", null)
								}
							}
						},
						requireActivity().supportFragmentManager
					)
				}

				analyticsTracker.track("friends.sendunfriend", null)
			}
			setAcceptClickListener {
				viewModel.apply {
					requestError.value = FriendshipStateViewModel.Action.Accept
					acceptFriendRequest()
					tracking.track("friends.acceptrequest", null)
				}

				analyticsTracker.track("friends.acceptrequest", null)
			}
			setDeclineClickListener {
				viewModel.apply {
					requestError.value = FriendshipStateViewModel.Action.Decline
					declineFriendRequest()
					tracking.track("friends.rejectrequest", null)
				}

				analyticsTracker.track("friends.rejectrequest", null)
			}
			setSendRequestClickListener {
				viewModel.apply {
					requestError.value = FriendshipStateViewModel.Action.SendRequest
					sendFriendRequest()
					tracking.track("friends.sendrequest", null)
				}

				analyticsTracker.track("friends.sendrequest", null)
			}
		}

		LifecycleEventDispatcher(
			viewLifecycleOwner,
			onResume = {
				analyticsTracker.screenTracking().trackScreen("other_profile:uploads")
			}
		)

		// The tag lookup keeps the promotions fragment from being added a second time when the
		// view is created again while the child fragment manager still holds it.
		if (childFragmentManager.findFragmentByTag(NpcPromotionsFragment::class.java.simpleName) == null) childFragmentManager.commit {
			val npcContent = readUserContent(this@ValneZaFragment.arguments)
			add(
				R.id.npc_albums,
				NpcPromotionsFragment().apply {
					arguments = Bundle().apply {
						// The content read from "user_content" is passed on under the key "npcId".
						putParcelable("npcId", npcContent)
					}
				},
				NpcPromotionsFragment::class.java.simpleName
			)
		}

		// getContentIfNotHandled yields each outcome once, so a redelivered event does not reopen
		// a dialog; the null branch covers an outcome already handled or absent.
		viewModel.result.observe(viewLifecycleOwner, EventObserver { outcome ->
			when (outcome?.getContentIfNotHandled()) {
				is ValneZaViewModel.Outcome.NetworkError -> {
					AppUtils.showDialog(
						DialogFactory.createNoConnectionDialog(
							resources
						),
						parentFragmentManager
					)
				}
				is ValneZaViewModel.Outcome.GeneralError -> {
					AppUtils.showDialog(
						DialogFactory.createErrorDialog(
							resources
						),
						parentFragmentManager
					)
				}
				null -> {}
			}
		})
	}

	class ProfileFilterCornerTreatment(
		private val cornerRadius: Float
	) : CornerTreatment() {

		/**
		 * With interpolation 1 and sizePercent 12, offset is 12: the path starts at (0, 12) and
		 * the arc box spans x 0 to 24 and y cornerRadius to 24 + cornerRadius, a quarter circle
		 * starting at 180 degrees.
		 */
		override fun getCornerPath(sizePercent: Float, interpolation: Float, shapePath: ShapePath) {
			val offset = (interpolation * sizePercent)
			val angle = 180 - 90f

			shapePath.reset(0f, offset, 180f, angle)

			shapePath.addArc(0f, cornerRadius, 2 * offset, 2 * offset + cornerRadius, 180f, 90f)

		}
	}

	class ProfileEdgeTreatment(
		private val edgeSize: Float
	) : EdgeTreatment() {

		/**
		 * Ignores edgeStart and edgeFinal: starts at (0, edgeSize), lines to that same point, then
		 * draws straight to (path, 0), so the edge slants from y = edgeSize to y = 0 across a
		 * length of path.
		 */
		override fun getEdgePath(path: Float, edgeStart: Float, edgeFinal: Float, shapePath: ShapePath) {

			shapePath.reset(0f, edgeSize)
			shapePath.lineTo(0f, edgeSize)

			shapePath.lineTo(
				path,
				0f
			)
		}
	}

	companion object {
		/**
		 * Throws MissingExtraArgumentException when the bundle is null or has no parcelable under
		 * "user_content"; called for the view model, the divider colour and the child fragment's
		 * arguments.
		 */
		fun readUserContent(bundle: Bundle?): FeedContent.NpcContent {
			return bundle?.getParcelable<FeedContent.NpcContent>("user_content")
				?: throw MissingExtraArgumentException("user_content")
		}
	}

}
