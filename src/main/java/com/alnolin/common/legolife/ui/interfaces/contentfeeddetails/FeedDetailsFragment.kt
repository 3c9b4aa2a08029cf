/*
 * Shows the details screen for one feed item, which reaches the view model's feedItem live data in
 * one of four ways: loaded by id, loaded from a local album index, restored from the saved bundle,
 * or built locally from a video challenge entry passed in the arguments. The feedItem observer
 * picks a fixed sequence of part views for the item's type, and for challenges its challenge type,
 * and appends each one through addPart. addPart wires each part's listeners back to handlers in
 * this class, which drive comments, reports, deletion, polls, challenge join and completion,
 * uploads and store links, many of them behind actionGate or a connectivity check. Part view
 * references are kept so that onAccountChanged and the upload callbacks can update them later.
 * stateSaved suppresses error dialogs from the time e(bundle) runs until y() runs again.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.g.a.k
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.infrastructure.account.AccountLinkStatus
import com.alnolin.common.legolife.infrastructure.di.Injector
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader
import com.alnolin.common.legolife.infrastructure.services.AvatarService
import com.alnolin.common.legolife.infrastructure.services.survey.ServiceRegistry
import com.alnolin.common.legolife.infrastructure.tracking.TrackingManager
import com.alnolin.common.legolife.infrastructure.utils.ActionGate
import com.alnolin.common.legolife.infrastructure.utils.Analytics
import com.alnolin.common.legolife.infrastructure.utils.ConnectivityChecker
import com.alnolin.common.legolife.infrastructure.utils.LocalPreferencesManager
import com.alnolin.common.legolife.models.ActionType
import com.alnolin.common.legolife.models.ChallengeState
import com.alnolin.common.legolife.models.Statistics
import com.alnolin.common.legolife.ui.animations.BrickLoadingAnimationView
import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog
import com.alnolin.common.legolife.ui.dialogs.DialogFactory
import com.alnolin.common.legolife.ui.dialogs.ErrorDialog
import com.alnolin.common.legolife.ui.dialogs.TermsRequiredDialog
import com.alnolin.common.legolife.ui.dialogs.type.DialogType
import com.alnolin.common.legolife.ui.interfaces.BaseActivity
import com.alnolin.common.legolife.ui.interfaces.BaseFragment
import com.alnolin.common.legolife.ui.interfaces.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.ReportActivity
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementTrigger
import com.alnolin.common.legolife.ui.interfaces.childsafety.ChildSafetyManager
import com.alnolin.common.legolife.ui.interfaces.contentfeed.DeviceType
import com.alnolin.common.legolife.ui.interfaces.contentfeed.TagFeedFragment
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.FeedImage
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.comments.CommentsAdapter
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.comments.CommentsView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.AppLinksView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.ArticleSectionsAdapter
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.ArticleSectionsView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.AuthorView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.BuildChallengeStartView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.ChallengeHeaderView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.ChallengeTypeInfoView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.CompetitionJoinView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.CompetitionTermsView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.ContentActionsView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.CoverView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.DecorateChallengeStartView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.DescriptionView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.FeedDetailsHeaderView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.FeedDetailsPollsView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.GalleryView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.ModerationStatusView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.QuizView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.TagsView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.TopSpacerView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.VideoChallengeStartView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.decoratewrapper.DisciplineImagesAdapter
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.decoratewrapper.DisciplineImagesView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.ownalbum.OwnAlbumFeedAdapter
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.ownalbum.OwnAlbumFeedView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.parts.relatedfeed.RelatedFeedView
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.videochallenge.VideoChallengeEntriesView
import com.alnolin.common.legolife.ui.interfaces.onboarding.OnboardingFlag
import com.alnolin.common.legolife.ui.interfaces.onboarding.OnboardingGate
import com.alnolin.common.legolife.ui.interfaces.profile.ProfileActivity
import com.alnolin.common.legolife.ui.interfaces.profile.ProfileFragment
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import com.alnolin.common.legolife.ui.interfaces.uploadflow.UploadFlowLauncher
import com.alnolin.common.legolife.ui.interfaces.uploadflow.data.model.UploadPhotoModel
import com.alnolin.common.legolife.ui.interfaces.uploadflow.helper.UploadFlowHelper
import com.alnolin.common.legolife.ui.interfaces.videoupload.VideoEntriesFragment
import com.alnolin.common.legolife.ui.interfaces.videoupload.VideoUploadActivity
import com.alnolin.common.legolife.ui.interfaces.videoupload.model.ChallengeImage
import com.alnolin.common.legolife.ui.util.Event
import com.alnolin.common.legolife.ui.util.image.ImageUtils
import com.alnolin.sdk.browser.Browser
import com.alnolin.sdk.browser.exceptions.BrowserException
import com.alnolin.sdk.comments.contract.CommentsContract
import com.alnolin.sdk.content.moderation.ModerationStatus
import com.alnolin.sdk.contentfeed.model.ChallengeType
import com.alnolin.sdk.contentfeed.model.FeedDetails
import com.alnolin.sdk.contentfeed.model.Submitter
import com.alnolin.sdk.contentfeed.model.VideoQuality
import com.alnolin.sdk.contentfeed.model.VideoSource
import com.alnolin.sdk.core.config.AppConfig
import com.alnolin.sdk.database.query.QueryBuilder
import com.alnolin.sdk.database.query.condition.Equals
import com.alnolin.sdk.logging.ErrorReporter
import com.alnolin.sdk.parental.gate.LEGOParentalGateStatus
import com.alnolin.sdk.parentalcore.ParentalGateActivity
import com.alnolin.sdk.polls.model.Poll
import com.alnolin.sdk.social.activities.publish.ActivityPublisher

import java.io.File
import java.util.ArrayList
import java.util.UUID

class FeedDetailsFragment : BaseFragment() {
    /**
     * Container for most parts, which appear in the order addPart is called. ButterKnife binds it
     * in onCreateView, and unbinder.unbind() in h() releases it.
     */
    @BindView(R.id.content_feed_view)
    lateinit var _contentFeedView: LinearLayout

    /**
     * Optional container, present only if the inflated layout has related_feed_view. Its presence
     * makes deviceType Tablet, and relatedContainer() then sends the related feed, discipline
     * images, own album feed and video entries here instead of into _contentFeedView.
     */
    @BindView(R.id.related_feed_view)
    @JvmField
    var _relatedTabletView: ViewGroup? = null

    /**
     * Hidden when a feed item arrives or saved state is restored. onUploadClicked shows it again,
     * and shareToProfile hides it in both of its callbacks.
     */
    @BindView(R.id.feed_details_spinner)
    lateinit var brickLoaderView: BrickLoadingAnimationView
    /**
     * The lateinit fields below are read directly, so any use before they are assigned throws
     * UninitializedPropertyAccessException. onAttach passes this fragment to
     * Injector.get(q()).inject before calling super.
     */
    lateinit var appConfig: AppConfig
    lateinit var trackingManager: TrackingManager
    lateinit var avatarService: AvatarService
    lateinit var analytics: Analytics
    /**
     * Used only by shareToProfile. The album delete path uses uploadFlowHelper below, which has
     * the same type.
     */
    lateinit var photoUploadHelper: UploadFlowHelper
    lateinit var imageLoader: ImageLoader
    lateinit var browser: Browser
    lateinit var localPreferencesManager: LocalPreferencesManager
    lateinit var activityPublisher: ActivityPublisher
    lateinit var uploadFlowHelper: UploadFlowHelper
    lateinit var onboardingGate: OnboardingGate
    lateinit var surveyService: ServiceRegistry
    lateinit var actionGate: ActionGate
    lateinit var childSafetyManager: ChildSafetyManager
    /**
     * Read from "ArgumentType" and copied into every TrackingInfo, so trackScreen branches on the
     * argument's type and not on feedItem.type(). For video challenge entries, this value also
     * becomes the locally built item's type.
     */
    private var itemType: String? = null
    /**
     * Starts as "ArgumentId" and is overwritten with feedItem.id() on each emission of the
     * feedItem observer. The comments query, poll calls, the report intent and completion tracking
     * all read it.
     */
    private var itemId: UUID? = null
    private var feedItem: FeedDetails? = null
    /**
     * Set only when "ArgumentIsRecommendation" is true and "ArgumentRecommendationId" is present.
     * trackScreen passes it as a string, or as null when absent.
     */
    private var recommendationId: UUID? = null
    private var unbinder: Unbinder? = null
    private var deviceType: DeviceType? = null
    /**
     * True on the OwnPostAlbumIndex path. It skips the whole load-or-restore block in
     * onViewCreated, because loadAlbumPost has already been called.
     */
    private var loadingFromAlbum: Boolean = false
    /**
     * Set to true at the end of e(bundle) and cleared at the start of y(). showErrorDialog and
     * onGeneralError check it.
     */
    private var stateSaved: Boolean = false
    /**
     * Stays null for item types and challenge types that the observer does not handle. In that
     * case neither the observer nor y() calls trackScreen.
     */
    private var trackingInfo: TrackingInfo? = null
    private var isOtherUserProfile: Boolean = false
    /**
     * Stored by showPlayStoreDialog and read back in onActivityResult once the parental gate
     * returns RESULT_OK with ADULT_GATE.
     */
    private var pendingPackageName: String? = null
    /**
     * Only newVideoChallengeInstance writes the four video challenge values below. onViewCreated
     * copies them out of q_2 and uses them to build a FeedDetails without a network load.
     */
    private var videoChallengeItem: ChallengeImage? = null
    private var videoChallengeImageUrl: String? = null
    private var videoChallengeLikeCount: Int = 0
    private var videoChallengeCommentCount: Int = 0
    /**
     * Each part reference is assigned when its part is added. h() nulls authorView,
     * ownAlbumFeedView, contentActionsView, galleryView, commentsView and relatedFeedView.
     */
    private var authorView: AuthorView? = null
    private var ownAlbumFeedView: OwnAlbumFeedView? = null
    private var contentActionsView: ContentActionsView? = null
    private var galleryView: GalleryView? = null
    private var moderationStatusView: ModerationStatusView? = null
    private var commentsView: CommentsView? = null
    private var relatedFeedView: RelatedFeedView? = null
    /**
     * Flipped by the CompetitionTermsView callback. onJoinCompetitionClicked starts the prize
     * challenge only while it is true, and otherwise shows TermsRequiredDialog.
     */
    private var termsAccepted: Boolean = false
    /**
     * Created directly in b(bundle), while videoChallengeViewModel comes from
     * ViewModelProviders.of(q()). Any other caller that asks the same owner gets that same
     * instance.
     */
    private var viewModel: FeedDetailsViewModel? = null
    private var videoChallengeViewModel: VideoChallengeViewModel? = null
    /**
     * -1 means no local album index is known. The album delete path then looks the index up in
     * AlbumTable by the album id.
     */
    private var ownPostAlbumIndex: Long = -1L
    /**
     * Assigned only in onAccountChanged. Until then it is null: ACTIONS, GALLERY and
     * OWN_ALBUM_FEED receive null, RELATED_FEED adds nothing, and loadOwnAlbumFeed has no user id.
     */
    private var account: AccountLinkStatus? = null

    /**
     * ModerationStatusView is assigned to this type in onUploadClicked. onShared runs after a
     * successful share upload, once the local image file has been removed.
     */
    interface ShareCallback {
        fun onShared()
    }

    /**
     * type holds itemType and screenName is the screen label. trackScreen sends screenName every
     * time and uses type to choose the content tracker.
     */
    private class TrackingInfo(val type: String?, val screenName: String)

    /**
     * Injection runs before super.onAttach, so the lateinit services are assigned before the
     * superclass code runs.
     */
    override fun onAttach(context: Context) {
        Injector.get(q()).inject(this)
        super.onAttach(context)
    }

    /**
     * Sets the theme and builds viewModel. onViewCreated and addPart dereference viewModel and
     * videoChallengeViewModel with !!, so this must have run before them.
     */
    override fun b(bundle: Bundle?) {
        super.b(bundle)
        q().setTheme(R.style.AppTheme)

        viewModel = FeedDetailsViewModel(o())
        videoChallengeViewModel = ViewModelProviders.of(q()).get(VideoChallengeViewModel::class.java)
    }

    /**
     * deviceType is decided once per inflation, by whether the inflated layout contains
     * related_feed_view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragment = inflater.inflate(R.layout.fragment_feed_details, container, false) as ViewGroup
        unbinder = ButterKnife.bind(this, fragment)
        deviceType = if (_relatedTabletView != null) DeviceType.Tablet else DeviceType.Phone
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each video challenge value is copied only if its key is present. Otherwise the defaults
        // stay: null for the item and URL, 0 for the counts.
        if (q_2.getParcelable<ChallengeImage>("VideoChallengeItem") != null) {
            videoChallengeItem = q_2.getParcelable("VideoChallengeItem")
        }
        if (q_2.containsKey("VideoChallengeLikeCount")) {
            videoChallengeLikeCount = q_2.getInt("VideoChallengeLikeCount")
        }
        if (q_2.containsKey("VideoChallengeCommentCount")) {
            videoChallengeCommentCount = q_2.getInt("VideoChallengeCommentCount")
        }
        if (q_2.getString("VideoChallengeImageUrl") != null) {
            videoChallengeImageUrl = q_2.getString("VideoChallengeImageUrl")
        }

        // The observer builds the whole screen for each emitted item, and only when v() is true.
        // Nothing here clears _contentFeedView first, so a second emission appends a second set of
        // parts after the first.
        viewModel!!.feedItem.observe(i(), Observer { item ->
            if (v()) {
                brickLoaderView.visibility = View.GONE
                feedItem = item
                itemId = feedItem!!.id()
                // Types are matched by exact string. Any other type adds no parts, leaves
                // trackingInfo as it was, and still runs the challenge block below only if the
                // type is "Challenge".
                when (feedItem!!.type()) {
                    "Album" -> {
                        // SPACER is added only on tablets. isApproved decides between
                        // MODERATION_STATUS and COMMENTS, so exactly one of the two appears. For
                        // example, REJECTED gives MODERATION_STATUS, while APPROVED or a null
                        // status gives COMMENTS.
                        addTabletPart(FeedDetailsParts.SPACER)
                        addPart(FeedDetailsParts.HEADER)
                        if (feedItem!!.author() != null) {
                            addPart(FeedDetailsParts.AUTHOR)
                        }
                        addPart(FeedDetailsParts.GALLERY)
                        addPart(FeedDetailsParts.ACTIONS)
                        if (!isApproved(feedItem!!.moderationStatus())) {
                            addPart(FeedDetailsParts.MODERATION_STATUS)
                        }
                        addPart(FeedDetailsParts.TAGS)
                        addDescription(feedItem!!)
                        if (isApproved(feedItem!!.moderationStatus())) {
                            addPart(FeedDetailsParts.COMMENTS)
                        }
                        // isOwnAlbum is set from "OwnAlbum" later in onViewCreated. That is before
                        // any load starts, so it is already in place when this branch runs.
                        if (viewModel!!.isOwnAlbum) {
                            addPart(FeedDetailsParts.OWN_ALBUM_FEED)
                        } else {
                            addPart(FeedDetailsParts.RELATED_FEED)
                        }
                        trackingInfo = TrackingInfo(itemType, "album:details")
                    }
                    "Video" -> {
                        // Video, Article, Product and Poll add COMMENTS and RELATED_FEED without
                        // checking moderation status. They differ only in the part each one
                        // inserts after the description.
                        addTabletPart(FeedDetailsParts.SPACER)
                        addPart(FeedDetailsParts.COVER)
                        addPart(FeedDetailsParts.HEADER)
                        addPart(FeedDetailsParts.GALLERY)
                        addPart(FeedDetailsParts.ACTIONS)
                        addPart(FeedDetailsParts.TAGS)
                        addDescription(feedItem!!)
                        addPart(FeedDetailsParts.COMMENTS)
                        addPart(FeedDetailsParts.RELATED_FEED)
                        trackingInfo = TrackingInfo(itemType, "video:details")
                    }
                    "VideoChallengeVideo" -> {
                        addTabletPart(FeedDetailsParts.SPACER)
                        addPart(FeedDetailsParts.HEADER)
                        if (feedItem!!.author() != null) {
                            addPart(FeedDetailsParts.AUTHOR)
                        }
                        addPart(FeedDetailsParts.GALLERY)
                        addPart(FeedDetailsParts.ACTIONS)
                        if (!isApproved(feedItem!!.moderationStatus())) {
                            addPart(FeedDetailsParts.MODERATION_STATUS)
                        }
                        addPart(FeedDetailsParts.TAGS)
                        if (isApproved(feedItem!!.moderationStatus())) {
                            addPart(FeedDetailsParts.COMMENTS)
                        }
                        // videoChallengeItem!! means this branch needs the "VideoChallengeItem"
                        // argument. An item of this type reached through any other factory throws
                        // a NullPointerException here.
                        trackingInfo = if (videoChallengeItem!!.isOwnUpload) TrackingInfo(itemType, "videochallenge:ownupload") else TrackingInfo(
                            itemType,
                            "videochallenge:othersupload"
                        )
                    }
                    "Article" -> {
                        addTabletPart(FeedDetailsParts.SPACER)
                        addPart(FeedDetailsParts.COVER)
                        addPart(FeedDetailsParts.HEADER)
                        addPart(FeedDetailsParts.GALLERY)
                        addPart(FeedDetailsParts.ACTIONS)
                        addPart(FeedDetailsParts.TAGS)
                        addDescription(feedItem!!)
                        addPart(FeedDetailsParts.ARTICLE_SECTIONS)
                        addPart(FeedDetailsParts.COMMENTS)
                        addPart(FeedDetailsParts.RELATED_FEED)
                        trackingInfo = TrackingInfo(itemType, "article:details")
                    }
                    "Product" -> {
                        addTabletPart(FeedDetailsParts.SPACER)
                        addPart(FeedDetailsParts.COVER)
                        addPart(FeedDetailsParts.HEADER)
                        addPart(FeedDetailsParts.GALLERY)
                        addPart(FeedDetailsParts.ACTIONS)
                        addPart(FeedDetailsParts.TAGS)
                        addDescription(feedItem!!)
                        addPart(FeedDetailsParts.COMMENTS)
                        addPart(FeedDetailsParts.RELATED_FEED)
                        trackingInfo = TrackingInfo(itemType, "product:details")
                    }
                    "Challenge" -> {
                        addTabletPart(FeedDetailsParts.SPACER)
                        addPart(FeedDetailsParts.COVER)
                        addPart(FeedDetailsParts.CHALLENGE_HEADER)
                        addPart(FeedDetailsParts.GALLERY)
                        addPart(FeedDetailsParts.ACTIONS)
                        addPart(FeedDetailsParts.TAGS)
                        // A null challenge type, or one not listed here, leaves only the common
                        // header parts and sets no trackingInfo.
                        val challengeType = feedItem!!.challengeType()
                        if (challengeType != null) {
                            when (challengeType) {
                                ChallengeType.QUIZ -> {
                                    addPart(FeedDetailsParts.QUIZ)
                                    addPart(FeedDetailsParts.COMMENTS)
                                    addPart(FeedDetailsParts.RELATED_FEED)
                                    trackingInfo = TrackingInfo(itemType, "challenge:quiz")
                                }
                                ChallengeType.VIDEO_UGC -> {
                                    addPart(FeedDetailsParts.VIDEO_START)
                                    addPart(FeedDetailsParts.CHALLENGE_INFO)
                                    addPart(FeedDetailsParts.COMMENTS)
                                    addPart(FeedDetailsParts.VIDEO_ENTRIES)
                                    trackingInfo = TrackingInfo(itemType, "challenge:video")
                                }
                                ChallengeType.BUILD -> {
                                    addPart(FeedDetailsParts.BUILD_START)
                                    addPart(FeedDetailsParts.CHALLENGE_INFO)
                                    addPart(FeedDetailsParts.COMMENTS)
                                    addPart(FeedDetailsParts.DISCIPLINE_IMAGES)
                                    trackingInfo = TrackingInfo(itemType, "challenge:build")
                                }
                                ChallengeType.DECORATE -> {
                                    addPart(FeedDetailsParts.DECORATE_START)
                                    addPart(FeedDetailsParts.CHALLENGE_INFO)
                                    addPart(FeedDetailsParts.COMMENTS)
                                    addPart(FeedDetailsParts.DISCIPLINE_IMAGES)
                                    trackingInfo = TrackingInfo(itemType, "challenge:decorate")
                                }
                                // The prize variants show the description first, then join and
                                // terms parts instead of a start button. They share the
                                // "challenge:build" and "challenge:decorate" screen names with the
                                // variants that have no prize.
                                ChallengeType.BUILD_WITH_PRIZE -> {
                                    addDescription(feedItem!!)
                                    addPart(FeedDetailsParts.COMPETITION_JOIN)
                                    addPart(FeedDetailsParts.COMPETITION_TERMS)
                                    addPart(FeedDetailsParts.COMMENTS)
                                    addPart(FeedDetailsParts.DISCIPLINE_IMAGES)
                                    trackingInfo = TrackingInfo(itemType, "challenge:build")
                                }
                                ChallengeType.DECORATE_WITH_PRIZE -> {
                                    addDescription(feedItem!!)
                                    addPart(FeedDetailsParts.COMPETITION_JOIN)
                                    addPart(FeedDetailsParts.COMPETITION_TERMS)
                                    addPart(FeedDetailsParts.COMMENTS)
                                    addPart(FeedDetailsParts.DISCIPLINE_IMAGES)
                                    trackingInfo = TrackingInfo(itemType, "challenge:decorate")
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    "Poll" -> {
                        addTabletPart(FeedDetailsParts.SPACER)
                        addPart(FeedDetailsParts.COVER)
                        addPart(FeedDetailsParts.HEADER)
                        addPart(FeedDetailsParts.GALLERY)
                        addPart(FeedDetailsParts.ACTIONS)
                        addPart(FeedDetailsParts.TAGS)
                        addDescription(feedItem!!)
                        addPart(FeedDetailsParts.POLL)
                        addPart(FeedDetailsParts.COMMENTS)
                        addPart(FeedDetailsParts.RELATED_FEED)
                        trackingInfo = TrackingInfo(itemType, "poll:details")
                    }
                    else -> {
                    }
                }

                // Tracking runs after every part is added. y() repeats it whenever trackingInfo is
                // already set.
                trackingInfo?.let { trackScreen(it) }

                // challengeData is taken from vm.feedItem.a() rather than from item. The state
                // bookkeeping runs only when that value is non-null and is also typed "Challenge".
                if (feedItem!!.type() == "Challenge") {
                    val vm = viewModel!!
                    val challengeData = vm.feedItem.a()
                    if (challengeData != null && challengeData.type() == "Challenge") {
                        // Reset the stored state of a challenge that was never joined or has expired
                        vm.challengeStateMap = vm.localPreferencesManager.getLocalPreferences().challengeState
                        val uuid = challengeData.id()
                        if (vm.challengeStateMap.containsKey(uuid)) {
                            vm.challengeState = vm.challengeStateMap[uuid]!!
                            // A stored state with no expiryDate is kept as is. A state whose
                            // expiryDate is before daysFromNow(0) is rewritten through
                            // updateChallengeState(false, false).
                            if (vm.challengeState.expiryDate != null) {
                                if (vm.challengeState.expiryDate!!.before(FeedDetailsViewModel.daysFromNow(0))) {
                                    vm.updateChallengeState(false, false)
                                }
                            }
                        } else {
                            vm.challengeState = ChallengeState()
                            vm.updateChallengeState(false, false)
                        }
                    }
                }
            }
        })
        // An error dialog is shown only when getContentIfNotHandled returns non-null, and that
        // dialog closes the screen on close or cancel.
        viewModel!!.loadError.observe(i(), Observer { event ->
            if (event.getContentIfNotHandled() != null) {
                showErrorDialog()
            }
        })
        viewModel!!.generalError.observe(i(), Observer { event ->
            onGeneralError(event)
        })
        // Ignored until a MODERATION_STATUS part exists. For approved items, where that part is
        // never added, the reason is dropped.
        viewModel!!.rejectionReason.observe(i(), Observer { reason ->
            val statusView = moderationStatusView
            if (statusView != null && reason != null) {
                statusView.setRejectionReason(reason)
            }
        })
        // completed!! throws on a null emission. Only a true value closes the screen.
        viewModel!!.finishRequested.observe(i(), Observer { completed ->
            if (completed!!) {
                closeScreen()
            }
        })

        // Any OwnPostAlbumIndex other than -1 selects the local album path. It loads by index and
        // never reads ArgumentId, the recommendation keys or IsOtherUserProfile.
        if (q_2 != null) {
            viewModel!!.isOwnAlbum = q_2.getBoolean("OwnAlbum", false)
            ownPostAlbumIndex = q_2.getLong("OwnPostAlbumIndex", -1L)
            if (ownPostAlbumIndex != -1L) {
                itemType = q_2.getString("ArgumentType")
                loadingFromAlbum = true
                viewModel!!.loadAlbumPost(ownPostAlbumIndex)
            } else {
                // A NullPointerException while reading the id arguments is reported and shows the
                // error dialog, which closes the screen when dismissed.
                try {
                    itemType = q_2.getString("ArgumentType")
                    itemId = q_2.getSerializable("ArgumentId") as UUID?

                    if (q_2.getBoolean("ArgumentIsRecommendation") && q_2.containsKey("ArgumentRecommendationId")) {
                        recommendationId = q_2.getSerializable("ArgumentRecommendationId") as UUID?
                    }
                    isOtherUserProfile = q_2.getBoolean("IsOtherUserProfile")
                } catch (e1: NullPointerException) {
                    ErrorReporter.report(e1)
                    showErrorDialog()
                }

            }
            // Only newNotificationInstance sets "FromNotificationsCenter".
            if (q_2.getBoolean("FromNotificationsCenter") && q() != null) {
                surveyService.onOpenedFromNotification(q())
            }
        }

        // Without saved state, a load starts only if no item is present yet, B is non-null and
        // isConnected() is true. Otherwise the spinner stays visible. With saved state, the item
        // saved by e(bundle) is restored instead.
        if (!loadingFromAlbum) {
            if (savedInstanceState == null) {
                if (feedItem == null) {
                    val fragmentManager = B
                    if (fragmentManager != null) {
                        val check = ConnectivityChecker.forFragment(this)
                        check.attachFragmentManager(fragmentManager)

                        if (check.isConnected()) {
                            val video = videoChallengeItem
                            if (video != null) {
                                // Builds the feed item locally from the video challenge entry
                                val vm = viewModel!!
                                // newVideoChallengeInstance writes both of these values, but a
                                // null type or image URL passed to it throws here.
                                val type = itemType!!
                                val thumbnailUrl = videoChallengeImageUrl!!
                                val builder = FeedDetails.builder()
                                builder.id(UUID.fromString(video.id))
                                builder.submitter(Submitter.create(UUID.fromString(video.submitterId), video.submitterName, video.submitterName))
                                val media = video.media
                                // The thumbnail comes from the first media entry, falling back to
                                // the "VideoChallengeImageUrl" argument. Width and height are
                                // given as 0.
                                if (media != null && !media.isEmpty()) {
                                    builder.image(FeedImage.create(Uri.parse(media.first().thumbnailUrl), 0, 0, null))
                                } else {
                                    builder.image(FeedImage.create(Uri.parse(thumbnailUrl), 0, 0, null))
                                }
                                // albumIndex -1 marks the item as not tied to a local album. In
                                // Statistics, the passed like and comment counts fill the first
                                // and third positions and the rest are 0. The slug is set to the
                                // title.
                                builder.albumIndex(-1L)
                                builder.type(type)
                                builder.statistics(Statistics.create(videoChallengeLikeCount, 0, videoChallengeCommentCount, 0, 0))
                                builder.title(video.title).description(video.description)
                                builder.slug(video.title)
                                builder.createdAt(video.createdAt())
                                val rejectionReason = video.rejectionReason
                                if (rejectionReason != null) {
                                    builder.rejectionReason(rejectionReason)
                                }
                                if (media != null && !media.isEmpty()) {
                                    val videos = media.first().videos
                                    if (videos != null) {
                                        // Only the first media entry's videos are used. Sources
                                        // labelled ADAPTIVE or LOW are dropped, and each remaining
                                        // one becomes an "Mp4" VideoSource whose quality is mapped
                                        // through toQualityType. For example, three sources
                                        // labelled LOW, ADAPTIVE and one other leave a single
                                        // source.
                                        builder.videos(videos
                                            .filter {
                                                it.quality != FeedDetailsViewModel.Quality.ADAPTIVE.label
                                                        && it.quality != FeedDetailsViewModel.Quality.LOW.label
                                            }
                                            .map {
                                                VideoSource.create(Uri.parse(it.url), "Mp4", VideoQuality.of(FeedDetailsViewModel.toQualityType(it.quality)))
                                            })
                                    }
                                }
                                vm.feedItem.b(builder.build())
                            } else {
                                viewModel!!.loadFeedItem(itemId!!, itemType!!)
                            }
                        }
                    }
                }
            } else {
                // The spinner is hidden even if the bundle holds no "FeedDetailItem". In that case
                // no parts are built from this path.
                val parcelable = savedInstanceState.getParcelable<FeedDetails>("FeedDetailItem")
                if (parcelable != null) {
                    viewModel!!.feedItem.b(parcelable)
                }
                brickLoaderView.visibility = View.GONE
            }
        }

        // Both observers dereference their part view with !!, so an emission that arrives before
        // COMMENTS or RELATED_FEED has been added throws. The cursor from getContentIfNotHandled
        // is handed to the matching adapter.
        viewModel!!.comments.observe(i(), Observer { event ->
            FeedDetailsViewModel.swapCommentsCursor(event.getContentIfNotHandled() as Cursor?, commentsView!!.adapter)
        })
        viewModel!!.relatedFeed.observe(i(), Observer { event ->
            FeedDetailsViewModel.swapRelatedCursor(
                event.getContentIfNotHandled() as Cursor?,
                relatedFeedView!!.layoutManager,
                relatedFeedView!!.relatedFeedAdapter
            )
        })

    }

    /**
     * Besides clearing stateSaved and repeating screen tracking, this finishes a BUILD or DECORATE
     * challenge whose stored state has completionPending set. It publishes the activity, shows the
     * completion dialog, tracks completion, then clears the flag and saves the states, so the
     * completion is handled once.
     */
    override fun y() {
        super.y()
        stateSaved = false

        val item = feedItem
        if (item != null) {
            val challengeType = item.challengeType()
            if (challengeType != null
                && localPreferencesManager.getLocalPreferences().challengeState[feedItem!!.id()]!!.completionPending
                && (challengeType == ChallengeType.BUILD || challengeType == ChallengeType.DECORATE)
            ) {
                // The published text is the resource string plus the title in bold markup. For
                // example, a title of "Tower" gives the resource text followed by " <b>Tower</b>".
                if (challengeType == ChallengeType.BUILD) {
                    activityPublisher.publish(
                        feedItem!!.id(),
                        p().resources.getString(R.string.activitiesScreen_buildChallengeCompleted) + " <b>" + feedItem!!.title() + "</b>",
                        feedItem!!.image().uri()
                    )
                } else {
                    activityPublisher.publish(
                        feedItem!!.id(),
                        p().resources.getString(R.string.activitiesScreen_decorateChallengeCompleted) + " <b>" + feedItem!!.title() + "</b>",
                        feedItem!!.image().uri()
                    )
                }

                // The completion dialog is shown only when the item has a completionImage. The
                // published activity and the tracking happen without it.
                val completionImage = feedItem!!.completionImage()
                if (completionImage != null) {
                    val builder = ConfirmDialog.Builder()
                    builder.title = feedItem!!.completionTitle()
                    builder.type = DialogType.CHALLENGE
                    builder.description = feedItem!!.completionDescription()
                    builder.imageUri = completionImage.uri()
                    builder.isCancelable = true
                    builder.showCloseButton = true
                    builder.leftButtonText = p().resources.getString(R.string.completeChallengeDialog_action)
                    val dialog = ConfirmDialog.newInstance(builder)
                    dialog.onDismiss = {
                        onCompletionDialogDismissed()
                    }
                    dialog.showIn(B)
                }

                trackingManager.tracker.content().challenges().trackCompleted(
                    itemId,
                    feedItem!!.title(),
                    feedItem!!.slug(),
                    feedItem!!.challengeCategory(),
                    if (feedItem!!.challengePoints() != null) feedItem!!.challengePoints().toString() else ""
                )
                // The flag is cleared on the view model's current state, which is then written
                // into the state map, and the whole map is saved to local preferences.
                viewModel!!.currentChallengeState().completionPending = false
                viewModel!!.challengeStates().put(feedItem!!.id(), viewModel!!.currentChallengeState())
                localPreferencesManager.saveChallengeStates(viewModel!!.challengeStates())
            }
        }
        val info = trackingInfo
        if (info != null) {
            trackScreen(info)
        }
        // The survey flag works once: when it is true, it is first set to false and then the video
        // completed survey is shown, so a later y() does not show it again.
        val activity: Activity? = q()
        val surveyService = surveyService
        if (activity != null) {
            val sharedPreferences = activity.getSharedPreferences("syveBex_survey_helpers", 0)
            if (sharedPreferences.getBoolean("show_survey_for_first_video_completed", false)) {
                sharedPreferences.edit().putBoolean("show_survey_for_first_video_completed", false).apply()
                surveyService.showVideoCompletedSurvey(activity)
            }
        }
    }

    /**
     * The screen name is tracked every time. Content view tracking depends on info.type, and
     * info.type!! throws if itemType was null. Only Album replaces a null slug with "".
     */
    private fun trackScreen(info: TrackingInfo) {
        val recommendationId = recommendationId
        val recommendation: String?
        if (recommendationId != null) {
            recommendation = recommendationId.toString()
        } else {
            recommendation = null
        }
        trackingManager.tracker.screens().trackScreen(info.screenName)
        val item = feedItem
        when (info.type!!) {
            "Album" -> trackingManager.tracker.content().albums()
                .trackViewed(item!!.id(), item.title(), if (item.slug() == null) "" else item.slug(), recommendation)
            "Video" -> trackingManager.tracker.content().videos()
                .trackViewed(item!!.id(), item.title(), item.slug(), recommendation)
            "Article" -> trackingManager.tracker.content().articles()
                .trackViewed(item!!.id(), item.title(), item.slug(), recommendation)
            "Product" -> trackingManager.tracker.content().products()
                .trackViewed(item!!.id(), item.title(), item.slug(), recommendation)
            "Challenge" -> trackingManager.tracker.content().challenges()
                .trackViewed(item!!.id(), item.title(), item.slug(), recommendation)
            "Poll" -> trackingManager.tracker.content().polls()
                .trackViewed(item!!.id(), item.title(), item.slug(), recommendation)
            else -> {
            }
        }
    }

    /**
     * Unbinds the ButterKnife views and drops the part references before super.h(). Anything that
     * later reads those fields with !! would fail.
     */
    override fun h() {
        unbinder!!.unbind()
        authorView = null
        ownAlbumFeedView = null
        contentActionsView = null
        galleryView = null
        commentsView = null
        relatedFeedView = null
        super.h()
    }

    /**
     * Adds one part per call by comparing cl with the FeedDetailsParts constants, stopping at the
     * first match. A class that matches nothing adds nothing. In addView(view, -1, -2), the
     * numbers are the MATCH_PARENT width and WRAP_CONTENT height constants of
     * ViewGroup.LayoutParams.
     */
    private fun <T : View> addPart(cl: Class<T>) {
        if (cl == FeedDetailsParts.HEADER) {
            _contentFeedView.addView(FeedDetailsHeaderView(o(), feedItem), -1, -2)
            return
        }
        // The observer adds AUTHOR only when author() is non-null. An empty author name shows the
        // anonymous username string instead.
        if (cl == FeedDetailsParts.AUTHOR) {
            val author = AuthorView(o())
            authorView = author
            author.setAuthorName(
                if (!feedItem!!.author().name().isEmpty())
                    feedItem!!.author().name()
                else
                    o().getString(R.string.all_anonymousUsername)
            )
            author.loadAvatar(imageLoader, avatarService, feedItem!!.author().userId())
            author.setAvatarClickListener { view -> openAuthorProfile(view) }
            _contentFeedView.addView(author, -1, -2)
            return
        }
        if (cl == FeedDetailsParts.TAGS) {
            val tagsView = TagsView(o(), feedItem, imageLoader)
            _contentFeedView.addView(tagsView)
            tagsView.setOnItemClickListener { position -> openTag(position) }
            return
        }
        // The gallery receives the current account. onAccountChanged updates it later through
        // galleryView.
        if (cl == FeedDetailsParts.GALLERY) {
            val gallery = GalleryView(o(), feedItem) { mode ->
                openFullscreenMedia(mode)
            }
            galleryView = gallery
            gallery.setAccount(account)
            _contentFeedView.addView(gallery, -1, -2)
            return
        }
        // The comments query asks for 5 comments for itemId in the configured market. The adapter
        // is attached before loadComments, so the comments observer has a target to swap the
        // cursor into.
        if (cl == FeedDetailsParts.COMMENTS) {
            val listener = View.OnClickListener { view -> onCommentClicked(view) }
            val comments = CommentsView(o(), listener)
            commentsView = comments
            val query = CommentsContract.builder()
                .market(appConfig.market.code())
                .targetId(itemId)
                .limit(5)
                .build()
            val adapter = CommentsAdapter(query)
            comments.setAdapter(adapter)
            _contentFeedView.addView(comments, -1, -2)
            viewModel!!.loadComments(o(), androidx.j.a.a_2.a(this), query)
            return
        }
        if (cl == FeedDetailsParts.SPACER) {
            _contentFeedView.addView(TopSpacerView(o()))
            return
        }
        if (cl == FeedDetailsParts.ACTIONS) {
            val actions = ContentActionsView(o(), feedItem, account)
            contentActionsView = actions
            actions.setIsOtherUserProfile(isOtherUserProfile)
            actions.setOnContentActionClickListener { action -> onContentActionClicked(action) }
            _contentFeedView.addView(actions)
            return
        }
        // Nothing is added while account is null. When it is set, the view goes into
        // relatedContainer(), and the related feed is requested for the account's user id.
        if (cl == FeedDetailsParts.RELATED_FEED) {
            if (account != null) {
                val relatedFeed = RelatedFeedView(o(), account)
                relatedFeedView = relatedFeed
                relatedContainer().addView(relatedFeed)
                val account = account
                viewModel!!.loadRelatedFeed(o(), androidx.j.a.a_2.a(this), if (account != null) account.userId else null)
            }
            return
        }
        // The adapter is told whether the isRunningOnTablet resource is true. Images are requested
        // only when the challenge info has non-null system tags, which are passed as an array of
        // ids.
        if (cl == FeedDetailsParts.DISCIPLINE_IMAGES) {
            val imagesView = DisciplineImagesView(o())
            val adapter = DisciplineImagesAdapter(p().resources.getBoolean(R.bool.isRunningOnTablet))
            imagesView.setAdapter(adapter)
            relatedContainer().addView(imagesView)

            val vm = viewModel!!
            val challengeData = vm.feedItem.a()
            if (challengeData != null) {
                val systemTags = challengeData.challengeInfo()?.systemTags()
                if (systemTags != null) {
                    val ids = systemTags.toTypedArray()
                    vm.loadDisciplineImages(ids, adapter)
                }
            }
            return
        }
        // The view gets both the moderation status and the moderation info. Its upload button
        // leads to onUploadClicked, which casts this view to ShareCallback.
        if (cl == FeedDetailsParts.MODERATION_STATUS) {
            val statusView = ModerationStatusView(o(), feedItem!!.moderationStatus(), feedItem!!.moderationInfo())
            moderationStatusView = statusView
            statusView.setUploadButtonClickListener { onUploadClicked() }
            _contentFeedView.addView(statusView)
            return
        }
        if (cl == FeedDetailsParts.DESCRIPTION) {
            _contentFeedView.addView(DescriptionView(o(), feedItem))
            return
        }
        if (cl == FeedDetailsParts.COVER) {
            _contentFeedView.addView(CoverView(o(), imageLoader, feedItem))
            return
        }
        if (cl == FeedDetailsParts.CHALLENGE_HEADER) {
            _contentFeedView.addView(ChallengeHeaderView(o(), feedItem))
            return
        }
        if (cl == FeedDetailsParts.OWN_ALBUM_FEED) {
            val ownAlbumFeed = OwnAlbumFeedView(o(), avatarService, account)
            ownAlbumFeedView = ownAlbumFeed
            loadOwnAlbumFeed()
            relatedContainer().addView(ownAlbumFeed)
            return
        }
        // The spinner is shown before loadPoll. onPollLoaded hides it whatever the result, and
        // onPollAnswerResult handles the answer outcome. Both observers are registered each time
        // this part is added.
        if (cl == FeedDetailsParts.POLL) {
            val view = FeedDetailsPollsView(o(), feedItem)
            view.setOnPollAnseredListener { poll -> answerPoll(view, poll) }
            viewModel!!.pollAnswered.observe(i(), Observer { answered ->
                onPollAnswerResult(view, answered!!)
            })
            view.setBrickLoaderVisibility(true)
            viewModel!!.loadPoll(itemId!!, view.getPollAnswersAdapter())
            viewModel!!.pollLoaded.observe(i(), Observer { loaded ->
                onPollLoaded(view, loaded!!)
            })
            _contentFeedView.addView(view)
            return
        }
        if (cl == FeedDetailsParts.APPS) {
            val list = feedItem!!.apps()
            if (list != null) {
                _contentFeedView.addView(AppLinksView(o(), list) { packageName -> showPlayStoreDialog(packageName) })
            }
            return
        }
        // Nothing is added when sections() is null. Links inside sections go through openLink.
        if (cl == FeedDetailsParts.ARTICLE_SECTIONS) {
            if (feedItem!!.sections() != null) {
                val sectionsView = ArticleSectionsView(o())
                val adapter = ArticleSectionsAdapter(imageLoader)
                sectionsView.setAdapter(adapter)
                val list = feedItem!!.sections()
                if (list != null) {
                    adapter.sections = list
                }
                adapter.onLinkClicked = { url -> openLink(url) }
                _contentFeedView.addView(sectionsView)
            }
            return
        }
        if (cl == FeedDetailsParts.CHALLENGE_INFO) {
            val challengeType = feedItem!!.challengeType()
            if (challengeType != null) {
                _contentFeedView.addView(ChallengeTypeInfoView(o(), challengeType))
            }
            return
        }
        if (cl == FeedDetailsParts.COMPETITION_JOIN) {
            _contentFeedView.addView(CompetitionJoinView(o()) { onJoinCompetitionClicked() })
            return
        }
        // The quiz gets the loaded challenge state when it is built. Its submit listener reports
        // right or wrong to onQuizSubmitted.
        if (cl == FeedDetailsParts.QUIZ) {
            val quizView = QuizView(o(), viewModel!!.loadedChallengeState(), feedItem, imageLoader)
            quizView.setSubmitListener { correct -> onQuizSubmitted(quizView, correct) }
            _contentFeedView.addView(quizView)
            return
        }
        if (cl == FeedDetailsParts.COMPETITION_TERMS) {
            _contentFeedView.addView(CompetitionTermsView(o(), feedItem!!.prizeInfo()) { accepted -> setTermsAccepted(accepted) })
            return
        }
        if (cl == FeedDetailsParts.DECORATE_START) {
            val startView = DecorateChallengeStartView(o())
            val description = feedItem!!.description()
            if (description != null) {
                startView.setChallengeDescription(description)
            }
            startView.setOnStartListener { view -> onDecorateStartClicked(view) }
            _contentFeedView.addView(startView)
            return
        }
        if (cl == FeedDetailsParts.BUILD_START) {
            _contentFeedView.addView(BuildChallengeStartView(o(), feedItem!!.description()) { onBuildStartClicked() })
            return
        }
        // The system tags are captured when the part is built and handed to VideoUploadActivity
        // when the button is clicked.
        if (cl == FeedDetailsParts.VIDEO_START) {
            val startView = VideoChallengeStartView(o())
            val list = feedItem!!.challengeInfo().systemTags()
            startView.setOnMakeAMovieListener { view -> onMakeAMovieClicked(list, view) }
            startView.setDescription(feedItem!!.description())
            _contentFeedView.addView(startView)
            return
        }
        // The entries fragment gets a one-element id array holding this challenge's id, plus the
        // cover image uri. The see-all button starts hidden and then follows seeAllVisible events,
        // while "show more" opens the full-screen list for the same ids.
        if (cl == FeedDetailsParts.VIDEO_ENTRIES) {
            val ids = arrayOf(feedItem!!.id().toString())

            val entriesView = VideoChallengeEntriesView(o())
            videoChallengeViewModel!!.setSeeAllButtonVisible(false)

            val uri = feedItem!!.image().uri()

            val fragmentManager = (entriesView.context as AppCompatActivity).e()
            if (fragmentManager != null) {
                val transaction = fragmentManager.a()
                transaction.b(
                    R.id.challenge_videougc_entries_container,
                    VideoEntriesFragment.newInstance(true, uri.toString(), ids)
                )
                transaction.c()
            }

            entriesView.setShowMoreEntriesListener { view -> showMoreEntries(ids, view) }

            relatedContainer().addView(entriesView)

            videoChallengeViewModel!!.seeAllVisible.observe(i(), Observer { event ->
                updateSeeAllButton(entriesView, event)
            })
        }
    }

    /**
     * Puts a ProfileFragment for the author's user id into activity_main_content.
     */
    private fun openAuthorProfile(view: View) {
        k.a((view.context as AppCompatActivity).e()) {
            it.b(R.id.activity_main_content, ProfileFragment.newInstance(feedItem!!.author().userId())).a()
        }
    }

    /**
     * The tag open is tracked first. TagFeedFragment then opens for tags()[position], and nothing
     * opens when tags() is null or B is null.
     */
    private fun openTag(position: Int) {
        analytics.trackTagOpened()

        val list = feedItem!!.tags()
        val fragmentManager = B
        if (list != null && fragmentManager != null) {
            fragmentManager.a().b(
                R.id.activity_main_content,
                TagFeedFragment.newInstance(list[position])
            ).a().c()
        }
    }

    /**
     * Items IN_MODERATION or REJECTED never open full screen. Every other status, including null,
     * starts FullscreenMediaActivity.
     */
    private fun openFullscreenMedia(mode: FullscreenMediaActivity.MediaMode) {
        if (feedItem!!.moderationStatus() != ModerationStatus.IN_MODERATION &&
            feedItem!!.moderationStatus() != ModerationStatus.REJECTED
        )
            startActivity(FullscreenMediaActivity.newIntent(o(), feedItem, mode), null)
    }

    /**
     * Returns early when isConnected() is false. Otherwise actionGate decides whether
     * CommentingActivity starts, and a null title is sent as "".
     */
    private fun onCommentClicked(view: View) {
        val check = ConnectivityChecker.forContext(o())
        check.fragmentManager = (o() as AppCompatActivity).e()
        if (!check.isConnected()) {
            return
        }
        actionGate.checkAndRun(q() as BaseActivity, ActionType.COMMENT) {
            CommentingActivity.start(
                o(),
                feedItem!!.id(),
                feedItem!!.type(),
                if (feedItem!!.title() == null) "" else feedItem!!.title(),
                feedItem!!.slug(),
                feedItem!!.challengeCategory(),
                feedItem!!.challengePoints()
            )
        }
    }

    /**
     * The spinner is shown before the gate check and is hidden only in shareToProfile's callbacks.
     */
    private fun onUploadClicked() {
        val callback: ShareCallback = moderationStatusView!!
        brickLoaderView.visibility = View.VISIBLE
        actionGate.checkAndRun(q() as BaseActivity, ActionType.SHARE_MEDIA) {
            shareToProfile(callback)
        }
    }

    private fun answerPoll(view: FeedDetailsPollsView, poll: Poll) {
        viewModel!!.answerPoll(itemId!!, poll, view.getPollAnswersAdapter())
    }

    /**
     * On success, the answer is tracked against the selected poll's id. On failure, the selected
     * answer's row is refreshed if the adapter still holds it, and the view's error dialog is
     * shown.
     */
    private fun onPollAnswerResult(view: FeedDetailsPollsView, answered: Boolean) {
        if (answered) {
            val poll = viewModel!!.selectedPoll
            if (poll != null) {
                val pollTracker = trackingManager.tracker.content().polls()
                pollTracker.client.track(poll.id(), "polls", feedItem!!.title(), feedItem!!.slug(), "answer", 89, null, null)
            }
            return
        }
        val pollAnswersAdapter = view.getPollAnswersAdapter()
        val poll = viewModel!!.selectedPoll
        if (pollAnswersAdapter.answers.contains(poll)) {
            pollAnswersAdapter.refreshAnswer(pollAnswersAdapter.answers.indexOf(poll))
        }
        val fragmentManager = B
        if (fragmentManager != null) {
            view.showErrorDialog(fragmentManager, null)
        }
    }

    /**
     * If the poll fails to load, the dialog's action calls finish() on q(). The poll spinner is
     * hidden in both cases.
     */
    private fun onPollLoaded(view: FeedDetailsPollsView, loaded: Boolean) {
        if (!loaded) {
            val fragmentManager = B
            if (fragmentManager != null) {
                view.showErrorDialog(fragmentManager) {
                    q().finish()
                }
            }
        }
        view.setBrickLoaderVisibility(false)
    }

    /**
     * The package name is kept in pendingPackageName. Only the right button starts
     * ParentalGateActivity, whose result comes back to onActivityResult under ADULT_GATE. The left
     * button does nothing.
     */
    private fun showPlayStoreDialog(packageName: String?) {
        pendingPackageName = packageName
        val builder = ConfirmDialog.Builder()
        builder.type = DialogType.WARNING
        builder.title = p().resources.getString(R.string.goToPlayStoreDialog_title)
        builder.description = p().resources.getString(R.string.goToPlayStoreDialog_description)
        builder.iconRes = R.drawable.ic_popup_allow_access
        builder.leftButtonText = p().resources.getString(R.string.goToPlayStoreDialog_actionLeft)
        builder.rightButtonText = p().resources.getString(R.string.goToPlayStoreDialog_actionRight)
        val dialog = ConfirmDialog.newInstance(builder)
        dialog.listener = object : ConfirmDialog.ConfirmationDialogListener() {
            override fun onRightClicked() {
                val intent = Intent(o(), ParentalGateActivity::class.java)
                startActivityForResult(intent, ADULT_GATE)
            }

            override fun onLeftClicked() {}
        }
        dialog.showIn(B)
    }

    /**
     * Null or empty URLs are ignored. The link is tracked only after Browser.open returns, and a
     * BrowserException or NullPointerException is reported and shows the error dialog.
     */
    private fun openLink(url: String?) {
        if (url != null && !url.isEmpty())
            try {
                val uri = Uri.parse(url)
                Browser.open(o(), uri)
                trackingManager.tracker.screens().trackLink(uri)
            } catch (e: BrowserException) {
                ErrorReporter.report(e)
                e.message
                showErrorDialog()
            } catch (e1: NullPointerException) {
                ErrorReporter.report(e1)
                e1.message
                showErrorDialog()
            }
    }

    /**
     * With the terms accepted, BUILD_WITH_PRIZE starts the build upload and DECORATE_WITH_PRIZE
     * starts the decorate picker. Otherwise a TermsRequiredDialog is shown, and an
     * IllegalStateException from showing it is reported.
     */
    private fun onJoinCompetitionClicked() {
        actionGate.checkAndRun(q() as BaseActivity, ActionType.COMPETITION) {
            if (termsAccepted) {
                if (feedItem!!.challengeType() == ChallengeType.BUILD_WITH_PRIZE) {
                    startBuildUpload()
                } else if (feedItem!!.challengeType() == ChallengeType.DECORATE_WITH_PRIZE) {
                    startDecorateChallenge()
                }
            } else {

                val dialog = TermsRequiredDialog()
                val fragmentManager = B
                try {
                    dialog.show(fragmentManager, ConfirmDialog::class.java.simpleName)
                } catch (ex: IllegalStateException) {
                    ErrorReporter.report(ex)

                    ("Showing a dialog fragment of type " + ConfirmDialog::class.java.getName() + "resulted in an IllegalStateException with message: " + ex.message)
                }

            }
        }
    }

    /**
     * A correct answer marks the challenge with updateChallengeState(true, true), publishes the
     * completion activity and tracks it. The completion dialog appears only when a completionImage
     * exists. A wrong answer shows a warning dialog whose left button unchecks the quiz answer
     * checkbox.
     */
    private fun onQuizSubmitted(quizView: QuizView, correct: Boolean) {
        if (correct) {
            val completionImage = feedItem!!.completionImage()
            if (completionImage != null) {
                val builder = ConfirmDialog.Builder()
                builder.title = feedItem!!.completionTitle()
                builder.type = DialogType.CHALLENGE
                builder.description = feedItem!!.completionDescription()
                builder.imageUri = completionImage.uri()
                builder.leftButtonText = p().resources.getString(R.string.completeChallengeDialog_action)
                val dialog = ConfirmDialog.newInstance(builder)
                // The left button finishes the quiz, and dismissing the dialog leads to the
                // challenge completed survey through onQuizDialogDismissed.
                dialog.listener = object : ConfirmDialog.ConfirmationDialogListener() {
                    override fun onLeftClicked() {
                        quizView.finishQuiz()
                    }

                    override fun onRightClicked() {}
                }

                dialog.onDismiss = {
                    onQuizDialogDismissed()
                }
                dialog.showIn(B)
            }
            viewModel!!.updateChallengeState(true, true)

            activityPublisher.publish(
                feedItem!!.id(),
                p().resources.getString(R.string.activitiesScreen_quizChallengeCompleted) + " <b>" + feedItem!!.title() + "</b>",
                feedItem!!.image().uri()
            )
            trackingManager.tracker.content().challenges().trackCompleted(
                itemId,
                feedItem!!.title(),
                feedItem!!.slug(),
                feedItem!!.challengeCategory(),
                if (feedItem!!.challengePoints() != null) feedItem!!.challengePoints().toString() else ""
            )

        } else {

            val builder = ConfirmDialog.Builder()

            builder.title = p().resources.getString(R.string.quizChallengeRejectDialog_title)
            builder.type = DialogType.WARNING
            builder.description = p().resources.getString(R.string.quizChallengeRejectDialog_descriptionTop)
            builder.iconRes = R.drawable.ic_popup_sad_clown
            builder.leftButtonText = p().resources.getString(R.string.quizChallengeRejectDialog_action)
            val dialog = ConfirmDialog.newInstance(builder)
            dialog.listener = object : ConfirmDialog.ConfirmationDialogListener() {
                override fun onLeftClicked() {
                    val answerCheckBox = quizView.answerCheckBox
                    if (answerCheckBox != null) {
                        answerCheckBox.isChecked = false
                    }
                }

                override fun onRightClicked() {}
            }

            dialog.showIn(B)
        }
    }

    /**
     * The survey is shown only while v() is true.
     */
    private fun onQuizDialogDismissed() {
        if (v()) {
            surveyService.showChallengeCompletedSurvey(q())
        }
    }

    private fun setTermsAccepted(termsAccepted: Boolean) {
        this.termsAccepted = termsAccepted
    }

    private fun onDecorateStartClicked(view: View) {
        startDecorateChallenge()
    }

    private fun onBuildStartClicked() {
        // Once joined, the button goes straight to the upload flow. Otherwise the join is
        // published, and both the join state update and the upload start come from
        // onJoinDialogDismissed, called when the join dialog is dismissed or directly when the
        // item has no join image.
        if (viewModel!!.loadedChallengeState().joined) {
            startBuildUpload()
        } else {
            // The join activity is published before the dialog appears, so it is published even if
            // the user closes the dialog.
            activityPublisher.publish(feedItem!!.id(), p().resources.getString(R.string.activitiesScreen_buildChallengeJoined) + " <b>" + feedItem!!.title() + "</b>", feedItem!!.image().uri())
            val joinImage = feedItem!!.joinImage()
            if (joinImage != null) {
                val builder = ConfirmDialog.Builder()
                builder.title = feedItem!!.joinTitle()
                builder.type = DialogType.INFO
                builder.isCancelable = true
                builder.showCloseButton = true
                builder.description = feedItem!!.joinDescription()
                builder.imageUri = joinImage.uri()
                builder.leftButtonText = p().resources.getString(R.string.joinChallengeDialog_action)
                val dialog = ConfirmDialog.newInstance(builder)
                dialog.onDismiss = {
                    onJoinDialogDismissed()
                }
                dialog.showIn(B)
            } else {
                onJoinDialogDismissed()
            }
        }
    }

    /**
     * The join is published and saved with updateChallengeState(true, false) only the first time.
     * Every click sets returningFromUpload and starts VideoUploadActivity with a copy of the tags,
     * or with null when there are none.
     */
    private fun onMakeAMovieClicked(list: List<String>?, view: View) {
        if (!viewModel!!.loadedChallengeState().joined) {
            activityPublisher.publish(feedItem!!.id(), p().resources.getString(R.string.activitiesScreen_videoChallengeJoined) + " <b>" + feedItem!!.title() + "</b>", feedItem!!.image().uri())
            viewModel!!.updateChallengeState(true, false)
        }
        videoChallengeViewModel!!.returningFromUpload = true
        startActivity(VideoUploadActivity.newIntent(o(), if (list == null) null else ArrayList(list)), null)
    }

    /**
     * Tracks the submissions screen, then puts the full-screen entries fragment for the same ids
     * into activity_main_content.
     */
    private fun showMoreEntries(ids: Array<String>, view: View) {
        trackingManager.tracker.screens().trackScreen("videochallenge:challengesubmissions")
        k.a((view.context as AppCompatActivity).e()) {
            it.b(R.id.activity_main_content,
                VideoEntriesFragment.newFullscreenInstance(feedItem!!.image().uri().toString(), ids)).a()
        }
    }

    /**
     * Returns _relatedTabletView when the layout has one, otherwise _contentFeedView, where the
     * part then goes after the other parts.
     */
    private fun relatedContainer(): ViewGroup {
        val group = _relatedTabletView
        if (group != null) {
            return group
        }
        return _contentFeedView
    }

    /**
     * Only adds DESCRIPTION when the description is neither null nor empty, as TextUtils.isEmpty
     * reports.
     */
    private fun addDescription(item: FeedDetails) {
        if (TextUtils.isEmpty(item.description()))
            return

        addPart(FeedDetailsParts.DESCRIPTION)
    }

    /**
     * Returns early when isConnected() is false. Every action, delete included, then goes through
     * actionGate.runIfAllowed with ActionType.REPORT.
     */
    private fun onContentActionClicked(action: ContentActionView.Action) {
        val check = ConnectivityChecker.forContext(o())
        check.fragmentManager = (o() as AppCompatActivity).e()
        if (!check.isConnected()) {
            return
        }
        actionGate.runIfAllowed(ActionType.REPORT) {
            performContentAction(action)
        }
    }

    /**
     * REPORT starts ReportActivity with request code 4444, which onActivityResult handles. Any
     * other action is tracked as a delete intention, with the screen name chosen by item type, and
     * then shows the delete confirmation.
     */
    private fun performContentAction(action: ContentActionView.Action) {
        if (action == ContentActionView.Action.REPORT) {
            startActivityForResult(
                ReportActivity.newIntent(
                    o(),
                    itemId,
                    feedItem!!.type(),
                    isOtherUserProfile
                ),
                4444
            )
        } else {
            if (feedItem!!.type() == "VideoChallengeVideo") {
                trackingManager.tracker.screens().trackScreen("videochallange:ownupload:delete_intention")
            } else {
                trackingManager.tracker.screens().trackScreen("my_profile:delete_intention")
            }

            val dialog = DialogFactory.createDeleteDialog(p().resources)
            dialog.listener = object : ConfirmDialog.ConfirmationDialogListener() {
                // Deleting an album removes local rows first and then the remote album. The
                // success callback closes the screen, and the failure callback shows an error
                // dialog.
                override fun onRightClicked() {
                    if (feedItem!!.type() == "Album") {
                        trackingManager.tracker.screens().trackScreen("my_profile:delete_confirm")

                        val helper = uploadFlowHelper
                        var albumIndex = ownPostAlbumIndex
                        val albumId = feedItem!!.id()
                        val callback = object : UploadFlowHelper.Callback {
                            override fun onSuccess(uuid: UUID?) {
                                closeScreen()
                            }

                            override fun onFailure() {
                                ErrorDialog().showIn(B)
                            }
                        }
                        val writableDatabase = helper.albumDatabase.writableDatabase
                        // Without a known album index, look it up by the album id
                        if (albumIndex < 0L) {
                            val query = QueryBuilder().where(Equals.of("AlbumId", albumId.toString()))
                            val cursor = writableDatabase.query(
                                "AlbumTable",
                                null, query.condition.selection(),
                                query.selectionArgs(), null, null, null
                            )
                            cursor.moveToFirst()

                            if (cursor.count > 0) {
                                albumIndex = cursor.getInt(cursor.getColumnIndex("_id")).toLong()
                            }
                            cursor.close()
                        }
                        // Images are removed by AlbumIndex, the album row by _id, and the matching
                        // activity rows by the album id as TargetObjectId.
                        writableDatabase.delete(
                            "ImageTable",
                            "AlbumIndex=?",
                            arrayOf(albumIndex.toString())
                        )
                        writableDatabase.delete(
                            "AlbumTable",
                            "_id=?",
                            arrayOf(albumIndex.toString())
                        )
                        helper.activitiesDatabase.writableDatabase.delete(
                            "MyActivitiesTable",
                            "TargetObjectId=?", arrayOf(albumId.toString())
                        )

                        if (albumId != null) {
                            helper.deleteRemoteAlbum(albumId, callback)
                            return
                        }
                        callback.onSuccess(albumId)
                        return
                    }
                    // Video challenge entries are deleted through the view model only. No local
                    // tables are touched here.
                    if (feedItem!!.type() == "VideoChallengeVideo") {
                        trackingManager.tracker.screens().trackScreen("videochallange:ownupload:delete_confirm")
                        val vm = viewModel!!
                        val videoId = feedItem!!.id().toString()
                        vm.deleteVideo(videoId)
                    }
                }

                override fun onLeftClicked() {}
            }
            dialog.showIn(u())
        }
    }

    /**
     * Adds the part only when onCreateView found the tablet container.
     */
    private fun <T : View> addTabletPart(contentType: Class<T>) {
        if (deviceType == DeviceType.Tablet) {
            addPart(contentType)
        }
    }

    /**
     * The item is saved under "FeedDetailItem", the key onViewCreated reads back. stateSaved is
     * set after super.e(bundle) and stays set until y().
     */
    override fun e(bundle: Bundle) {
        val item = feedItem
        if (item != null)
            bundle.putParcelable("FeedDetailItem", item)

        super.e(bundle)
        stateSaved = true
    }

    /**
     * stateSaved is set to true in e(bundle) and reset in y(). While it is set, this method and
     * onGeneralError show no dialog.
     */
    private fun showErrorDialog() {
        // The error dialog closes the screen on both close and cancel. It is skipped when B is
        // null, when g() returns true, or when stateSaved is set.
        val fragmentManager = B
        if (fragmentManager != null && !fragmentManager.g() && !stateSaved) {
            val dialog = ErrorDialog()
            dialog.onClose = {
                closeScreen()
            }

            dialog.onCancel = {
                closeScreen()
            }
            dialog.showIn(B)
        }
    }

    /**
     * Every call updates the actions and gallery views. The block below runs only when a previous
     * account existed and the user id changed, so the first call skips it.
     */
    override fun onAccountChanged(account: AccountLinkStatus) {
        val previousAccount = this.account
        this.account = account
        val actions = contentActionsView
        if (actions != null) {
            actions.setAccount(account)
        }
        val gallery = galleryView
        if (gallery != null) {
            gallery.setAccount(account)
        }

        if (previousAccount != null && previousAccount.userId != account.userId) {
            val item = feedItem
            // When the new account is a non-guest author of this item, the author name, avatar and
            // own album feed are reloaded for that user.
            if (item != null && item.author() != null && feedItem!!.author().userId() != null && account != null
                && feedItem!!.author().userId() == account.userId && !account.isGuest
            ) {
                val userName = account.userName
                val userId = account.userId
                val author = authorView
                if (author != null) {
                    author.setAuthorName(userName)
                    authorView!!.loadAvatar(imageLoader, avatarService, userId)
                }
                loadOwnAlbumFeed()
            }

            UploadFlowHelper.handleAccountChange(o(), previousAccount, account)
        }

        // The achievement is shown only for fragments from newRecentlyUploadedInstance, and only
        // when the SHARE_SOMETHING onboarding is done neither for this user id nor on this device.
        if (q_2.getBoolean("RecentlyUploaded") &&
            !onboardingGate.isDone(
                OnboardingFlag.SHARE_SOMETHING,
                account.userId.toString()
            ) && !onboardingGate.isDoneOnDevice(
                OnboardingFlag.SHARE_SOMETHING,
                account.userId,
                o()
            )
        ) {
            AchievementTrigger.show(o())
        }
    }

    /**
     * Uploads the item's image together with its title, description and tag ids. On success, the
     * gallery image turns grayscale, a looping moderation animation starts (repeatCount -1), the
     * gallery click listener is removed, the local file is deleted, and shareCallback.onShared
     * runs.
     */
    private fun shareToProfile(shareCallback: ShareCallback) {
        val tagIds = ArrayList<String>()
        val tags = feedItem!!.tags()
        if (tags != null) {
            for (tag in tags) {
                tagIds.add(tag.id().toString())
            }
        }
        val model = UploadPhotoModel(
            feedItem!!.image().uri(),
            feedItem!!.image().width(),
            feedItem!!.image().height(),
            feedItem!!.title(),
            feedItem!!.description(),
            tagIds
        )
        photoUploadHelper.uploadPhoto(
            model,
            appConfig.clientId,
            feedItem!!.image().uri(), object : UploadFlowHelper.Callback {
                override fun onSuccess(uuid: UUID?) {
                    if (galleryView != null) {
                        val binding = galleryView!!.binding
                        if (binding != null) {
                            val imageView = binding.feedDetailsGallerySingleImageView
                            ImageUtils.applyGrayscale(imageView)
                            val animation = binding.feedDetailsGalleryModerationAnimation
                            animation.setAnimation(R.raw.anim_in_moderation_indicator)
                            animation.repeatCount = -1
                            animation.a()
                            animation.visibility = View.VISIBLE
                            binding.feedDetailsGalleryContainer.setOnClickListener(null)
                        }
                    }
                    // Drop the "file://" prefix to get the local path of the shared image
                    val filename = feedItem!!.image().uri().toString().substring(7)
                    try {
                        val file = File(filename)
                        if (file.exists()) {
                            file.delete()
                        }
                    } catch (ex: Exception) {
                        ErrorReporter.report(ex)
                    }

                    shareCallback.onShared()
                    // ProfileActivity is opened and the spinner hidden only while v() is true. On
                    // failure, the error dialog is still requested, and showErrorDialog applies
                    // its own checks.
                    if (v()) {
                        val context = o()
                        context.startActivity(ProfileActivity.createIntent(context))
                        brickLoaderView.visibility = View.GONE
                    }
                }

                override fun onFailure() {
                    if (v()) {
                        brickLoaderView.visibility = View.GONE
                    }
                    showErrorDialog()
                }
            }
        )
    }

    /**
     * Nothing happens without an own album view or without an account user id. The load also goes
     * through actionGate with ActionType.SHARE_MEDIA.
     */
    private fun loadOwnAlbumFeed() {
        if (ownAlbumFeedView != null) {
            actionGate.runIfAllowed(ActionType.SHARE_MEDIA) {
                val vm = viewModel!!
                val account = account
                val userId = if (account != null) account.userId else null
                val adapter = ownAlbumFeedView!!.adapter as OwnAlbumFeedAdapter
                if (userId != null) {
                    vm.loadOwnAlbumFeed(userId, adapter)
                }
            }
        }
    }

    /**
     * Tracks the join, saves the joined state with updateChallengeState(true, false), then starts
     * the build upload flow.
     */
    private fun onJoinDialogDismissed() {
        val challengeTracker = trackingManager.tracker.content().challenges()
        challengeTracker.client.track(feedItem!!.id(), "challenges", feedItem!!.title(), feedItem!!.slug(), "join", 104, null, null)
        viewModel!!.updateChallengeState(true, false)
        startBuildUpload()
    }

    /**
     * Results other than RESULT_OK are ignored. ADULT_GATE is the parental gate started by
     * showPlayStoreDialog, and 4444 is ReportActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == ADULT_GATE) {
            val status =
                data!!.getSerializableExtra("LEGOParentalGateIntentResult") as LEGOParentalGateStatus?
            if (status == LEGOParentalGateStatus.SUCCESS) {
                // The market URI is tried first, then the https store URL. Only when both find no
                // activity is the failure reported and an error dialog shown.
                val packageName = pendingPackageName
                try {
                    val uri = Uri.parse("market://details?id=" + packageName)
                    startActivity(Intent(Intent.ACTION_VIEW, uri), null)
                    trackingManager.tracker.screens().trackLink(uri)
                } catch (e: ActivityNotFoundException) {
                    try {
                        val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                        startActivity(Intent(Intent.ACTION_VIEW, uri), null)
                        trackingManager.tracker.screens().trackLink(uri)
                    } catch (e2: ActivityNotFoundException) {
                        ErrorReporter.report(e2)
                        ErrorDialog().showIn(B)
                    }

                }
            }
        } else if (requestCode == 4444) {
            // The screen closes only when ReportActivity reports reportSuccess as true.
            val reportSuccess = data!!.getBooleanExtra("reportSuccess", false)
            if (reportSuccess) {
                closeScreen()
            }
        }
    }

    /**
     * Does nothing when o() is null or when the count from e() is 0. Otherwise it calls b() on the
     * same object.
     */
    private fun closeScreen() {
        val activity = o() as AppCompatActivity?
        if (activity != null) {
            val fragmentManager = activity.e()
            if (fragmentManager.e() > 0) {
                fragmentManager.b()
            }
        }
    }

    /**
     * Runs only when o() is non-null. It tracks the start, then hands the tag ids, challenge id
     * and a copy of the challenge system tags to UploadFlowLauncher.
     */
    private fun startBuildUpload() {
        if (o() != null) {

            val tagIds = ArrayList<String>()
            val tags = feedItem!!.tags()
            if (tags != null) {
                for (tag in tags) {
                    tagIds.add(tag.id().toString())
                }
            }

            trackingManager.tracker.content().challenges().trackStarted(feedItem!!.id(), feedItem!!.title(), feedItem!!.slug())
            UploadFlowLauncher.start(
                o(), u(), tagIds, feedItem!!.id().toString(),
                ArrayList<String>(feedItem!!.challengeInfo().systemTags())
            )
        }
    }

    /**
     * The picker activity gets the decorate image uris, the challenge id and the class name of
     * q(). System tags and preselected tags are added only when they are non-null. The start is
     * tracked after the activity is launched.
     */
    private fun startDecorateChallenge() {
        val decorateChallengeAssets = ArrayList<Uri>()
        val images = feedItem!!.decorateImages()
        if (images != null) {
            for (asset in images) {
                decorateChallengeAssets.add(asset.uri())
            }
        }

        val challengeInfo = feedItem!!.challengeInfo()
        val tags = feedItem!!.tags()

        val intent = Intent(o(), PickImageForDecorateChallengeActivity::class.java)
        intent.putExtra("com.alnolin.common.legolife.prefs.shared.INTENT_EXTRA_DECORATE_CHALLENGE_IMAGE_URIS", decorateChallengeAssets)
        if (challengeInfo != null) {
            intent.putExtra("com.alnolin.common.legolife.prefs.shared.INTENT_EXTRA_CHALLENGE_SYSTEM_TAGS", ArrayList(challengeInfo.systemTags()))
        }
        if (tags != null) {
            intent.putExtra("com.alnolin.common.legolife.prefs.shared.INTENT_EXTRA_PRESELECTED_TAGS", ArrayList(tags))
        }
        intent.putExtra("com.alnolin.common.legolife.INTENT_EXTRA_CHALLENGE_ID", feedItem!!.id())
        intent.putExtra("com.alnolin.common.legolife.INTENT_EXTRA_RETURN_CLASS_NAME", q().javaClass.name)
        startActivity(intent, null)

        trackingManager.tracker.content().challenges().trackStarted(feedItem!!.id(), feedItem!!.title(), feedItem!!.slug())

    }

    private fun onCompletionDialogDismissed() {
        if (v()) {
            surveyService.showChallengeCompletedSurvey(q())
        }
    }

    /**
     * The event's content is not read, so any non-null event shows the error dialog, under the
     * same B, g() and stateSaved checks as showErrorDialog.
     */
    private fun onGeneralError(event: Event<*>?) {

        if (event != null) {
            val fragmentManager = B
            if (fragmentManager != null && !fragmentManager.g() && !stateSaved) {
                ErrorDialog().showIn(fragmentManager)
            }
        }
    }

    companion object {

        /**
         * Request code for ParentalGateActivity. onActivityResult compares against it.
         */
        private const val ADULT_GATE = 777

        /**
         * Writes the video challenge keys and "ArgumentType" but no "ArgumentId". onViewCreated
         * therefore builds the item locally from these values rather than loading it.
         */
        @JvmStatic
        fun newVideoChallengeInstance(
            item: ChallengeImage?,
            likeCount: Int,
            commentCount: Int,
            type: String?,
            imageUrl: String?
        ): FeedDetailsFragment {
            val fragment = FeedDetailsFragment()
            val bundle = Bundle(3)
            bundle.putParcelable("VideoChallengeItem", item)
            bundle.putInt("VideoChallengeLikeCount", likeCount)
            bundle.putInt("VideoChallengeCommentCount", commentCount)
            bundle.putString("ArgumentType", type)
            bundle.putString("VideoChallengeImageUrl", imageUrl)
            fragment.f(bundle)
            return fragment
        }

        /**
         * "ArgumentRecommendationId" is written only when non-null. onViewCreated reads it only
         * when isRecommendation is also true.
         */
        @JvmStatic
        fun newInstance(
            type: String?,
            id: UUID?,
            recommendationId: UUID?,
            isRecommendation: Boolean,
            ownAlbum: Boolean,
            isOtherUserProfile: Boolean
        ): FeedDetailsFragment {
            val fragment = FeedDetailsFragment()
            val bundle = Bundle(6)
            bundle.putBoolean("OwnAlbum", ownAlbum)
            bundle.putString("ArgumentType", type)
            bundle.putSerializable("ArgumentId", id)
            if (recommendationId != null) {
                bundle.putSerializable("ArgumentRecommendationId", recommendationId)
            }
            bundle.putBoolean("ArgumentIsRecommendation", isRecommendation)
            bundle.putBoolean("IsOtherUserProfile", isOtherUserProfile)
            fragment.f(bundle)
            return fragment
        }

        /**
         * An own album fragment for an Album with the extra "RecentlyUploaded" flag, which
         * onAccountChanged reads to decide on the achievement.
         */
        @JvmStatic
        fun newRecentlyUploadedInstance(id: UUID?): FeedDetailsFragment {
            val fragment = newInstance("Album", id, null, false, true, false)
            fragment.q_2.putBoolean("RecentlyUploaded", true)
            return fragment
        }

        /**
         * No "ArgumentId" is written. The OwnPostAlbumIndex value selects loadAlbumPost in
         * onViewCreated, so a caller passing -1 would get neither path loading an item.
         */
        @JvmStatic
        fun newOwnPostInstance(albumIndex: Long): FeedDetailsFragment {
            val fragment = FeedDetailsFragment()
            val bundle = Bundle(3)
            bundle.putBoolean("OwnAlbum", true)
            bundle.putString("ArgumentType", "Album")
            bundle.putLong("OwnPostAlbumIndex", albumIndex)
            fragment.f(bundle)
            return fragment
        }

        /**
         * Adds "FromNotificationsCenter", which makes onViewCreated notify surveyService when q()
         * is non-null.
         */
        @JvmStatic
        fun newNotificationInstance(type: String?, id: UUID?): FeedDetailsFragment {
            val fragment = newInstance(type, id, null, false, false, false)
            val arguments = fragment.q_2
            if (arguments != null) {
                arguments.putBoolean("FromNotificationsCenter", true)
            }
            return fragment
        }

        /**
         * Acts only on an unhandled event. INVISIBLE hides the button but keeps its layout space,
         * unlike GONE.
         */
        private fun updateSeeAllButton(entriesView: VideoChallengeEntriesView, event: Event<*>) {
            val visible = event.getContentIfNotHandled() as Boolean?
            if (visible != null) {
                val button = entriesView.binding.challengeVideougcSeeAllButton
                button.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            }
        }

        /**
         * A null status counts as approved, so an item without moderation data shows comments and
         * no moderation status part.
         */
        private fun isApproved(status: ModerationStatus?): Boolean {
            return status == ModerationStatus.APPROVED || status == ModerationStatus.PRE_MODERATED || status == null
        }
    }
}
