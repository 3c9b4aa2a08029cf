/*
 * Resolves which binding class wraps a view inflated from one of this package's layouts. A static
 * table maps each R.layout id to a dense index from 1 to 334. getDataBinder looks the id up,
 * checks the root view's tag and constructs the class that tag calls for; for some layouts it
 * picks a separate class when the tag names the layout-land variant. Indexes up to 100 are
 * switched inline, and higher ones go to five static helpers by blocks of 50. A view-array
 * overload serves multi-root layouts, getLayoutId turns a tag back into an id by reflection, and
 * unknown ids yield null or 0.
 */
package com.alnolin.common.legolife;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.DefaultButtonBinding;
import app.binding2.VpcVerificationBinding;
import app.binding2.EditorialItemBindingImpl;
import app.binding2.IllustrationBindingImpl;
import app.binding2.AvatarBadgeBindingImpl;
import app.binding2.TextOnlyButtonBinding;
import app.binding2.TitleSubtitleBindingImpl;
import app.binding2.TrackingLogItemBindingImpl;

import app.databinding.ActionBarBinding;
import app.databinding.CodeOfConductDialogBinding;
import app.databinding.ChallengeCardBinding;
import app.databinding.ItemBottomSectionBinding;
import app.databinding.FeedItemHeaderBinding;
import app.databinding.ImageItemBinding;
import app.databinding.FavoriteThumbnailBinding;
import app.databinding.FeedPostCardBinding;
import app.databinding.PhotoViewPagerBinding;
import app.databinding.IncentiveBinding;
import app.databinding.SwipeRefreshListBinding;
import app.databinding.BrickFallingBinding;
import app.databinding.ColorDecorationBinding;
import app.databinding.RenleNiaCelebrationBinding;
import app.databinding.SettingsBinding;
import app.databinding.RecyclerBinding;
import app.databinding.ConstraintBinding;
import app.databinding.CtaBinding;
import app.databinding.ArticleCardBinding;
import app.databinding.SlideShowBinding2;
import app.databinding.ActivityMainBinding;
import app.databinding.ImageCardBinding;
import app.databinding.NotificationCardBinding;
import app.databinding.ProfileFragmentBinding;
import app.databinding.CircularAvatarLayoutBinding;
import app.databinding.ReportScreenBinding;
import app.databinding.VisibilityBinding;
import app.databinding.FeedbackButtonsBinding;
import app.databinding.NumberedImageBinding;
import app.databinding.CodeOfConductSigningBinding;
import app.databinding.ContentActionBinding;
import app.databinding.FlexboxBinding2;
import app.databinding.EditorialCardBinding2;
import app.databinding.ButtonBinding;
import app.databinding.FavoriteCardBinding;
import app.databinding.FeedCardBinding;
import app.databinding.FullscreenBinding;
import app.databinding.IndexItemBinding;
import app.databinding.KeyboardBinding;
import app.databinding.CompetitionCardBinding;
import app.databinding.ProfileScreenBinding;
import app.databinding.RenleNiaOverlayBinding2;
import app.databinding.ToggleButtonBinding;
import app.databinding.StickerPickerBinding;
import app.databinding.CircularAvatarBinding;
import app.databinding.CodeOfConductBinding2;
import app.databinding.ChallengeHeaderBinding;
import app.databinding.CharacterCountInputBinding;
import app.databinding.KeyboardBinding2;
import app.databinding.FeedCardBinding2;
import app.databinding.StoryCardBinding;
import app.databinding.CircularAvatarBinding2;
import app.databinding.RenleNiaOverlayBinding3;
import app.databinding.ReportedBinding;
import app.databinding.SearchButtonBinding;
import app.databinding.AvatarDescriptionBinding;
import app.databinding.TakePhotoBinding;
import app.databinding.BrickNumberBinding;
import app.databinding.AvatarLayoutBinding;
import app.databinding.EditorialHeaderBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.FavoriteItemBinding;
import app.databinding.FeedHangerBinding;
import app.databinding.SlideShowBinding4;
import app.databinding.InfoBannerBinding;
import app.databinding.AvatarCardBinding;
import app.databinding.EditorialCardBinding5;
import app.databinding.CloseButtonBinding;
import app.databinding.SettingsScreenBinding;
import app.databinding.VideoThumbnailBinding;
import app.databinding.EditorialDetailBinding2;
import app.databinding.DrawingViewBinding;
import app.databinding.EmptyStateBinding2;
import app.databinding.FeedCardBinding3;
import app.databinding.ItemBinding;
import app.databinding.ThumbnailsBinding;
import app.databinding.CardImageBinding2;
import app.databinding.ChildSafetyNotificationsBinding2;
import app.databinding.SwipeRefreshRecyclerBinding;
import app.databinding.TextPairBinding2;
import app.databinding.DescriptionCloseBinding;
import app.databinding.AvatarTextBinding;
import app.databinding.VideoThumbnailBinding2;
import app.databinding.FrameImageBinding;
import app.databinding.EditorialDetailBinding3;
import app.databinding.CameraPreviewBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.PollAnswerBinding;
import app.databinding.ReportedBinding2;
import app.databinding.FavoriteCardBinding2;
import app.databinding.FeedPostBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.ImageCardBinding2;
import app.databinding.CarouselBinding3;
import app.databinding.EmptyStateBinding3;
import app.databinding.EditorialCardBinding6;
import app.databinding.ShareButtonBinding;
import app.databinding.ShareSheetBinding;
import app.databinding.CameraPreviewBinding2;
import app.databinding.CodeOfConductItemBinding;
import app.databinding.ErrorMessageBinding;
import app.databinding.GroupHeaderBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.DialogBinding;
import app.databinding.ArticleCardBinding3;
import app.databinding.ToggleSettingBinding2;
import app.databinding.TaggedImageBinding;
import app.databinding.EditorialListBinding;
import app.databinding.EmptyStateBinding4;
import app.databinding.SearchResultBinding3;
import app.databinding.ModerationFeedItemBinding;
import app.databinding.TutorialItemBinding;
import app.databinding.HubCampaignImageBinding;
import app.databinding.CodeOfConductBinding5;
import app.databinding.FeedCardBinding4;
import app.databinding.SingleFrameBinding;
import app.databinding.GroupHeaderBinding2;
import app.databinding.EditorialCardBinding8;
import app.databinding.VideoCardBinding;
import app.databinding.ImageListBinding;
import app.databinding.PostActionBinding;
import app.databinding.ArticleItemBinding;
import app.databinding.MentioningBinding;
import app.databinding.ColorDecorationBinding2;
import app.databinding.EditorialDetailBinding6;
import app.databinding.RelatedFeedBinding2;
import app.databinding.SignedCodeOfConductBinding2;
import app.databinding.OnboardingTaskBinding;
import app.databinding.ProfileHeaderBinding2;
import app.databinding.GroupHeaderBinding3;
import app.databinding.KeyboardKeyBinding;
import app.databinding.MultiButtonBinding;
import app.databinding.CardThumbnailBinding;
import app.databinding.ListHeaderBinding;
import app.databinding.EditorialDetailBinding7;
import app.databinding.SwipeRefreshListBinding3;
import app.databinding.RepostFeedBinding;
import app.databinding.CircularAvatarBinding3;
import app.databinding.ModerationTutorialBinding;
import app.databinding.OnboardingErrorBinding2;
import app.databinding.CodeScanBinding;
import app.databinding.FrameBinding;
import app.databinding.QuizBinding;
import app.databinding.ImageCardBinding3;
import app.databinding.FeedCardBinding5;
import app.databinding.PhotoCountBinding;
import app.databinding.CaptionBinding;
import app.databinding.InspirationBuildBinding;
import app.databinding.KeyboardKeyLandBinding;
import app.databinding.MentioningHintBinding;
import app.databinding.FeedListBinding;
import app.databinding.CardImageBinding4;
import app.databinding.CardItemBinding;
import app.databinding.ToggleBinding;
import app.databinding.OnboardingBinding2;
import app.databinding.ThumbnailBinding3;
import app.databinding.CodeScanBinding2;
import app.databinding.ProfileBinding;
import app.databinding.EditorialFeedItemBinding;
import app.databinding.LabelledImageBinding;
import app.databinding.ProductImageBinding;
import app.databinding.TitleTextBinding2;
import app.databinding.SwipeRefreshRecyclerBinding2;
import app.databinding.MultipleImageBinding;
import app.databinding.SearchResultBinding5;
import app.databinding.ImageOnlyBinding;
import app.databinding.CommentsBinding;
import app.databinding.ContentActionsBinding2;
import app.databinding.ButtonBinding3;
import app.databinding.ProfileErrorBinding;
import app.databinding.ListHeaderBinding2;
import app.databinding.FeedItemBinding5;
import app.databinding.GroupDetailBinding;
import app.databinding.EditorialDetailBinding9;
import app.databinding.ImageIndicatorBinding;
import app.databinding.EmptyLayoutBinding;
import app.databinding.EditorialPagerBinding;
import app.databinding.SingleImageBinding;
import app.databinding.CardImageBinding6;
import app.databinding.MainScreenBinding;
import app.databinding.LottieCardBinding;
import app.databinding.CounterBinding;
import app.databinding.EditorialDetailBinding10;
import app.databinding.ContentActionBinding4;
import app.databinding.DecorateChallengeBinding;
import app.databinding.CategoryFilterBinding;
import app.databinding.EditorialCardBinding11;
import app.databinding.DualImageBinding;
import app.databinding.CircularAvatarCardBinding;
import app.databinding.LoadingRecyclerBinding;
import app.databinding.SwipeRecyclerBinding;
import app.databinding.ScanFragmentBinding;
import app.databinding.SetDetailContentBinding;
import app.databinding.UnselectedBorderBinding;
import app.databinding.RelatedFeedBinding3;
import app.databinding.SingleTextBinding;
import app.databinding.EditorialHeaderBinding2;
import app.databinding.CaptionBinding2;
import app.databinding.CharactersTabBinding;
import app.databinding.SwitchBindingImpl;
import app.databinding.FeedItemCardBinding;
import app.databinding.RepostBinding;
import app.databinding.MentionButtonBinding;
import app.databinding.AlbumItemBinding;
import app.databinding.TextOnlyBinding3;
import app.databinding.TintedViewBinding;
import app.databinding.ContentCardBinding2;
import app.databinding.FeedItemTypeBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.ContentActionBinding6;
import app.databinding.DecorateBinding;
import app.databinding.CharacterCarouselBinding;
import app.databinding.ProfileBadgeBinding;
import app.databinding.GroupHeaderBinding4;
import app.databinding.RepostBinding2;
import app.databinding.ImagePairBinding3;
import app.databinding.NotificationCardBinding2;
import app.databinding.UploadPreviewBinding;
import app.databinding.BrickCounterBinding;
import app.databinding.SearchResultBinding7;
import app.databinding.DetailSetBinding;
import app.databinding.TextDecorationBinding2;
import app.databinding.ItemDetailBinding4;
import app.databinding.ErrorStateBinding2;
import app.databinding.EditorialCardBinding12;
import app.databinding.ShareButtonBinding2;
import app.databinding.FabBinding;
import app.databinding.EmptyStateBinding5;
import app.databinding.VideoCardBinding2;
import app.databinding.CharacterCarouselBinding2;
import app.databinding.BadgeDetailBinding2;
import app.databinding.KeyboardPremoderatedItemBinding;
import app.databinding.NoCameraBinding;
import app.databinding.SwipeRefreshRecyclerBinding3;
import app.databinding.ImageCardBinding4;
import app.databinding.UploadPreviewBinding2;
import app.databinding.SlideShowCardBinding2;
import app.databinding.BrickCardBinding;
import app.databinding.CommentingBinding;
import app.databinding.PhotoPreviewBinding;
import app.databinding.EmptyStateBinding6;
import app.databinding.SingleImageButtonBinding;
import app.databinding.KeyboardPremoderatedBinding;
import app.databinding.BrickLoaderBinding;
import app.databinding.CircularAvatarCardBinding2;
import app.databinding.SwipeRefreshRecyclerBinding4;
import app.databinding.SingleViewBinding;
import app.databinding.SearchBinding;
import app.databinding.SetDetailBinding3;
import app.databinding.TrackingLogItemBinding;
import app.databinding.CharacterShadowBinding;
import app.databinding.CommentListBinding3;
import app.databinding.DecorationPreviewBinding;
import app.databinding.LeafContributionsBinding;
import app.databinding.CompetitionHeaderBinding;
import app.databinding.ReactionButtonsBinding;
import app.databinding.FavoriteThumbnailBinding2;
import app.databinding.FinalizeUploadBinding;
import app.databinding.ExpandCollapseBinding2;
import app.databinding.RecyclerBinding4;
import app.databinding.ImageFrameBinding3;
import app.databinding.ProfileCardBinding;
import app.databinding.ConstraintBinding2;
import app.databinding.ProfileHeaderBinding4;
import app.databinding.EditorialDetailBinding13;
import app.databinding.DescriptionCardBinding;
import app.databinding.SetDetailBinding4;
import app.databinding.ReplayBinding;
import app.databinding.CarouselImageBinding;
import app.databinding.FeedBinding;
import app.databinding.ExpandCollapseItemBinding;
import app.databinding.BadgeItemBinding;
import app.databinding.FrameBinding2;
import app.databinding.TitleBinding3;
import app.databinding.ConstraintBinding3;
import app.databinding.FriendshipProfileBinding;
import app.databinding.EditorialDetailBinding15;
import app.databinding.SetCardBinding;
import app.databinding.EmptyStateBinding7;
import app.databinding.TrackingLogBinding;
import app.databinding.CodeOfConductDialogBinding2;
import app.databinding.EditorialDetailBinding16;
import app.databinding.DescriptionDialogBinding;
import app.databinding.TagCardBinding;
import app.databinding.TextItemBinding3;
import app.databinding.ExpandCollapseBinding4;
import app.databinding.FeedItemBinding7;
import app.databinding.FeedBinding2;
import app.databinding.PhotoCardBinding;
import app.databinding.SubSectionCarouselBinding;
import app.databinding.NotificationSettingsBinding;
import app.databinding.FrameBinding3;
import app.databinding.DetailCardBinding;
import app.databinding.StartScreenBinding;
import app.databinding.ChildSafetyBinding2;
import app.databinding.EditorialDetailBinding17;
import app.databinding.GroupSelectionBinding;
import app.databinding.FeedSingleImageCtaBinding;
import app.databinding.TextDecorationBinding3;
import app.databinding.NotificationsBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.FriendsProfileBinding;
import app.databinding.AlbumListItemBinding;
import app.databinding.LoadingBinding;
import app.databinding.CountTextBinding;
import app.databinding.ErrorIncludeBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.ButtonBinding4;
import app.databinding.AvatarBinding2;
import app.databinding.PostItemBinding;
import app.databinding.LeafContributionsBinding2;
import app.databinding.FeedImageBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.EditorialIndicatorBinding4;
import app.databinding.ContentCardBinding3;
import app.databinding.GuidelineButtonBinding;
import app.databinding.ImageOnlyBinding3;
import app.databinding.FriendshipProfileBinding2;
import app.databinding.InstructionCardBinding;
import app.databinding.StickerItemBinding2;
import app.databinding.UnityUploadBinding;
import app.databinding.TextOnlyBinding5;
import app.databinding.GroupHeaderBinding5;
import app.databinding.LabelBinding2;
import app.databinding.SingleImageBinding4;
import app.databinding.ProfileWithTitleBinding;
import app.databinding.NotificationItemBinding2;
import app.databinding.NotificationPostBinding;
import app.databinding.SwipeRecyclerBinding2;
import app.databinding.TitleBinding5;
import app.databinding.QuadImageBinding;
import app.databinding.LoadingButtonBinding;
import app.databinding.SearchResultCardBinding;
import app.databinding.SingleTextBinding3;
import app.databinding.SelectionBinding;
import app.databinding.ImagePagerBinding;
import app.databinding.ButtonTextBinding;
import app.databinding.ProfileHeaderBinding7;
import app.databinding.NpcHeaderBinding;
import app.databinding.EditorialCardBinding17;
import app.databinding.ArticleCardBinding4;
import app.databinding.FriendRequestBinding;
import app.databinding.ArticleImageBinding;
import app.databinding.ProfileTitleContainerBinding;
import app.databinding.ImageTypeBinding;
import app.databinding.PageCountBinding;
import app.databinding.EmojiImageBinding;
import app.databinding.CardItemBinding2;
import app.databinding.AvatarImageBinding2;
import app.databinding.ProfileHeaderBinding8;
import app.databinding.BrickCounterDialogBinding;
import app.databinding.SingleTextBinding4;
import app.databinding.CardImageBinding8;
import app.databinding.CardImageSecondaryBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.RecyclerScreenAltBinding;
import app.databinding.RenleNiaDetailBinding;
import app.databinding.ReportGuideBinding;
import app.databinding.SearchResultBinding9;
import app.databinding.TutorialBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no instance state: every field is static, so all instances answer identically and the
 * lookup table is filled once, when the class initializes. Each public method answers only for
 * layouts and binding ids of this package, which the code reaches through the unqualified R and BR
 * classes of the same package. Anything else is reported as null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes begin at 1, not 0, because SparseIntArray.get returns 0 for a key it doesn't hold.
   * Both getDataBinder overloads read 0 as "not one of these layouts", so a layout numbered 0
   * could never be resolved.
   */
  private static final int LAYOUT_ACTIVITYACHIEVEMENT = 1;

  /**
   * Values follow the alphabetical order of the layout names, so each name prefix owns a
   * contiguous range: 1–30 activity_, 31–32 dialog_, 33–89 fragment_, 90–91 info_banner_, 92–237
   * item_, 238–240 layout_, 241–245 five layouts with other prefixes, and 246–334 view_. A value's
   * range, not its name, decides which switch must hold its case.
   */
  private static final int LAYOUT_ACTIVITYBADGEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYBRICKCOUNTERDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCELEBRATION = 4;

  private static final int LAYOUT_ACTIVITYCODEOFCONDUCTSIGNING = 5;

  private static final int LAYOUT_ACTIVITYCODESCAN = 6;

  private static final int LAYOUT_ACTIVITYCOMMENTING = 7;

  private static final int LAYOUT_ACTIVITYDECORATEIMAGEPICKER = 8;

  private static final int LAYOUT_ACTIVITYFEEDCONFIGURATION = 9;

  private static final int LAYOUT_ACTIVITYFINALIZEUPLOAD = 10;

  private static final int LAYOUT_ACTIVITYFORCEUPDATE = 11;

  private static final int LAYOUT_ACTIVITYFULLSCREENMEDIA = 12;

  private static final int LAYOUT_ACTIVITYINCENTIVE = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYPEPPYPALSREWARDS = 15;

  private static final int LAYOUT_ACTIVITYPUZZLEBOXOVERLAY = 16;

  private static final int LAYOUT_ACTIVITYREPORT = 17;

  private static final int LAYOUT_ACTIVITYSETDETAIL = 18;

  private static final int LAYOUT_ACTIVITYSHAKEHINT = 19;

  private static final int LAYOUT_ACTIVITYSHAREMENTION = 20;

  private static final int LAYOUT_ACTIVITYSIGNEDCODEOFCONDUCT = 21;

  private static final int LAYOUT_ACTIVITYSTARTSCREEN = 22;

  private static final int LAYOUT_ACTIVITYSTICKERPICKER = 23;

  private static final int LAYOUT_ACTIVITYSUCCESSFULUPLOAD = 24;

  private static final int LAYOUT_ACTIVITYTEXTDECORATION = 25;

  private static final int LAYOUT_ACTIVITYTUTORIALDETAIL = 26;

  private static final int LAYOUT_ACTIVITYTUTORIALLIST = 27;

  private static final int LAYOUT_ACTIVITYUPLOADFLOW = 28;

  private static final int LAYOUT_ACTIVITYUPLOADFROMUNITY = 29;

  private static final int LAYOUT_ACTIVITYUPLOADINTENTPROXY = 30;

  private static final int LAYOUT_DIALOGLEGOLIFE = 31;

  private static final int LAYOUT_DIALOGLOADING = 32;

  /**
   * The fragment_ range, 33 to 89, lies wholly inside the inline range of 1 to 100. Every fragment
   * layout is therefore resolved by the switch in getDataBinder itself and none by a block helper.
   */
  private static final int LAYOUT_FRAGMENTCAMERAUPLOAD = 33;

  private static final int LAYOUT_FRAGMENTCHALLENGEENTRIES = 34;

  private static final int LAYOUT_FRAGMENTCTAIMAGEWITHTEXT = 35;

  private static final int LAYOUT_FRAGMENTDECORATEORDER = 36;

  private static final int LAYOUT_FRAGMENTDETAILALBUM = 37;

  private static final int LAYOUT_FRAGMENTDETAILARTICLE = 38;

  private static final int LAYOUT_FRAGMENTDETAILCHALLENGE = 39;

  private static final int LAYOUT_FRAGMENTDETAILCOMPETITION = 40;

  private static final int LAYOUT_FRAGMENTDETAILNPCALBUM = 41;

  private static final int LAYOUT_FRAGMENTDETAILPOLL = 42;

  private static final int LAYOUT_FRAGMENTDETAILPRODUCT = 43;

  private static final int LAYOUT_FRAGMENTDETAILQUIZ = 44;

  private static final int LAYOUT_FRAGMENTDETAILREEL = 45;

  private static final int LAYOUT_FRAGMENTDETAILVIDEO = 46;

  private static final int LAYOUT_FRAGMENTFEED = 47;

  private static final int LAYOUT_FRAGMENTFULLSCREENGALLERY = 48;

  private static final int LAYOUT_FRAGMENTFULLSCREENSLIDESHOW = 49;

  private static final int LAYOUT_FRAGMENTFULLSCREENVIDEO = 50;

  private static final int LAYOUT_FRAGMENTGALLERYUPLOAD = 51;

  private static final int LAYOUT_FRAGMENTGROUPDETAIL = 52;

  private static final int LAYOUT_FRAGMENTINSPIRATIONALDETAIL = 53;

  private static final int LAYOUT_FRAGMENTLEAFSUBMISSIONS = 54;

  private static final int LAYOUT_FRAGMENTLEGOKEYBOARD = 55;

  private static final int LAYOUT_FRAGMENTMENTIONING = 56;

  private static final int LAYOUT_FRAGMENTNAVIGATION = 57;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCENTER = 58;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 59;

  private static final int LAYOUT_FRAGMENTNPCPROFILE = 60;

  private static final int LAYOUT_FRAGMENTOTHERUSERPROFILE = 61;

  private static final int LAYOUT_FRAGMENTOWNPROFILE = 62;

  private static final int LAYOUT_FRAGMENTPERMISSION = 63;

  private static final int LAYOUT_FRAGMENTPRESETBACKGROUNDUPLOAD = 64;

  private static final int LAYOUT_FRAGMENTPREVIEW = 65;

  private static final int LAYOUT_FRAGMENTPROFILECONTAINER = 66;

  private static final int LAYOUT_FRAGMENTPROFILEFAVORITES = 67;

  private static final int LAYOUT_FRAGMENTPROFILEFRIENDS = 68;

  private static final int LAYOUT_FRAGMENTPROFILEGROUPS = 69;

  private static final int LAYOUT_FRAGMENTPROFILENPCPROMOTIONCONTENT = 70;

  private static final int LAYOUT_FRAGMENTPROFILEOTHERSALBUMS = 71;

  private static final int LAYOUT_FRAGMENTPROFILEOTHERSBADGES = 72;

  private static final int LAYOUT_FRAGMENTPROFILEOWNALBUMS = 73;

  private static final int LAYOUT_FRAGMENTPROFILEOWNBADGES = 74;

  private static final int LAYOUT_FRAGMENTPROFILESETS = 75;

  private static final int LAYOUT_FRAGMENTPUZZLEBOX = 76;

  private static final int LAYOUT_FRAGMENTREPORT = 77;

  private static final int LAYOUT_FRAGMENTREPORTCONFIRMATION = 78;

  private static final int LAYOUT_FRAGMENTREPOSTS = 79;

  private static final int LAYOUT_FRAGMENTSCAN = 80;

  private static final int LAYOUT_FRAGMENTSEARCH = 81;

  private static final int LAYOUT_FRAGMENTSEARCHDETAIL = 82;

  private static final int LAYOUT_FRAGMENTSETDETAIL = 83;

  private static final int LAYOUT_FRAGMENTSETTINGS = 84;

  private static final int LAYOUT_FRAGMENTSETTINGSCONTAINER = 85;

  private static final int LAYOUT_FRAGMENTTRACKINGLOG = 86;

  private static final int LAYOUT_FRAGMENTTRACKINGLOGDETAILS = 87;

  private static final int LAYOUT_FRAGMENTTUTORIALDETAIL = 88;

  private static final int LAYOUT_FRAGMENTUPLOADGROUPSELECTION = 89;

  /**
   * Index 90 and the next one, the two info_banner_ layouts, are also resolved by the inline
   * switch of getDataBinder.
   */
  private static final int LAYOUT_INFOBANNERLISTHOLDER = 90;

  private static final int LAYOUT_INFOBANNERVIEWHOLDER = 91;

  /**
   * The item_ range, 92 to 237, crosses four switches: 92–100 inline in getDataBinder, then
   * 101–150, 151–200 and 201–237 in the three helpers that cover those blocks.
   */
  private static final int LAYOUT_ITEMALBUMSUBMISSION = 92;

  private static final int LAYOUT_ITEMCAMERAIMAGE = 93;

  private static final int LAYOUT_ITEMCAMERASHUTTER = 94;

  private static final int LAYOUT_ITEMCELEBRATIONBADGE = 95;

  private static final int LAYOUT_ITEMCHARACTER = 96;

  private static final int LAYOUT_ITEMCODEOFCONDUCTSIGNINGPAGE = 97;

  private static final int LAYOUT_ITEMCODEOFCONDUCTSIMPLEPAGE = 98;

  private static final int LAYOUT_ITEMCOMMENT = 99;

  /**
   * Index 100 is the last one the inline switch must cover. Anything that switch misses falls to
   * the block dispatcher, where (100 - 1) / 50 = 1 matches no case. An index from 1 to 100 without
   * an inline case would therefore return null instead of a binding.
   */
  private static final int LAYOUT_ITEMDECORATECHALLENGEIMAGE = 100;

  /**
   * Index 101 opens the first helper block: (101 - 1) / 50 = 2, which the dispatcher routes to
   * getDataBinder101To150, where this case lives.
   */
  private static final int LAYOUT_ITEMDETAILERROR = 101;

  private static final int LAYOUT_ITEMEMPTYBUTTON = 102;

  private static final int LAYOUT_ITEMEMPTYNPCCONTENT = 103;

  private static final int LAYOUT_ITEMEMPTYSTATE = 104;

  private static final int LAYOUT_ITEMEMPTYSTATEINVERSE = 105;

  private static final int LAYOUT_ITEMEMPTYWITHTITLE = 106;

  private static final int LAYOUT_ITEMERRORWITHTITLE = 107;

  private static final int LAYOUT_ITEMFAVORITEALBUM = 108;

  private static final int LAYOUT_ITEMFAVORITEARTICLE = 109;

  private static final int LAYOUT_ITEMFAVORITECHALLENGE = 110;

  private static final int LAYOUT_ITEMFAVORITECOMPETITION = 111;

  private static final int LAYOUT_ITEMFAVORITENPCALBUM = 112;

  private static final int LAYOUT_ITEMFAVORITENPCVIDEO = 113;

  private static final int LAYOUT_ITEMFAVORITEPOLL = 114;

  private static final int LAYOUT_ITEMFAVORITEPRODUCT = 115;

  private static final int LAYOUT_ITEMFAVORITEQUIZ = 116;

  private static final int LAYOUT_ITEMFAVORITEVIDEO = 117;

  private static final int LAYOUT_ITEMFEEDALBUM = 118;

  private static final int LAYOUT_ITEMFEEDARTICLE = 119;

  private static final int LAYOUT_ITEMFEEDCHALLENGE = 120;

  private static final int LAYOUT_ITEMFEEDCOMPETITION = 121;

  private static final int LAYOUT_ITEMFEEDCONFIG = 122;

  private static final int LAYOUT_ITEMFEEDCOUNTDOWNCTA = 123;

  private static final int LAYOUT_ITEMFEEDDELETED = 124;

  private static final int LAYOUT_ITEMFEEDHANGER = 125;

  private static final int LAYOUT_ITEMFEEDHUBSUBSECTIONS = 126;

  private static final int LAYOUT_ITEMFEEDNPCALBUM = 127;

  private static final int LAYOUT_ITEMFEEDNPCVIDEO = 128;

  private static final int LAYOUT_ITEMFEEDPOLL = 129;

  private static final int LAYOUT_ITEMFEEDPRODUCT = 130;

  private static final int LAYOUT_ITEMFEEDQUIZ = 131;

  private static final int LAYOUT_ITEMFEEDREPORTED = 132;

  private static final int LAYOUT_ITEMFEEDSINGLEIMAGECTA = 133;

  private static final int LAYOUT_ITEMFEEDSINGLEIMAGEWITHTITLECTA = 134;

  private static final int LAYOUT_ITEMFEEDVIDEO = 135;

  private static final int LAYOUT_ITEMFINALIZEUPLOAD = 136;

  private static final int LAYOUT_ITEMGALLERYUPLOADIMAGE = 137;

  private static final int LAYOUT_ITEMGROUPDETAILCHARACTERSLIST = 138;

  private static final int LAYOUT_ITEMGROUPDETAILHUBDESCRIPTION = 139;

  private static final int LAYOUT_ITEMGROUPDETAILSET = 140;

  private static final int LAYOUT_ITEMHANGERALBUM = 141;

  private static final int LAYOUT_ITEMHANGERARTICLE = 142;

  private static final int LAYOUT_ITEMHANGERCHALLENGE = 143;

  private static final int LAYOUT_ITEMHANGERCOMPETITION = 144;

  private static final int LAYOUT_ITEMHANGERNPCALBUM = 145;

  private static final int LAYOUT_ITEMHANGERNPCVIDEO = 146;

  private static final int LAYOUT_ITEMHANGERPOLL = 147;

  private static final int LAYOUT_ITEMHANGERPRODUCT = 148;

  private static final int LAYOUT_ITEMHANGERQUIZ = 149;

  /**
   * Index 150 still belongs to the first helper block, because (150 - 1) / 50 = 2. Blocks end on
   * multiples of 50 rather than starting on them.
   */
  private static final int LAYOUT_ITEMHANGERVIDEO = 150;

  /**
   * (151 - 1) / 50 = 3 sends index 151 to getDataBinder151To200, and its case is the first one in
   * that helper.
   */
  private static final int LAYOUT_ITEMHUB = 151;

  private static final int LAYOUT_ITEMIMAGE = 152;

  private static final int LAYOUT_ITEMINSPIRATIONALHEADER = 153;

  private static final int LAYOUT_ITEMINSPIRATIONALIMAGE = 154;

  private static final int LAYOUT_ITEMKEYBOARDCATEGORY = 155;

  private static final int LAYOUT_ITEMKEYBOARDERROR = 156;

  private static final int LAYOUT_ITEMKEYBOARDKEY = 157;

  private static final int LAYOUT_ITEMKEYBOARDLOADING = 158;

  private static final int LAYOUT_ITEMKEYBOARDMENTIONKEY = 159;

  private static final int LAYOUT_ITEMKEYBOARDPREMODERATED = 160;

  private static final int LAYOUT_ITEMLOADMORE = 161;

  private static final int LAYOUT_ITEMLOADINGWITHTITLE = 162;

  private static final int LAYOUT_ITEMMENTIONABLEFRIEND = 163;

  private static final int LAYOUT_ITEMMENTIONINGHINT = 164;

  private static final int LAYOUT_ITEMMYALBUM = 165;

  private static final int LAYOUT_ITEMNOTIFICATIONALBUMUPLOADED = 166;

  private static final int LAYOUT_ITEMNOTIFICATIONCOMMENTRECEIVED = 167;

  private static final int LAYOUT_ITEMNOTIFICATIONCOMMENTSENT = 168;

  private static final int LAYOUT_ITEMNOTIFICATIONCONTENTSHARERECEIVED = 169;

  private static final int LAYOUT_ITEMNOTIFICATIONFRIENDALBUMUPLOADED = 170;

  private static final int LAYOUT_ITEMNOTIFICATIONFRIENDMENTIONEDONALBUM = 171;

  private static final int LAYOUT_ITEMNOTIFICATIONFRIENDSHIPACCEPTED = 172;

  private static final int LAYOUT_ITEMNOTIFICATIONFRIENDSHIPMULTIPLEREQUESTSPENDING = 173;

  private static final int LAYOUT_ITEMNOTIFICATIONFRIENDSHIPREQUESTED = 174;

  private static final int LAYOUT_ITEMNOTIFICATIONHEADER = 175;

  private static final int LAYOUT_ITEMNOTIFICATIONJOINEDGROUP = 176;

  private static final int LAYOUT_ITEMNOTIFICATIONLIKERECEIVED = 177;

  private static final int LAYOUT_ITEMNOTIFICATIONLIKESENT = 178;

  private static final int LAYOUT_ITEMNOTIFICATIONMENTIONEDINCOMMENT = 179;

  private static final int LAYOUT_ITEMNOTIFICATIONMODERATIONAPPROVED = 180;

  private static final int LAYOUT_ITEMNOTIFICATIONMODERATIONREJECTEDCOMMENT = 181;

  private static final int LAYOUT_ITEMNOTIFICATIONMODERATIONREJECTEDUGC = 182;

  private static final int LAYOUT_ITEMNOTIFICATIONPOPULARCREATION = 183;

  private static final int LAYOUT_ITEMNPCBIO = 184;

  private static final int LAYOUT_ITEMNPCLOADING = 185;

  private static final int LAYOUT_ITEMNPCPOSTALBUM = 186;

  private static final int LAYOUT_ITEMNPCPOSTVIDEO = 187;

  private static final int LAYOUT_ITEMNPCPROMOTIONARTICLE = 188;

  private static final int LAYOUT_ITEMNPCPROMOTIONCHALLENGE = 189;

  private static final int LAYOUT_ITEMNPCPROMOTIONCOMPETITION = 190;

  private static final int LAYOUT_ITEMNPCPROMOTIONPOLL = 191;

  private static final int LAYOUT_ITEMNPCPROMOTIONPRODUCT = 192;

  private static final int LAYOUT_ITEMNPCPROMOTIONQUIZ = 193;

  private static final int LAYOUT_ITEMNPCPROMOTIONVIDEO = 194;

  private static final int LAYOUT_ITEMOTHERSALBUM = 195;

  private static final int LAYOUT_ITEMPRESETBACKGROUND = 196;

  private static final int LAYOUT_ITEMPROFILECOUNTINGTITLE = 197;

  private static final int LAYOUT_ITEMPROFILEFRIEND = 198;

  private static final int LAYOUT_ITEMPROFILEFRIENDREQUEST = 199;

  /**
   * (200 - 1) / 50 = 3, so index 200 is the last one served by getDataBinder151To200.
   */
  private static final int LAYOUT_ITEMPROFILEGROUP = 200;

  /**
   * Index 201 moves to the next block: (201 - 1) / 50 = 4 selects getDataBinder201To250.
   */
  private static final int LAYOUT_ITEMPROFILESETSBRICKCOUNTER = 201;

  private static final int LAYOUT_ITEMPROFILESETSSET = 202;

  private static final int LAYOUT_ITEMPROFILETITLE = 203;

  private static final int LAYOUT_ITEMPUZZLEBOXOPENED = 204;

  private static final int LAYOUT_ITEMPUZZLEBOXUNOPENED = 205;

  private static final int LAYOUT_ITEMREEL = 206;

  private static final int LAYOUT_ITEMREWARD = 207;

  private static final int LAYOUT_ITEMSEARCHALBUM = 208;

  private static final int LAYOUT_ITEMSEARCHGROUP = 209;

  private static final int LAYOUT_ITEMSEARCHRESULTSQUERY = 210;

  private static final int LAYOUT_ITEMSEARCHSECTIONDIVIDER = 211;

  private static final int LAYOUT_ITEMSEARCHSEEMOREBUTTON = 212;

  private static final int LAYOUT_ITEMSEARCHSINGLENPC = 213;

  private static final int LAYOUT_ITEMSEARCHSINGLESET = 214;

  private static final int LAYOUT_ITEMSEARCHSINGLEUSER = 215;

  private static final int LAYOUT_ITEMSEARCHTITLE = 216;

  private static final int LAYOUT_ITEMSETDETAILDBIX = 217;

  private static final int LAYOUT_ITEMSETDETAILINSPIRATIONAL = 218;

  private static final int LAYOUT_ITEMSETDETAILINSTRUCTION = 219;

  private static final int LAYOUT_ITEMSETDETAILSECTIONHEADER = 220;

  private static final int LAYOUT_ITEMSTICKER = 221;

  private static final int LAYOUT_ITEMSTICKERCATEGORY = 222;

  private static final int LAYOUT_ITEMSUBSECTIONHEADERIMAGE = 223;

  private static final int LAYOUT_ITEMSUCCESSFULIMAGEUPLOAD = 224;

  private static final int LAYOUT_ITEMTAGSECTIONTITLE = 225;

  private static final int LAYOUT_ITEMTEXTCOLORDECORATION = 226;

  private static final int LAYOUT_ITEMTUTORIAL = 227;

  private static final int LAYOUT_ITEMTUTORIALACTION = 228;

  private static final int LAYOUT_ITEMTUTORIALDESCRIPTION = 229;

  private static final int LAYOUT_ITEMTUTORIALFEEDBACK = 230;

  private static final int LAYOUT_ITEMTUTORIALHEADER = 231;

  private static final int LAYOUT_ITEMTUTORIALIMAGE = 232;

  private static final int LAYOUT_ITEMTUTORIALSTEPCOUNTER = 233;

  private static final int LAYOUT_ITEMTUTORIALTITLE = 234;

  private static final int LAYOUT_ITEMUPLOADCAROUSELIMAGE = 235;

  private static final int LAYOUT_ITEMUPLOADGROUP = 236;

  private static final int LAYOUT_ITEMUPLOADSLIDESHOW = 237;

  /**
   * The three layout_ layouts, 238 to 240, all fall in the 201–250 block and are resolved by
   * getDataBinder201To250.
   */
  private static final int LAYOUT_LAYOUTMENTIONINGEMPTYSTATE = 238;

  private static final int LAYOUT_LAYOUTREPOSTEMPTYSTATE = 239;

  private static final int LAYOUT_LAYOUTSEARCHEMPTY = 240;

  private static final int LAYOUT_PULLTOREFRESHVIEW = 241;

  /**
   * Index 242 is one of the layouts whose binding constructor takes an array of root views.
   * Besides this constant, such a layout appears in three places: its table entry, its case in a
   * block helper (which wraps a single view into a one-element array) and its case in the
   * view-array getDataBinder. Changing one without the others leaves the two overloads
   * disagreeing.
   */
  private static final int LAYOUT_ROTATABLEVIEWMEDIA = 242;

  private static final int LAYOUT_TAGGINGBUTTON = 243;

  private static final int LAYOUT_TRACKINGLOGDETAILLISTITEM = 244;

  private static final int LAYOUT_TRACKINGLOGLISTITEM = 245;

  /**
   * The view_ range, 246 to 334, spans three helpers: 246–250 in getDataBinder201To250, 251–300 in
   * getDataBinder251To300 and 301–334 in getDataBinder301To334.
   */
  private static final int LAYOUT_VIEWALBUMIMAGE = 246;

  private static final int LAYOUT_VIEWALTERNATETYPEINDICATOR = 247;

  private static final int LAYOUT_VIEWBRICKCOUNTERPDP = 248;

  private static final int LAYOUT_VIEWCHANGEPROFILECOLORBOTTOMSHEET = 249;

  /**
   * (250 - 1) / 50 = 4, so index 250 is the last case of getDataBinder201To250.
   */
  private static final int LAYOUT_VIEWCHILDSAFETYREMINDER = 250;

  /**
   * (251 - 1) / 50 = 5 sends index 251 to getDataBinder251To300.
   */
  private static final int LAYOUT_VIEWCIRCULARAVATAR = 251;

  private static final int LAYOUT_VIEWCIRCULARCOLOR = 252;

  private static final int LAYOUT_VIEWCODEOFCONDUCTSIGNING = 253;

  private static final int LAYOUT_VIEWCOMMENT = 254;

  private static final int LAYOUT_VIEWCONFIRMATIONQUESTION = 255;

  private static final int LAYOUT_VIEWCONTENTACTION = 256;

  private static final int LAYOUT_VIEWDETAILALBUMDESCRIPTION = 257;

  private static final int LAYOUT_VIEWDETAILALBUMMULTIPLEIMAGE = 258;

  private static final int LAYOUT_VIEWDETAILCHALLENGEENTRIESHEADER = 259;

  private static final int LAYOUT_VIEWDETAILCHALLENGEINSTRUCTIONS = 260;

  private static final int LAYOUT_VIEWDETAILCODEOFCONDUCTBUTTON = 261;

  private static final int LAYOUT_VIEWDETAILCOLOREDPADDING = 262;

  private static final int LAYOUT_VIEWDETAILCOMMENTSSECTION = 263;

  private static final int LAYOUT_VIEWDETAILDESCRIPTION = 264;

  private static final int LAYOUT_VIEWDETAILEXPIREDLEAFCHALLENGE = 265;

  private static final int LAYOUT_VIEWDETAILGROUP = 266;

  private static final int LAYOUT_VIEWDETAILIMAGEWITHACTION = 267;

  private static final int LAYOUT_VIEWDETAILLEAFALBUMSUBMISSION = 268;

  private static final int LAYOUT_VIEWDETAILLEAFCHALLENGE = 269;

  private static final int LAYOUT_VIEWDETAILLINK = 270;

  private static final int LAYOUT_VIEWDETAILLOCALALBUMDESCRIPTION = 271;

  private static final int LAYOUT_VIEWDETAILMENTIONEDUSERS = 272;

  private static final int LAYOUT_VIEWDETAILMULTIPLEIMAGE = 273;

  private static final int LAYOUT_VIEWDETAILNPCAUTHOR = 274;

  private static final int LAYOUT_VIEWDETAILPOLL = 275;

  private static final int LAYOUT_VIEWDETAILPOLLPLACEHOLDER = 276;

  private static final int LAYOUT_VIEWDETAILPOLLQUESTION = 277;

  private static final int LAYOUT_VIEWDETAILQUIZ = 278;

  private static final int LAYOUT_VIEWDETAILRELATEDALBUM = 279;

  private static final int LAYOUT_VIEWDETAILRELATEDARTICLE = 280;

  private static final int LAYOUT_VIEWDETAILRELATEDCHALLENGE = 281;

  private static final int LAYOUT_VIEWDETAILRELATEDCOMPETITION = 282;

  private static final int LAYOUT_VIEWDETAILRELATEDEMPTY = 283;

  private static final int LAYOUT_VIEWDETAILRELATEDERROR = 284;

  private static final int LAYOUT_VIEWDETAILRELATEDHEADER = 285;

  private static final int LAYOUT_VIEWDETAILRELATEDNPCALBUM = 286;

  private static final int LAYOUT_VIEWDETAILRELATEDNPCVIDEO = 287;

  private static final int LAYOUT_VIEWDETAILRELATEDPOLL = 288;

  private static final int LAYOUT_VIEWDETAILRELATEDPRODUCT = 289;

  private static final int LAYOUT_VIEWDETAILRELATEDQUIZ = 290;

  private static final int LAYOUT_VIEWDETAILRELATEDREPORTED = 291;

  private static final int LAYOUT_VIEWDETAILRELATEDVIDEO = 292;

  private static final int LAYOUT_VIEWDETAILSECTIONIMAGE = 293;

  private static final int LAYOUT_VIEWDETAILSECTIONLINK = 294;

  private static final int LAYOUT_VIEWDETAILSECTIONTEXT = 295;

  private static final int LAYOUT_VIEWDETAILSEEMORE = 296;

  private static final int LAYOUT_VIEWDETAILSHARE = 297;

  private static final int LAYOUT_VIEWDETAILSINGLEALBUMIMAGE = 298;

  private static final int LAYOUT_VIEWDETAILSINGLEIMAGE = 299;

  /**
   * (300 - 1) / 50 = 5 keeps index 300 in getDataBinder251To300.
   */
  private static final int LAYOUT_VIEWDETAILSLIDESHOWALBUM = 300;

  /**
   * (301 - 1) / 50 = 6 selects getDataBinder301To334, the last and shortest block, with 34
   * indexes.
   */
  private static final int LAYOUT_VIEWDETAILSOCIAL = 301;

  private static final int LAYOUT_VIEWDETAILTERMSANDSERVICES = 302;

  private static final int LAYOUT_VIEWDETAILTITLE = 303;

  private static final int LAYOUT_VIEWDETAILUSERAUTHOR = 304;

  private static final int LAYOUT_VIEWDETAILVIDEOIMAGE = 305;

  private static final int LAYOUT_VIEWDETAILVPCVERIFICATIONBUTTON = 306;

  private static final int LAYOUT_VIEWEDITPROFILEBOTTOMSHEET = 307;

  private static final int LAYOUT_VIEWEDITORIALHEADER = 308;

  private static final int LAYOUT_VIEWEDITORIALTYPEINDICATOR = 309;

  private static final int LAYOUT_VIEWEXPANDCOLLAPSE = 310;

  private static final int LAYOUT_VIEWEXPANDABLEACTIONBUTTON = 311;

  private static final int LAYOUT_VIEWFRIENDSHIPSTATE = 312;

  private static final int LAYOUT_VIEWINDEXINDICATOR = 313;

  private static final int LAYOUT_VIEWINSPIREREPOST = 314;

  private static final int LAYOUT_VIEWKEYBOARDAWAREINPUT = 315;

  private static final int LAYOUT_VIEWLEGOLIFEBUTTON = 316;

  private static final int LAYOUT_VIEWLEGOLIFEERROR = 317;

  private static final int LAYOUT_VIEWLEGOLIFETABMENUITEMBUTTON = 318;

  private static final int LAYOUT_VIEWLEGOLIFETOGGLEBUTTON = 319;

  private static final int LAYOUT_VIEWLIKEBUTTON = 320;

  private static final int LAYOUT_VIEWLOADINGINDICATORTEXT = 321;

  private static final int LAYOUT_VIEWNOCAMERAPLACEHOLDER = 322;

  private static final int LAYOUT_VIEWNOTIFICATIONEMPTYSTATE = 323;

  private static final int LAYOUT_VIEWNOTIFICATIONSETTINGSENTRY = 324;

  private static final int LAYOUT_VIEWQUIZANSWER = 325;

  private static final int LAYOUT_VIEWREACTIONORIGINALPOSTS = 326;

  private static final int LAYOUT_VIEWREPORTEDCOMMENT = 327;

  private static final int LAYOUT_VIEWSETDETAILBRICKCOUNTER = 328;

  private static final int LAYOUT_VIEWSETTINGSENTRY = 329;

  private static final int LAYOUT_VIEWSIGNEDCODEOFCONDUCT = 330;

  private static final int LAYOUT_VIEWSLIDESHOW = 331;

  private static final int LAYOUT_VIEWSTICKERPAGE = 332;

  private static final int LAYOUT_VIEWTAPINDICATOROVERLAY = 333;

  /**
   * Highest index. (334 - 1) / 50 = 6 keeps it in the last block, and it equals the capacity given
   * to layoutIdToIndex. Further layouts numbered up to 350 would still give quotient 6 and belong
   * in getDataBinder301To334, but 351 gives 350 / 50 = 7, for which the dispatcher has no case.
   */
  private static final int LAYOUT_VIEWUSERMENTIONITEM = 334;

  /**
   * Maps an R.layout id to its dense index. The initial capacity of 334 equals the number of put
   * calls below, so the backing arrays needn't grow while the class initializes. SparseIntArray
   * keeps keys sorted and finds them by binary search, so a lookup costs O(log n) and stores the
   * ints without boxing.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(334);

  static {
    // Keys come from R.layout, which isn't imported and so is this package's own R class. An id
    // that no put below supplies, such as a layout of another module, reads back as 0.
    layoutIdToIndex.put(R.layout.activity_achievement, LAYOUT_ACTIVITYACHIEVEMENT);
    layoutIdToIndex.put(R.layout.activity_badge_detail, LAYOUT_ACTIVITYBADGEDETAIL);
    layoutIdToIndex.put(R.layout.activity_brick_counter_detail, LAYOUT_ACTIVITYBRICKCOUNTERDETAIL);
    layoutIdToIndex.put(R.layout.activity_celebration, LAYOUT_ACTIVITYCELEBRATION);
    layoutIdToIndex.put(R.layout.activity_code_of_conduct_signing, LAYOUT_ACTIVITYCODEOFCONDUCTSIGNING);
    layoutIdToIndex.put(R.layout.activity_code_scan, LAYOUT_ACTIVITYCODESCAN);
    layoutIdToIndex.put(R.layout.activity_commenting, LAYOUT_ACTIVITYCOMMENTING);
    layoutIdToIndex.put(R.layout.activity_decorate_image_picker, LAYOUT_ACTIVITYDECORATEIMAGEPICKER);
    layoutIdToIndex.put(R.layout.activity_feed_configuration, LAYOUT_ACTIVITYFEEDCONFIGURATION);
    layoutIdToIndex.put(R.layout.activity_finalize_upload, LAYOUT_ACTIVITYFINALIZEUPLOAD);
    layoutIdToIndex.put(R.layout.activity_force_update, LAYOUT_ACTIVITYFORCEUPDATE);
    layoutIdToIndex.put(R.layout.activity_fullscreen_media, LAYOUT_ACTIVITYFULLSCREENMEDIA);
    layoutIdToIndex.put(R.layout.activity_incentive, LAYOUT_ACTIVITYINCENTIVE);
    // R.layout.activity_main is a single id whichever resource directory supplies the file, so the
    // default and landscape variants share this one entry. Only the root view's tag tells them
    // apart later.
    layoutIdToIndex.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdToIndex.put(R.layout.activity_peppy_pals_rewards, LAYOUT_ACTIVITYPEPPYPALSREWARDS);
    layoutIdToIndex.put(R.layout.activity_puzzle_box_overlay, LAYOUT_ACTIVITYPUZZLEBOXOVERLAY);
    layoutIdToIndex.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    layoutIdToIndex.put(R.layout.activity_set_detail, LAYOUT_ACTIVITYSETDETAIL);
    layoutIdToIndex.put(R.layout.activity_shake_hint, LAYOUT_ACTIVITYSHAKEHINT);
    layoutIdToIndex.put(R.layout.activity_share_mention, LAYOUT_ACTIVITYSHAREMENTION);
    layoutIdToIndex.put(R.layout.activity_signed_code_of_conduct, LAYOUT_ACTIVITYSIGNEDCODEOFCONDUCT);
    layoutIdToIndex.put(R.layout.activity_start_screen, LAYOUT_ACTIVITYSTARTSCREEN);
    layoutIdToIndex.put(R.layout.activity_sticker_picker, LAYOUT_ACTIVITYSTICKERPICKER);
    layoutIdToIndex.put(R.layout.activity_successful_upload, LAYOUT_ACTIVITYSUCCESSFULUPLOAD);
    layoutIdToIndex.put(R.layout.activity_text_decoration, LAYOUT_ACTIVITYTEXTDECORATION);
    layoutIdToIndex.put(R.layout.activity_tutorial_detail, LAYOUT_ACTIVITYTUTORIALDETAIL);
    layoutIdToIndex.put(R.layout.activity_tutorial_list, LAYOUT_ACTIVITYTUTORIALLIST);
    layoutIdToIndex.put(R.layout.activity_upload_flow, LAYOUT_ACTIVITYUPLOADFLOW);
    layoutIdToIndex.put(R.layout.activity_upload_from_unity, LAYOUT_ACTIVITYUPLOADFROMUNITY);
    layoutIdToIndex.put(R.layout.activity_upload_intent_proxy, LAYOUT_ACTIVITYUPLOADINTENTPROXY);
    layoutIdToIndex.put(R.layout.dialog_lego_life, LAYOUT_DIALOGLEGOLIFE);
    layoutIdToIndex.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    layoutIdToIndex.put(R.layout.fragment_camera_upload, LAYOUT_FRAGMENTCAMERAUPLOAD);
    layoutIdToIndex.put(R.layout.fragment_challenge_entries, LAYOUT_FRAGMENTCHALLENGEENTRIES);
    layoutIdToIndex.put(R.layout.fragment_cta_image_with_text, LAYOUT_FRAGMENTCTAIMAGEWITHTEXT);
    layoutIdToIndex.put(R.layout.fragment_decorate_order, LAYOUT_FRAGMENTDECORATEORDER);
    layoutIdToIndex.put(R.layout.fragment_detail_album, LAYOUT_FRAGMENTDETAILALBUM);
    layoutIdToIndex.put(R.layout.fragment_detail_article, LAYOUT_FRAGMENTDETAILARTICLE);
    layoutIdToIndex.put(R.layout.fragment_detail_challenge, LAYOUT_FRAGMENTDETAILCHALLENGE);
    layoutIdToIndex.put(R.layout.fragment_detail_competition, LAYOUT_FRAGMENTDETAILCOMPETITION);
    layoutIdToIndex.put(R.layout.fragment_detail_npc_album, LAYOUT_FRAGMENTDETAILNPCALBUM);
    layoutIdToIndex.put(R.layout.fragment_detail_poll, LAYOUT_FRAGMENTDETAILPOLL);
    layoutIdToIndex.put(R.layout.fragment_detail_product, LAYOUT_FRAGMENTDETAILPRODUCT);
    layoutIdToIndex.put(R.layout.fragment_detail_quiz, LAYOUT_FRAGMENTDETAILQUIZ);
    layoutIdToIndex.put(R.layout.fragment_detail_reel, LAYOUT_FRAGMENTDETAILREEL);
    layoutIdToIndex.put(R.layout.fragment_detail_video, LAYOUT_FRAGMENTDETAILVIDEO);
    layoutIdToIndex.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    layoutIdToIndex.put(R.layout.fragment_full_screen_gallery, LAYOUT_FRAGMENTFULLSCREENGALLERY);
    layoutIdToIndex.put(R.layout.fragment_full_screen_slide_show, LAYOUT_FRAGMENTFULLSCREENSLIDESHOW);
    layoutIdToIndex.put(R.layout.fragment_full_screen_video, LAYOUT_FRAGMENTFULLSCREENVIDEO);
    layoutIdToIndex.put(R.layout.fragment_gallery_upload, LAYOUT_FRAGMENTGALLERYUPLOAD);
    layoutIdToIndex.put(R.layout.fragment_group_detail, LAYOUT_FRAGMENTGROUPDETAIL);
    layoutIdToIndex.put(R.layout.fragment_inspirational_detail, LAYOUT_FRAGMENTINSPIRATIONALDETAIL);
    layoutIdToIndex.put(R.layout.fragment_leaf_submissions, LAYOUT_FRAGMENTLEAFSUBMISSIONS);
    layoutIdToIndex.put(R.layout.fragment_lego_keyboard, LAYOUT_FRAGMENTLEGOKEYBOARD);
    layoutIdToIndex.put(R.layout.fragment_mentioning, LAYOUT_FRAGMENTMENTIONING);
    layoutIdToIndex.put(R.layout.fragment_navigation, LAYOUT_FRAGMENTNAVIGATION);
    layoutIdToIndex.put(R.layout.fragment_notification_center, LAYOUT_FRAGMENTNOTIFICATIONCENTER);
    layoutIdToIndex.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    layoutIdToIndex.put(R.layout.fragment_npc_profile, LAYOUT_FRAGMENTNPCPROFILE);
    layoutIdToIndex.put(R.layout.fragment_other_user_profile, LAYOUT_FRAGMENTOTHERUSERPROFILE);
    layoutIdToIndex.put(R.layout.fragment_own_profile, LAYOUT_FRAGMENTOWNPROFILE);
    layoutIdToIndex.put(R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
    layoutIdToIndex.put(R.layout.fragment_preset_background_upload, LAYOUT_FRAGMENTPRESETBACKGROUNDUPLOAD);
    layoutIdToIndex.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    layoutIdToIndex.put(R.layout.fragment_profile_container, LAYOUT_FRAGMENTPROFILECONTAINER);
    layoutIdToIndex.put(R.layout.fragment_profile_favorites, LAYOUT_FRAGMENTPROFILEFAVORITES);
    layoutIdToIndex.put(R.layout.fragment_profile_friends, LAYOUT_FRAGMENTPROFILEFRIENDS);
    layoutIdToIndex.put(R.layout.fragment_profile_groups, LAYOUT_FRAGMENTPROFILEGROUPS);
    layoutIdToIndex.put(R.layout.fragment_profile_npc_promotion_content, LAYOUT_FRAGMENTPROFILENPCPROMOTIONCONTENT);
    layoutIdToIndex.put(R.layout.fragment_profile_others_albums, LAYOUT_FRAGMENTPROFILEOTHERSALBUMS);
    layoutIdToIndex.put(R.layout.fragment_profile_others_badges, LAYOUT_FRAGMENTPROFILEOTHERSBADGES);
    layoutIdToIndex.put(R.layout.fragment_profile_own_albums, LAYOUT_FRAGMENTPROFILEOWNALBUMS);
    layoutIdToIndex.put(R.layout.fragment_profile_own_badges, LAYOUT_FRAGMENTPROFILEOWNBADGES);
    layoutIdToIndex.put(R.layout.fragment_profile_sets, LAYOUT_FRAGMENTPROFILESETS);
    layoutIdToIndex.put(R.layout.fragment_puzzle_box, LAYOUT_FRAGMENTPUZZLEBOX);
    layoutIdToIndex.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    layoutIdToIndex.put(R.layout.fragment_report_confirmation, LAYOUT_FRAGMENTREPORTCONFIRMATION);
    layoutIdToIndex.put(R.layout.fragment_reposts, LAYOUT_FRAGMENTREPOSTS);
    layoutIdToIndex.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    layoutIdToIndex.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIdToIndex.put(R.layout.fragment_search_detail, LAYOUT_FRAGMENTSEARCHDETAIL);
    layoutIdToIndex.put(R.layout.fragment_set_detail, LAYOUT_FRAGMENTSETDETAIL);
    layoutIdToIndex.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIdToIndex.put(R.layout.fragment_settings_container, LAYOUT_FRAGMENTSETTINGSCONTAINER);
    layoutIdToIndex.put(R.layout.fragment_tracking_log, LAYOUT_FRAGMENTTRACKINGLOG);
    layoutIdToIndex.put(R.layout.fragment_tracking_log_details, LAYOUT_FRAGMENTTRACKINGLOGDETAILS);
    layoutIdToIndex.put(R.layout.fragment_tutorial_detail, LAYOUT_FRAGMENTTUTORIALDETAIL);
    layoutIdToIndex.put(R.layout.fragment_upload_group_selection, LAYOUT_FRAGMENTUPLOADGROUPSELECTION);
    layoutIdToIndex.put(R.layout.info_banner_list_holder, LAYOUT_INFOBANNERLISTHOLDER);
    layoutIdToIndex.put(R.layout.info_banner_view_holder, LAYOUT_INFOBANNERVIEWHOLDER);
    // item_album_submission at 92 is the first item_ layout, and it is still resolved in the
    // inline switch of getDataBinder.
    layoutIdToIndex.put(R.layout.item_album_submission, LAYOUT_ITEMALBUMSUBMISSION);
    layoutIdToIndex.put(R.layout.item_camera_image, LAYOUT_ITEMCAMERAIMAGE);
    layoutIdToIndex.put(R.layout.item_camera_shutter, LAYOUT_ITEMCAMERASHUTTER);
    layoutIdToIndex.put(R.layout.item_celebration_badge, LAYOUT_ITEMCELEBRATIONBADGE);
    layoutIdToIndex.put(R.layout.item_character, LAYOUT_ITEMCHARACTER);
    layoutIdToIndex.put(R.layout.item_code_of_conduct_signing_page, LAYOUT_ITEMCODEOFCONDUCTSIGNINGPAGE);
    layoutIdToIndex.put(R.layout.item_code_of_conduct_simple_page, LAYOUT_ITEMCODEOFCONDUCTSIMPLEPAGE);
    layoutIdToIndex.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    layoutIdToIndex.put(R.layout.item_decorate_challenge_image, LAYOUT_ITEMDECORATECHALLENGEIMAGE);
    layoutIdToIndex.put(R.layout.item_detail_error, LAYOUT_ITEMDETAILERROR);
    layoutIdToIndex.put(R.layout.item_empty_button, LAYOUT_ITEMEMPTYBUTTON);
    layoutIdToIndex.put(R.layout.item_empty_npc_content, LAYOUT_ITEMEMPTYNPCCONTENT);
    layoutIdToIndex.put(R.layout.item_empty_state, LAYOUT_ITEMEMPTYSTATE);
    layoutIdToIndex.put(R.layout.item_empty_state_inverse, LAYOUT_ITEMEMPTYSTATEINVERSE);
    layoutIdToIndex.put(R.layout.item_empty_with_title, LAYOUT_ITEMEMPTYWITHTITLE);
    layoutIdToIndex.put(R.layout.item_error_with_title, LAYOUT_ITEMERRORWITHTITLE);
    layoutIdToIndex.put(R.layout.item_favorite_album, LAYOUT_ITEMFAVORITEALBUM);
    layoutIdToIndex.put(R.layout.item_favorite_article, LAYOUT_ITEMFAVORITEARTICLE);
    layoutIdToIndex.put(R.layout.item_favorite_challenge, LAYOUT_ITEMFAVORITECHALLENGE);
    layoutIdToIndex.put(R.layout.item_favorite_competition, LAYOUT_ITEMFAVORITECOMPETITION);
    layoutIdToIndex.put(R.layout.item_favorite_npc_album, LAYOUT_ITEMFAVORITENPCALBUM);
    layoutIdToIndex.put(R.layout.item_favorite_npc_video, LAYOUT_ITEMFAVORITENPCVIDEO);
    layoutIdToIndex.put(R.layout.item_favorite_poll, LAYOUT_ITEMFAVORITEPOLL);
    layoutIdToIndex.put(R.layout.item_favorite_product, LAYOUT_ITEMFAVORITEPRODUCT);
    layoutIdToIndex.put(R.layout.item_favorite_quiz, LAYOUT_ITEMFAVORITEQUIZ);
    layoutIdToIndex.put(R.layout.item_favorite_video, LAYOUT_ITEMFAVORITEVIDEO);
    layoutIdToIndex.put(R.layout.item_feed_album, LAYOUT_ITEMFEEDALBUM);
    layoutIdToIndex.put(R.layout.item_feed_article, LAYOUT_ITEMFEEDARTICLE);
    layoutIdToIndex.put(R.layout.item_feed_challenge, LAYOUT_ITEMFEEDCHALLENGE);
    layoutIdToIndex.put(R.layout.item_feed_competition, LAYOUT_ITEMFEEDCOMPETITION);
    layoutIdToIndex.put(R.layout.item_feed_config, LAYOUT_ITEMFEEDCONFIG);
    layoutIdToIndex.put(R.layout.item_feed_countdown_cta, LAYOUT_ITEMFEEDCOUNTDOWNCTA);
    layoutIdToIndex.put(R.layout.item_feed_deleted, LAYOUT_ITEMFEEDDELETED);
    layoutIdToIndex.put(R.layout.item_feed_hanger, LAYOUT_ITEMFEEDHANGER);
    layoutIdToIndex.put(R.layout.item_feed_hub_sub_sections, LAYOUT_ITEMFEEDHUBSUBSECTIONS);
    layoutIdToIndex.put(R.layout.item_feed_npc_album, LAYOUT_ITEMFEEDNPCALBUM);
    layoutIdToIndex.put(R.layout.item_feed_npc_video, LAYOUT_ITEMFEEDNPCVIDEO);
    layoutIdToIndex.put(R.layout.item_feed_poll, LAYOUT_ITEMFEEDPOLL);
    layoutIdToIndex.put(R.layout.item_feed_product, LAYOUT_ITEMFEEDPRODUCT);
    layoutIdToIndex.put(R.layout.item_feed_quiz, LAYOUT_ITEMFEEDQUIZ);
    layoutIdToIndex.put(R.layout.item_feed_reported, LAYOUT_ITEMFEEDREPORTED);
    layoutIdToIndex.put(R.layout.item_feed_single_image_cta, LAYOUT_ITEMFEEDSINGLEIMAGECTA);
    layoutIdToIndex.put(R.layout.item_feed_single_image_with_title_cta, LAYOUT_ITEMFEEDSINGLEIMAGEWITHTITLECTA);
    layoutIdToIndex.put(R.layout.item_feed_video, LAYOUT_ITEMFEEDVIDEO);
    layoutIdToIndex.put(R.layout.item_finalize_upload, LAYOUT_ITEMFINALIZEUPLOAD);
    layoutIdToIndex.put(R.layout.item_gallery_upload_image, LAYOUT_ITEMGALLERYUPLOADIMAGE);
    layoutIdToIndex.put(R.layout.item_group_detail_characters_list, LAYOUT_ITEMGROUPDETAILCHARACTERSLIST);
    layoutIdToIndex.put(R.layout.item_group_detail_hub_description, LAYOUT_ITEMGROUPDETAILHUBDESCRIPTION);
    layoutIdToIndex.put(R.layout.item_group_detail_set, LAYOUT_ITEMGROUPDETAILSET);
    layoutIdToIndex.put(R.layout.item_hanger_album, LAYOUT_ITEMHANGERALBUM);
    layoutIdToIndex.put(R.layout.item_hanger_article, LAYOUT_ITEMHANGERARTICLE);
    layoutIdToIndex.put(R.layout.item_hanger_challenge, LAYOUT_ITEMHANGERCHALLENGE);
    layoutIdToIndex.put(R.layout.item_hanger_competition, LAYOUT_ITEMHANGERCOMPETITION);
    layoutIdToIndex.put(R.layout.item_hanger_npc_album, LAYOUT_ITEMHANGERNPCALBUM);
    layoutIdToIndex.put(R.layout.item_hanger_npc_video, LAYOUT_ITEMHANGERNPCVIDEO);
    layoutIdToIndex.put(R.layout.item_hanger_poll, LAYOUT_ITEMHANGERPOLL);
    layoutIdToIndex.put(R.layout.item_hanger_product, LAYOUT_ITEMHANGERPRODUCT);
    layoutIdToIndex.put(R.layout.item_hanger_quiz, LAYOUT_ITEMHANGERQUIZ);
    layoutIdToIndex.put(R.layout.item_hanger_video, LAYOUT_ITEMHANGERVIDEO);
    layoutIdToIndex.put(R.layout.item_hub, LAYOUT_ITEMHUB);
    layoutIdToIndex.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    layoutIdToIndex.put(R.layout.item_inspirational_header, LAYOUT_ITEMINSPIRATIONALHEADER);
    layoutIdToIndex.put(R.layout.item_inspirational_image, LAYOUT_ITEMINSPIRATIONALIMAGE);
    layoutIdToIndex.put(R.layout.item_keyboard_category, LAYOUT_ITEMKEYBOARDCATEGORY);
    layoutIdToIndex.put(R.layout.item_keyboard_error, LAYOUT_ITEMKEYBOARDERROR);
    layoutIdToIndex.put(R.layout.item_keyboard_key, LAYOUT_ITEMKEYBOARDKEY);
    layoutIdToIndex.put(R.layout.item_keyboard_loading, LAYOUT_ITEMKEYBOARDLOADING);
    layoutIdToIndex.put(R.layout.item_keyboard_mention_key, LAYOUT_ITEMKEYBOARDMENTIONKEY);
    layoutIdToIndex.put(R.layout.item_keyboard_premoderated, LAYOUT_ITEMKEYBOARDPREMODERATED);
    layoutIdToIndex.put(R.layout.item_load_more, LAYOUT_ITEMLOADMORE);
    layoutIdToIndex.put(R.layout.item_loading_with_title, LAYOUT_ITEMLOADINGWITHTITLE);
    layoutIdToIndex.put(R.layout.item_mentionable_friend, LAYOUT_ITEMMENTIONABLEFRIEND);
    layoutIdToIndex.put(R.layout.item_mentioning_hint, LAYOUT_ITEMMENTIONINGHINT);
    layoutIdToIndex.put(R.layout.item_my_album, LAYOUT_ITEMMYALBUM);
    layoutIdToIndex.put(R.layout.item_notification_album_uploaded, LAYOUT_ITEMNOTIFICATIONALBUMUPLOADED);
    layoutIdToIndex.put(R.layout.item_notification_comment_received, LAYOUT_ITEMNOTIFICATIONCOMMENTRECEIVED);
    layoutIdToIndex.put(R.layout.item_notification_comment_sent, LAYOUT_ITEMNOTIFICATIONCOMMENTSENT);
    layoutIdToIndex.put(R.layout.item_notification_content_share_received, LAYOUT_ITEMNOTIFICATIONCONTENTSHARERECEIVED);
    layoutIdToIndex.put(R.layout.item_notification_friend_album_uploaded, LAYOUT_ITEMNOTIFICATIONFRIENDALBUMUPLOADED);
    layoutIdToIndex.put(R.layout.item_notification_friend_mentioned_on_album, LAYOUT_ITEMNOTIFICATIONFRIENDMENTIONEDONALBUM);
    layoutIdToIndex.put(R.layout.item_notification_friendship_accepted, LAYOUT_ITEMNOTIFICATIONFRIENDSHIPACCEPTED);
    layoutIdToIndex.put(R.layout.item_notification_friendship_multiple_requests_pending, LAYOUT_ITEMNOTIFICATIONFRIENDSHIPMULTIPLEREQUESTSPENDING);
    layoutIdToIndex.put(R.layout.item_notification_friendship_requested, LAYOUT_ITEMNOTIFICATIONFRIENDSHIPREQUESTED);
    layoutIdToIndex.put(R.layout.item_notification_header, LAYOUT_ITEMNOTIFICATIONHEADER);
    layoutIdToIndex.put(R.layout.item_notification_joined_group, LAYOUT_ITEMNOTIFICATIONJOINEDGROUP);
    layoutIdToIndex.put(R.layout.item_notification_like_received, LAYOUT_ITEMNOTIFICATIONLIKERECEIVED);
    layoutIdToIndex.put(R.layout.item_notification_like_sent, LAYOUT_ITEMNOTIFICATIONLIKESENT);
    layoutIdToIndex.put(R.layout.item_notification_mentioned_in_comment, LAYOUT_ITEMNOTIFICATIONMENTIONEDINCOMMENT);
    layoutIdToIndex.put(R.layout.item_notification_moderation_approved, LAYOUT_ITEMNOTIFICATIONMODERATIONAPPROVED);
    layoutIdToIndex.put(R.layout.item_notification_moderation_rejected_comment, LAYOUT_ITEMNOTIFICATIONMODERATIONREJECTEDCOMMENT);
    layoutIdToIndex.put(R.layout.item_notification_moderation_rejected_ugc, LAYOUT_ITEMNOTIFICATIONMODERATIONREJECTEDUGC);
    layoutIdToIndex.put(R.layout.item_notification_popular_creation, LAYOUT_ITEMNOTIFICATIONPOPULARCREATION);
    layoutIdToIndex.put(R.layout.item_npc_bio, LAYOUT_ITEMNPCBIO);
    layoutIdToIndex.put(R.layout.item_npc_loading, LAYOUT_ITEMNPCLOADING);
    layoutIdToIndex.put(R.layout.item_npc_post_album, LAYOUT_ITEMNPCPOSTALBUM);
    layoutIdToIndex.put(R.layout.item_npc_post_video, LAYOUT_ITEMNPCPOSTVIDEO);
    layoutIdToIndex.put(R.layout.item_npc_promotion_article, LAYOUT_ITEMNPCPROMOTIONARTICLE);
    layoutIdToIndex.put(R.layout.item_npc_promotion_challenge, LAYOUT_ITEMNPCPROMOTIONCHALLENGE);
    layoutIdToIndex.put(R.layout.item_npc_promotion_competition, LAYOUT_ITEMNPCPROMOTIONCOMPETITION);
    layoutIdToIndex.put(R.layout.item_npc_promotion_poll, LAYOUT_ITEMNPCPROMOTIONPOLL);
    layoutIdToIndex.put(R.layout.item_npc_promotion_product, LAYOUT_ITEMNPCPROMOTIONPRODUCT);
    layoutIdToIndex.put(R.layout.item_npc_promotion_quiz, LAYOUT_ITEMNPCPROMOTIONQUIZ);
    layoutIdToIndex.put(R.layout.item_npc_promotion_video, LAYOUT_ITEMNPCPROMOTIONVIDEO);
    layoutIdToIndex.put(R.layout.item_others_album, LAYOUT_ITEMOTHERSALBUM);
    layoutIdToIndex.put(R.layout.item_preset_background, LAYOUT_ITEMPRESETBACKGROUND);
    layoutIdToIndex.put(R.layout.item_profile_counting_title, LAYOUT_ITEMPROFILECOUNTINGTITLE);
    layoutIdToIndex.put(R.layout.item_profile_friend, LAYOUT_ITEMPROFILEFRIEND);
    layoutIdToIndex.put(R.layout.item_profile_friend_request, LAYOUT_ITEMPROFILEFRIENDREQUEST);
    layoutIdToIndex.put(R.layout.item_profile_group, LAYOUT_ITEMPROFILEGROUP);
    layoutIdToIndex.put(R.layout.item_profile_sets_brick_counter, LAYOUT_ITEMPROFILESETSBRICKCOUNTER);
    layoutIdToIndex.put(R.layout.item_profile_sets_set, LAYOUT_ITEMPROFILESETSSET);
    layoutIdToIndex.put(R.layout.item_profile_title, LAYOUT_ITEMPROFILETITLE);
    layoutIdToIndex.put(R.layout.item_puzzle_box_opened, LAYOUT_ITEMPUZZLEBOXOPENED);
    layoutIdToIndex.put(R.layout.item_puzzle_box_unopened, LAYOUT_ITEMPUZZLEBOXUNOPENED);
    layoutIdToIndex.put(R.layout.item_reel, LAYOUT_ITEMREEL);
    layoutIdToIndex.put(R.layout.item_reward, LAYOUT_ITEMREWARD);
    layoutIdToIndex.put(R.layout.item_search_album, LAYOUT_ITEMSEARCHALBUM);
    layoutIdToIndex.put(R.layout.item_search_group, LAYOUT_ITEMSEARCHGROUP);
    layoutIdToIndex.put(R.layout.item_search_results_query, LAYOUT_ITEMSEARCHRESULTSQUERY);
    layoutIdToIndex.put(R.layout.item_search_section_divider, LAYOUT_ITEMSEARCHSECTIONDIVIDER);
    layoutIdToIndex.put(R.layout.item_search_see_more_button, LAYOUT_ITEMSEARCHSEEMOREBUTTON);
    layoutIdToIndex.put(R.layout.item_search_single_npc, LAYOUT_ITEMSEARCHSINGLENPC);
    layoutIdToIndex.put(R.layout.item_search_single_set, LAYOUT_ITEMSEARCHSINGLESET);
    layoutIdToIndex.put(R.layout.item_search_single_user, LAYOUT_ITEMSEARCHSINGLEUSER);
    layoutIdToIndex.put(R.layout.item_search_title, LAYOUT_ITEMSEARCHTITLE);
    layoutIdToIndex.put(R.layout.item_set_detail_dbix, LAYOUT_ITEMSETDETAILDBIX);
    layoutIdToIndex.put(R.layout.item_set_detail_inspirational, LAYOUT_ITEMSETDETAILINSPIRATIONAL);
    layoutIdToIndex.put(R.layout.item_set_detail_instruction, LAYOUT_ITEMSETDETAILINSTRUCTION);
    layoutIdToIndex.put(R.layout.item_set_detail_section_header, LAYOUT_ITEMSETDETAILSECTIONHEADER);
    layoutIdToIndex.put(R.layout.item_sticker, LAYOUT_ITEMSTICKER);
    layoutIdToIndex.put(R.layout.item_sticker_category, LAYOUT_ITEMSTICKERCATEGORY);
    layoutIdToIndex.put(R.layout.item_subsection_header_image, LAYOUT_ITEMSUBSECTIONHEADERIMAGE);
    layoutIdToIndex.put(R.layout.item_successful_image_upload, LAYOUT_ITEMSUCCESSFULIMAGEUPLOAD);
    layoutIdToIndex.put(R.layout.item_tag_section_title, LAYOUT_ITEMTAGSECTIONTITLE);
    layoutIdToIndex.put(R.layout.item_text_color_decoration, LAYOUT_ITEMTEXTCOLORDECORATION);
    layoutIdToIndex.put(R.layout.item_tutorial, LAYOUT_ITEMTUTORIAL);
    layoutIdToIndex.put(R.layout.item_tutorial_action, LAYOUT_ITEMTUTORIALACTION);
    layoutIdToIndex.put(R.layout.item_tutorial_description, LAYOUT_ITEMTUTORIALDESCRIPTION);
    layoutIdToIndex.put(R.layout.item_tutorial_feedback, LAYOUT_ITEMTUTORIALFEEDBACK);
    layoutIdToIndex.put(R.layout.item_tutorial_header, LAYOUT_ITEMTUTORIALHEADER);
    layoutIdToIndex.put(R.layout.item_tutorial_image, LAYOUT_ITEMTUTORIALIMAGE);
    layoutIdToIndex.put(R.layout.item_tutorial_step_counter, LAYOUT_ITEMTUTORIALSTEPCOUNTER);
    layoutIdToIndex.put(R.layout.item_tutorial_title, LAYOUT_ITEMTUTORIALTITLE);
    layoutIdToIndex.put(R.layout.item_upload_carousel_image, LAYOUT_ITEMUPLOADCAROUSELIMAGE);
    layoutIdToIndex.put(R.layout.item_upload_group, LAYOUT_ITEMUPLOADGROUP);
    layoutIdToIndex.put(R.layout.item_upload_slideshow, LAYOUT_ITEMUPLOADSLIDESHOW);
    layoutIdToIndex.put(R.layout.layout_mentioning_empty_state, LAYOUT_LAYOUTMENTIONINGEMPTYSTATE);
    layoutIdToIndex.put(R.layout.layout_repost_empty_state, LAYOUT_LAYOUTREPOSTEMPTYSTATE);
    layoutIdToIndex.put(R.layout.layout_search_empty, LAYOUT_LAYOUTSEARCHEMPTY);
    layoutIdToIndex.put(R.layout.pull_to_refresh_view, LAYOUT_PULLTOREFRESHVIEW);
    layoutIdToIndex.put(R.layout.rotatable_view_media, LAYOUT_ROTATABLEVIEWMEDIA);
    layoutIdToIndex.put(R.layout.tagging_button, LAYOUT_TAGGINGBUTTON);
    layoutIdToIndex.put(R.layout.trackinglog_detail_list_item, LAYOUT_TRACKINGLOGDETAILLISTITEM);
    layoutIdToIndex.put(R.layout.trackinglog_list_item, LAYOUT_TRACKINGLOGLISTITEM);
    layoutIdToIndex.put(R.layout.view_album_image, LAYOUT_VIEWALBUMIMAGE);
    layoutIdToIndex.put(R.layout.view_alternate_type_indicator, LAYOUT_VIEWALTERNATETYPEINDICATOR);
    layoutIdToIndex.put(R.layout.view_brick_counter_pdp, LAYOUT_VIEWBRICKCOUNTERPDP);
    layoutIdToIndex.put(R.layout.view_change_profile_color_bottom_sheet, LAYOUT_VIEWCHANGEPROFILECOLORBOTTOMSHEET);
    layoutIdToIndex.put(R.layout.view_child_safety_reminder, LAYOUT_VIEWCHILDSAFETYREMINDER);
    layoutIdToIndex.put(R.layout.view_circular_avatar, LAYOUT_VIEWCIRCULARAVATAR);
    layoutIdToIndex.put(R.layout.view_circular_color, LAYOUT_VIEWCIRCULARCOLOR);
    layoutIdToIndex.put(R.layout.view_code_of_conduct_signing, LAYOUT_VIEWCODEOFCONDUCTSIGNING);
    layoutIdToIndex.put(R.layout.view_comment, LAYOUT_VIEWCOMMENT);
    layoutIdToIndex.put(R.layout.view_confirmation_question, LAYOUT_VIEWCONFIRMATIONQUESTION);
    layoutIdToIndex.put(R.layout.view_content_action, LAYOUT_VIEWCONTENTACTION);
    layoutIdToIndex.put(R.layout.view_detail_album_description, LAYOUT_VIEWDETAILALBUMDESCRIPTION);
    layoutIdToIndex.put(R.layout.view_detail_album_multiple_image, LAYOUT_VIEWDETAILALBUMMULTIPLEIMAGE);
    layoutIdToIndex.put(R.layout.view_detail_challenge_entries_header, LAYOUT_VIEWDETAILCHALLENGEENTRIESHEADER);
    layoutIdToIndex.put(R.layout.view_detail_challenge_instructions, LAYOUT_VIEWDETAILCHALLENGEINSTRUCTIONS);
    layoutIdToIndex.put(R.layout.view_detail_code_of_conduct_button, LAYOUT_VIEWDETAILCODEOFCONDUCTBUTTON);
    layoutIdToIndex.put(R.layout.view_detail_colored_padding, LAYOUT_VIEWDETAILCOLOREDPADDING);
    layoutIdToIndex.put(R.layout.view_detail_comments_section, LAYOUT_VIEWDETAILCOMMENTSSECTION);
    layoutIdToIndex.put(R.layout.view_detail_description, LAYOUT_VIEWDETAILDESCRIPTION);
    layoutIdToIndex.put(R.layout.view_detail_expired_leaf_challenge, LAYOUT_VIEWDETAILEXPIREDLEAFCHALLENGE);
    layoutIdToIndex.put(R.layout.view_detail_group, LAYOUT_VIEWDETAILGROUP);
    layoutIdToIndex.put(R.layout.view_detail_image_with_action, LAYOUT_VIEWDETAILIMAGEWITHACTION);
    layoutIdToIndex.put(R.layout.view_detail_leaf_album_submission, LAYOUT_VIEWDETAILLEAFALBUMSUBMISSION);
    layoutIdToIndex.put(R.layout.view_detail_leaf_challenge, LAYOUT_VIEWDETAILLEAFCHALLENGE);
    layoutIdToIndex.put(R.layout.view_detail_link, LAYOUT_VIEWDETAILLINK);
    layoutIdToIndex.put(R.layout.view_detail_local_album_description, LAYOUT_VIEWDETAILLOCALALBUMDESCRIPTION);
    layoutIdToIndex.put(R.layout.view_detail_mentioned_users, LAYOUT_VIEWDETAILMENTIONEDUSERS);
    layoutIdToIndex.put(R.layout.view_detail_multiple_image, LAYOUT_VIEWDETAILMULTIPLEIMAGE);
    layoutIdToIndex.put(R.layout.view_detail_npc_author, LAYOUT_VIEWDETAILNPCAUTHOR);
    layoutIdToIndex.put(R.layout.view_detail_poll, LAYOUT_VIEWDETAILPOLL);
    layoutIdToIndex.put(R.layout.view_detail_poll_placeholder, LAYOUT_VIEWDETAILPOLLPLACEHOLDER);
    layoutIdToIndex.put(R.layout.view_detail_poll_question, LAYOUT_VIEWDETAILPOLLQUESTION);
    layoutIdToIndex.put(R.layout.view_detail_quiz, LAYOUT_VIEWDETAILQUIZ);
    layoutIdToIndex.put(R.layout.view_detail_related_album, LAYOUT_VIEWDETAILRELATEDALBUM);
    layoutIdToIndex.put(R.layout.view_detail_related_article, LAYOUT_VIEWDETAILRELATEDARTICLE);
    layoutIdToIndex.put(R.layout.view_detail_related_challenge, LAYOUT_VIEWDETAILRELATEDCHALLENGE);
    layoutIdToIndex.put(R.layout.view_detail_related_competition, LAYOUT_VIEWDETAILRELATEDCOMPETITION);
    layoutIdToIndex.put(R.layout.view_detail_related_empty, LAYOUT_VIEWDETAILRELATEDEMPTY);
    layoutIdToIndex.put(R.layout.view_detail_related_error, LAYOUT_VIEWDETAILRELATEDERROR);
    layoutIdToIndex.put(R.layout.view_detail_related_header, LAYOUT_VIEWDETAILRELATEDHEADER);
    layoutIdToIndex.put(R.layout.view_detail_related_npc_album, LAYOUT_VIEWDETAILRELATEDNPCALBUM);
    layoutIdToIndex.put(R.layout.view_detail_related_npc_video, LAYOUT_VIEWDETAILRELATEDNPCVIDEO);
    layoutIdToIndex.put(R.layout.view_detail_related_poll, LAYOUT_VIEWDETAILRELATEDPOLL);
    layoutIdToIndex.put(R.layout.view_detail_related_product, LAYOUT_VIEWDETAILRELATEDPRODUCT);
    layoutIdToIndex.put(R.layout.view_detail_related_quiz, LAYOUT_VIEWDETAILRELATEDQUIZ);
    layoutIdToIndex.put(R.layout.view_detail_related_reported, LAYOUT_VIEWDETAILRELATEDREPORTED);
    layoutIdToIndex.put(R.layout.view_detail_related_video, LAYOUT_VIEWDETAILRELATEDVIDEO);
    layoutIdToIndex.put(R.layout.view_detail_section_image, LAYOUT_VIEWDETAILSECTIONIMAGE);
    layoutIdToIndex.put(R.layout.view_detail_section_link, LAYOUT_VIEWDETAILSECTIONLINK);
    layoutIdToIndex.put(R.layout.view_detail_section_text, LAYOUT_VIEWDETAILSECTIONTEXT);
    layoutIdToIndex.put(R.layout.view_detail_see_more, LAYOUT_VIEWDETAILSEEMORE);
    layoutIdToIndex.put(R.layout.view_detail_share, LAYOUT_VIEWDETAILSHARE);
    layoutIdToIndex.put(R.layout.view_detail_single_album_image, LAYOUT_VIEWDETAILSINGLEALBUMIMAGE);
    layoutIdToIndex.put(R.layout.view_detail_single_image, LAYOUT_VIEWDETAILSINGLEIMAGE);
    layoutIdToIndex.put(R.layout.view_detail_slideshow_album, LAYOUT_VIEWDETAILSLIDESHOWALBUM);
    layoutIdToIndex.put(R.layout.view_detail_social, LAYOUT_VIEWDETAILSOCIAL);
    layoutIdToIndex.put(R.layout.view_detail_terms_and_services, LAYOUT_VIEWDETAILTERMSANDSERVICES);
    layoutIdToIndex.put(R.layout.view_detail_title, LAYOUT_VIEWDETAILTITLE);
    layoutIdToIndex.put(R.layout.view_detail_user_author, LAYOUT_VIEWDETAILUSERAUTHOR);
    layoutIdToIndex.put(R.layout.view_detail_video_image, LAYOUT_VIEWDETAILVIDEOIMAGE);
    layoutIdToIndex.put(R.layout.view_detail_vpc_verification_button, LAYOUT_VIEWDETAILVPCVERIFICATIONBUTTON);
    layoutIdToIndex.put(R.layout.view_edit_profile_bottom_sheet, LAYOUT_VIEWEDITPROFILEBOTTOMSHEET);
    layoutIdToIndex.put(R.layout.view_editorial_header, LAYOUT_VIEWEDITORIALHEADER);
    layoutIdToIndex.put(R.layout.view_editorial_type_indicator, LAYOUT_VIEWEDITORIALTYPEINDICATOR);
    layoutIdToIndex.put(R.layout.view_expand_collapse, LAYOUT_VIEWEXPANDCOLLAPSE);
    layoutIdToIndex.put(R.layout.view_expandable_action_button, LAYOUT_VIEWEXPANDABLEACTIONBUTTON);
    layoutIdToIndex.put(R.layout.view_friendship_state, LAYOUT_VIEWFRIENDSHIPSTATE);
    layoutIdToIndex.put(R.layout.view_index_indicator, LAYOUT_VIEWINDEXINDICATOR);
    layoutIdToIndex.put(R.layout.view_inspire_repost, LAYOUT_VIEWINSPIREREPOST);
    layoutIdToIndex.put(R.layout.view_keyboard_aware_input, LAYOUT_VIEWKEYBOARDAWAREINPUT);
    layoutIdToIndex.put(R.layout.view_lego_life_button, LAYOUT_VIEWLEGOLIFEBUTTON);
    layoutIdToIndex.put(R.layout.view_lego_life_error, LAYOUT_VIEWLEGOLIFEERROR);
    layoutIdToIndex.put(R.layout.view_lego_life_tab_menu_item_button, LAYOUT_VIEWLEGOLIFETABMENUITEMBUTTON);
    layoutIdToIndex.put(R.layout.view_lego_life_toggle_button, LAYOUT_VIEWLEGOLIFETOGGLEBUTTON);
    layoutIdToIndex.put(R.layout.view_like_button, LAYOUT_VIEWLIKEBUTTON);
    layoutIdToIndex.put(R.layout.view_loading_indicator_text, LAYOUT_VIEWLOADINGINDICATORTEXT);
    layoutIdToIndex.put(R.layout.view_no_camera_placeholder, LAYOUT_VIEWNOCAMERAPLACEHOLDER);
    layoutIdToIndex.put(R.layout.view_notification_empty_state, LAYOUT_VIEWNOTIFICATIONEMPTYSTATE);
    layoutIdToIndex.put(R.layout.view_notification_settings_entry, LAYOUT_VIEWNOTIFICATIONSETTINGSENTRY);
    layoutIdToIndex.put(R.layout.view_quiz_answer, LAYOUT_VIEWQUIZANSWER);
    layoutIdToIndex.put(R.layout.view_reaction_original_posts, LAYOUT_VIEWREACTIONORIGINALPOSTS);
    layoutIdToIndex.put(R.layout.view_reported_comment, LAYOUT_VIEWREPORTEDCOMMENT);
    layoutIdToIndex.put(R.layout.view_set_detail_brick_counter, LAYOUT_VIEWSETDETAILBRICKCOUNTER);
    layoutIdToIndex.put(R.layout.view_settings_entry, LAYOUT_VIEWSETTINGSENTRY);
    layoutIdToIndex.put(R.layout.view_signed_code_of_conduct, LAYOUT_VIEWSIGNEDCODEOFCONDUCT);
    layoutIdToIndex.put(R.layout.view_slide_show, LAYOUT_VIEWSLIDESHOW);
    layoutIdToIndex.put(R.layout.view_sticker_page, LAYOUT_VIEWSTICKERPAGE);
    layoutIdToIndex.put(R.layout.view_tap_indicator_overlay, LAYOUT_VIEWTAPINDICATOROVERLAY);
    // Last entry; the rest of the class only reads the table.
    layoutIdToIndex.put(R.layout.view_user_mention_item, LAYOUT_VIEWUSERMENTIONITEM);
  }

  /**
   * Resolves indexes 101 to 150, reached from getDataBinder through the block dispatcher after the
   * tag has been checked for null. Each case returns a new binding when the tag equals one of the
   * expected paths and otherwise throws IllegalArgumentException naming the layout and the
   * received tag. Because it is public and static it can be called directly; the caller must then
   * pass a table index, not a raw R.layout id. A null tag here matches no path and throws.
   */
  public static ViewDataBinding getDataBinder101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // item_detail_error accepts one tag only. A root tagged "layout-land/item_detail_error_0"
      // would fail the comparison and throw, so a landscape variant of this layout would need a
      // second check here.
      case  LAYOUT_ITEMDETAILERROR: {
        if ("layout/item_detail_error_0".equals(tag)) {
          return new ErrorStateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_error is invalid. Received: " + tag);
      }
      // The message pairs the layout this index stands for with the tag that arrived. Passing
      // index 102 with a root tagged "layout/item_empty_state_0" reports item_empty_button as
      // invalid while showing the other layout's tag, which points at a mix-up between id and
      // view.
      case  LAYOUT_ITEMEMPTYBUTTON: {
        if ("layout/item_empty_button_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_button is invalid. Received: " + tag);
      }
      // Matching is exact string equality, not a prefix test. "layout/item_empty_npc_content_1"
      // names the same layout but differs in its last character, so it fails and throws.
      case  LAYOUT_ITEMEMPTYNPCCONTENT: {
        if ("layout/item_empty_npc_content_0".equals(tag)) {
          return new ErrorMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_npc_content is invalid. Received: " + tag);
      }
      // item_empty_state has two resource variants: a root from the default directory yields
      // EmptyStateBinding5 and one from layout-land yields EmptyStateBinding6. The class returned
      // follows whichever orientation's file was inflated.
      case  LAYOUT_ITEMEMPTYSTATE: {
        if ("layout/item_empty_state_0".equals(tag)) {
          return new EmptyStateBinding5(component, view);
        }
        if ("layout-land/item_empty_state_0".equals(tag)) {
          return new EmptyStateBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_state is invalid. Received: " + tag);
      }
      // Two variants again: EmptyStateBinding for the default file and EmptyStateBinding2 for the
      // landscape one. The class numbering doesn't line up with the item_empty_state case above,
      // so read each case rather than infer a pattern.
      case  LAYOUT_ITEMEMPTYSTATEINVERSE: {
        if ("layout/item_empty_state_inverse_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        if ("layout-land/item_empty_state_inverse_0".equals(tag)) {
          return new EmptyStateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_state_inverse is invalid. Received: " + tag);
      }
      // The literal is the receiver of equals, so a tag of another type, such as an Integer set by
      // other code, just compares false. That leads to the exception, whose message then shows the
      // object's toString.
      case  LAYOUT_ITEMEMPTYWITHTITLE: {
        if ("layout/item_empty_with_title_0".equals(tag)) {
          return new ProfileHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_with_title is invalid. Received: " + tag);
      }
      // The default tag gives ProfileBinding and the layout-land tag gives ProfileErrorBinding. A
      // root from any other qualified directory carries a different prefix before the slash and
      // ends in the exception.
      case  LAYOUT_ITEMERRORWITHTITLE: {
        if ("layout/item_error_with_title_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        if ("layout-land/item_error_with_title_0".equals(tag)) {
          return new ProfileErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_error_with_title is invalid. Received: " + tag);
      }
      // The favorite item layouts occupy 108 to 117. Each has a default variant only and accepts
      // exactly one tag.
      case  LAYOUT_ITEMFAVORITEALBUM: {
        if ("layout/item_favorite_album_0".equals(tag)) {
          return new FavoriteThumbnailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITEARTICLE: {
        if ("layout/item_favorite_article_0".equals(tag)) {
          return new FeedItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITECHALLENGE: {
        if ("layout/item_favorite_challenge_0".equals(tag)) {
          return new EditorialIndicatorBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITECOMPETITION: {
        if ("layout/item_favorite_competition_0".equals(tag)) {
          return new EditorialCardBinding17(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_competition is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITENPCALBUM: {
        if ("layout/item_favorite_npc_album_0".equals(tag)) {
          return new FavoriteThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_npc_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITENPCVIDEO: {
        if ("layout/item_favorite_npc_video_0".equals(tag)) {
          return new FavoriteCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_npc_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITEPOLL: {
        if ("layout/item_favorite_poll_0".equals(tag)) {
          return new FavoriteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITEPRODUCT: {
        if ("layout/item_favorite_product_0".equals(tag)) {
          return new FavoriteCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITEQUIZ: {
        if ("layout/item_favorite_quiz_0".equals(tag)) {
          return new EditorialCardBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITEVIDEO: {
        if ("layout/item_favorite_video_0".equals(tag)) {
          return new EditorialCardBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_video is invalid. Received: " + tag);
      }
      // Feed item layouts run from 118 to 135 inside this helper, none with a landscape variant,
      // so each of their cases accepts a single tag.
      case  LAYOUT_ITEMFEEDALBUM: {
        if ("layout/item_feed_album_0".equals(tag)) {
          return new ContentCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDARTICLE: {
        if ("layout/item_feed_article_0".equals(tag)) {
          return new ArticleCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDCHALLENGE: {
        if ("layout/item_feed_challenge_0".equals(tag)) {
          return new FeedPostCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDCOMPETITION: {
        if ("layout/item_feed_competition_0".equals(tag)) {
          return new FeedCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_competition is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDCONFIG: {
        if ("layout/item_feed_config_0".equals(tag)) {
          return new SwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDCOUNTDOWNCTA: {
        if ("layout/item_feed_countdown_cta_0".equals(tag)) {
          return new SingleImageButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_countdown_cta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDDELETED: {
        if ("layout/item_feed_deleted_0".equals(tag)) {
          return new DescriptionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_deleted is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDHANGER: {
        if ("layout/item_feed_hanger_0".equals(tag)) {
          return new FeedHangerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_hanger is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDHUBSUBSECTIONS: {
        if ("layout/item_feed_hub_sub_sections_0".equals(tag)) {
          return new SubSectionCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_hub_sub_sections is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDNPCALBUM: {
        if ("layout/item_feed_npc_album_0".equals(tag)) {
          return new FeedPostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_npc_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDNPCVIDEO: {
        if ("layout/item_feed_npc_video_0".equals(tag)) {
          return new VideoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_npc_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDPOLL: {
        if ("layout/item_feed_poll_0".equals(tag)) {
          return new FeedCardBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDPRODUCT: {
        if ("layout/item_feed_product_0".equals(tag)) {
          return new FeedItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDQUIZ: {
        if ("layout/item_feed_quiz_0".equals(tag)) {
          return new FeedItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDREPORTED: {
        if ("layout/item_feed_reported_0".equals(tag)) {
          return new DescriptionCloseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_reported is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDSINGLEIMAGECTA: {
        if ("layout/item_feed_single_image_cta_0".equals(tag)) {
          return new FeedSingleImageCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_single_image_cta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDSINGLEIMAGEWITHTITLECTA: {
        if ("layout/item_feed_single_image_with_title_cta_0".equals(tag)) {
          return new SingleImageBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_single_image_with_title_cta is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDVIDEO: {
        if ("layout/item_feed_video_0".equals(tag)) {
          return new VideoCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINALIZEUPLOAD: {
        if ("layout/item_finalize_upload_0".equals(tag)) {
          return new PhotoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_finalize_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERYUPLOADIMAGE: {
        if ("layout/item_gallery_upload_image_0".equals(tag)) {
          return new PhotoCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_upload_image is invalid. Received: " + tag);
      }
      // Two variants: the default file yields CharacterCarouselBinding and layout-land yields
      // CharacterCarouselBinding2.
      case  LAYOUT_ITEMGROUPDETAILCHARACTERSLIST: {
        if ("layout/item_group_detail_characters_list_0".equals(tag)) {
          return new CharacterCarouselBinding(component, view);
        }
        if ("layout-land/item_group_detail_characters_list_0".equals(tag)) {
          return new CharacterCarouselBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_detail_characters_list is invalid. Received: " + tag);
      }
      // The landscape test comes first here, unlike most cases. A tag can equal at most one of the
      // two literals, so the order of the ifs doesn't change which class is returned.
      case  LAYOUT_ITEMGROUPDETAILHUBDESCRIPTION: {
        if ("layout-land/item_group_detail_hub_description_0".equals(tag)) {
          return new ExpandCollapseItemBinding(component, view);
        }
        if ("layout/item_group_detail_hub_description_0".equals(tag)) {
          return new ExpandCollapseBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_detail_hub_description is invalid. Received: " + tag);
      }
      // The binding class comes from app.binding2 rather than app.databinding. It is built the
      // same way, from the component and the single root view.
      case  LAYOUT_ITEMGROUPDETAILSET: {
        if ("layout/item_group_detail_set_0".equals(tag)) {
          return new EditorialItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_detail_set is invalid. Received: " + tag);
      }
      // Hanger item layouts fill 141 to 150, the end of this block. The next index, item_hub at
      // 151, is no longer handled here.
      case  LAYOUT_ITEMHANGERALBUM: {
        if ("layout/item_hanger_album_0".equals(tag)) {
          return new ProfileHeaderBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hanger_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANGERARTICLE: {
        if ("layout/item_hanger_article_0".equals(tag)) {
          return new ArticleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hanger_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANGERCHALLENGE: {
        if ("layout/item_hanger_challenge_0".equals(tag)) {
          return new ChallengeHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hanger_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANGERCOMPETITION: {
        if ("layout/item_hanger_competition_0".equals(tag)) {
          return new GroupHeaderBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hanger_competition is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANGERNPCALBUM: {
        if ("layout/item_hanger_npc_album_0".equals(tag)) {
          return new FeedCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hanger_npc_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANGERNPCVIDEO: {
        if ("layout/item_hanger_npc_video_0".equals(tag)) {
          return new GroupHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hanger_npc_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANGERPOLL: {
        if ("layout/item_hanger_poll_0".equals(tag)) {
          return new GroupHeaderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hanger_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANGERPRODUCT: {
        if ("layout/item_hanger_product_0".equals(tag)) {
          return new EditorialFeedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hanger_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANGERQUIZ: {
        if ("layout/item_hanger_quiz_0".equals(tag)) {
          return new EditorialCardBinding11(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hanger_quiz is invalid. Received: " + tag);
      }
      // Last case of this helper. A case for 151 placed in this switch would never run, since the
      // dispatcher sends 151 to getDataBinder151To200.
      case  LAYOUT_ITEMHANGERVIDEO: {
        if ("layout/item_hanger_video_0".equals(tag)) {
          return new GroupHeaderBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hanger_video is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId lies outside 101 to 150. Each case above either returns
    // or throws, so none falls through to here.
    return null;
  }

  /**
   * Resolves indexes 151 to 200 on the same terms as getDataBinder101To150: a matching tag returns
   * a new binding, a wrong tag throws IllegalArgumentException, and an index outside the block
   * returns null. The block holds the second part of the item_ layouts, from item_hub to
   * item_profile_group. Four of its layouts choose between a default and a landscape class.
   */
  public static ViewDataBinding getDataBinder151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMHUB: {
        if ("layout/item_hub_0".equals(tag)) {
          return new ImageFrameBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new ImageOnlyBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSPIRATIONALHEADER: {
        if ("layout/item_inspirational_header_0".equals(tag)) {
          return new InspirationBuildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspirational_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSPIRATIONALIMAGE: {
        if ("layout/item_inspirational_image_0".equals(tag)) {
          return new ImageIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspirational_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKEYBOARDCATEGORY: {
        if ("layout/item_keyboard_category_0".equals(tag)) {
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keyboard_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKEYBOARDERROR: {
        if ("layout/item_keyboard_error_0".equals(tag)) {
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keyboard_error is invalid. Received: " + tag);
      }
      // The landscape file of item_keyboard_key yields KeyboardKeyLandBinding and the default file
      // KeyboardKeyBinding. The land test runs first, which changes nothing because one tag can't
      // equal both literals.
      case  LAYOUT_ITEMKEYBOARDKEY: {
        if ("layout-land/item_keyboard_key_0".equals(tag)) {
          return new KeyboardKeyLandBinding(component, view);
        }
        if ("layout/item_keyboard_key_0".equals(tag)) {
          return new KeyboardKeyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keyboard_key is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKEYBOARDLOADING: {
        if ("layout/item_keyboard_loading_0".equals(tag)) {
          return new EmptyLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keyboard_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKEYBOARDMENTIONKEY: {
        if ("layout/item_keyboard_mention_key_0".equals(tag)) {
          return new MentionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keyboard_mention_key is invalid. Received: " + tag);
      }
      // item_keyboard_premoderated yields KeyboardPremoderatedItemBinding for the default file and
      // KeyboardPremoderatedBinding for the landscape one.
      case  LAYOUT_ITEMKEYBOARDPREMODERATED: {
        if ("layout/item_keyboard_premoderated_0".equals(tag)) {
          return new KeyboardPremoderatedItemBinding(component, view);
        }
        if ("layout-land/item_keyboard_premoderated_0".equals(tag)) {
          return new KeyboardPremoderatedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keyboard_premoderated is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADMORE: {
        if ("layout/item_load_more_0".equals(tag)) {
          return new BrickLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
      }
      // The default file gives ProfileWithTitleBinding and layout-land gives
      // ProfileTitleContainerBinding, two distinct classes for one layout id.
      case  LAYOUT_ITEMLOADINGWITHTITLE: {
        if ("layout/item_loading_with_title_0".equals(tag)) {
          return new ProfileWithTitleBinding(component, view);
        }
        if ("layout-land/item_loading_with_title_0".equals(tag)) {
          return new ProfileTitleContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loading_with_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENTIONABLEFRIEND: {
        if ("layout/item_mentionable_friend_0".equals(tag)) {
          return new AvatarCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mentionable_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENTIONINGHINT: {
        if ("layout/item_mentioning_hint_0".equals(tag)) {
          return new MentioningHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mentioning_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYALBUM: {
        if ("layout/item_my_album_0".equals(tag)) {
          return new AlbumItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_album is invalid. Received: " + tag);
      }
      // Notification item layouts span 166 to 183, each default-only. The binding class is fixed
      // by the layout alone, since each case looks at nothing but the index and the tag.
      case  LAYOUT_ITEMNOTIFICATIONALBUMUPLOADED: {
        if ("layout/item_notification_album_uploaded_0".equals(tag)) {
          return new ProfileCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_album_uploaded is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONCOMMENTRECEIVED: {
        if ("layout/item_notification_comment_received_0".equals(tag)) {
          return new NotificationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_comment_received is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONCOMMENTSENT: {
        if ("layout/item_notification_comment_sent_0".equals(tag)) {
          return new CardImageBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_comment_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONCONTENTSHARERECEIVED: {
        if ("layout/item_notification_content_share_received_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_content_share_received is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONFRIENDALBUMUPLOADED: {
        if ("layout/item_notification_friend_album_uploaded_0".equals(tag)) {
          return new CardThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_friend_album_uploaded is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONFRIENDMENTIONEDONALBUM: {
        if ("layout/item_notification_friend_mentioned_on_album_0".equals(tag)) {
          return new ProductImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_friend_mentioned_on_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONFRIENDSHIPACCEPTED: {
        if ("layout/item_notification_friendship_accepted_0".equals(tag)) {
          return new CircularAvatarCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_friendship_accepted is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONFRIENDSHIPMULTIPLEREQUESTSPENDING: {
        if ("layout/item_notification_friendship_multiple_requests_pending_0".equals(tag)) {
          return new NotificationCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_friendship_multiple_requests_pending is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONFRIENDSHIPREQUESTED: {
        if ("layout/item_notification_friendship_requested_0".equals(tag)) {
          return new CircularAvatarCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_friendship_requested is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONHEADER: {
        if ("layout/item_notification_header_0".equals(tag)) {
          return new TitleBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONJOINEDGROUP: {
        if ("layout/item_notification_joined_group_0".equals(tag)) {
          return new FeedCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_joined_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONLIKERECEIVED: {
        if ("layout/item_notification_like_received_0".equals(tag)) {
          return new CardImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_like_received is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONLIKESENT: {
        if ("layout/item_notification_like_sent_0".equals(tag)) {
          return new ArticleCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_like_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONMENTIONEDINCOMMENT: {
        if ("layout/item_notification_mentioned_in_comment_0".equals(tag)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_mentioned_in_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONMODERATIONAPPROVED: {
        if ("layout/item_notification_moderation_approved_0".equals(tag)) {
          return new NotificationPostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_moderation_approved is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONMODERATIONREJECTEDCOMMENT: {
        if ("layout/item_notification_moderation_rejected_comment_0".equals(tag)) {
          return new CardImageSecondaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_moderation_rejected_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONMODERATIONREJECTEDUGC: {
        if ("layout/item_notification_moderation_rejected_ugc_0".equals(tag)) {
          return new NotificationCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_moderation_rejected_ugc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONPOPULARCREATION: {
        if ("layout/item_notification_popular_creation_0".equals(tag)) {
          return new StoryCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_popular_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNPCBIO: {
        if ("layout/item_npc_bio_0".equals(tag)) {
          return new TextOnlyBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_npc_bio is invalid. Received: " + tag);
      }
      // The default file gives ConstraintBinding2 and layout-land gives ConstraintBinding3. The
      // landscape check is first, with no effect on the outcome.
      case  LAYOUT_ITEMNPCLOADING: {
        if ("layout-land/item_npc_loading_0".equals(tag)) {
          return new ConstraintBinding3(component, view);
        }
        if ("layout/item_npc_loading_0".equals(tag)) {
          return new ConstraintBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_npc_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNPCPOSTALBUM: {
        if ("layout/item_npc_post_album_0".equals(tag)) {
          return new SingleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_npc_post_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNPCPOSTVIDEO: {
        if ("layout/item_npc_post_video_0".equals(tag)) {
          return new CardImageBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_npc_post_video is invalid. Received: " + tag);
      }
      // Promotion item layouts run from 188 to 194, each with a single accepted tag.
      case  LAYOUT_ITEMNPCPROMOTIONARTICLE: {
        if ("layout/item_npc_promotion_article_0".equals(tag)) {
          return new ImageTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_npc_promotion_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNPCPROMOTIONCHALLENGE: {
        if ("layout/item_npc_promotion_challenge_0".equals(tag)) {
          return new ColorDecorationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_npc_promotion_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNPCPROMOTIONCOMPETITION: {
        if ("layout/item_npc_promotion_competition_0".equals(tag)) {
          return new CompetitionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_npc_promotion_competition is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNPCPROMOTIONPOLL: {
        if ("layout/item_npc_promotion_poll_0".equals(tag)) {
          return new EditorialCardBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_npc_promotion_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNPCPROMOTIONPRODUCT: {
        if ("layout/item_npc_promotion_product_0".equals(tag)) {
          return new EditorialCardBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_npc_promotion_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNPCPROMOTIONQUIZ: {
        if ("layout/item_npc_promotion_quiz_0".equals(tag)) {
          return new ColorDecorationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_npc_promotion_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNPCPROMOTIONVIDEO: {
        if ("layout/item_npc_promotion_video_0".equals(tag)) {
          return new CardImageBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_npc_promotion_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERSALBUM: {
        if ("layout/item_others_album_0".equals(tag)) {
          return new AlbumListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_others_album is invalid. Received: " + tag);
      }
      // Constructed from app.binding2, like a few other binding classes in this mapper. The
      // constructor call has the same (component, view) shape as the rest.
      case  LAYOUT_ITEMPRESETBACKGROUND: {
        if ("layout/item_preset_background_0".equals(tag)) {
          return new AvatarBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preset_background is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILECOUNTINGTITLE: {
        if ("layout/item_profile_counting_title_0".equals(tag)) {
          return new TitleBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_counting_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEFRIEND: {
        if ("layout/item_profile_friend_0".equals(tag)) {
          return new CircularAvatarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEFRIENDREQUEST: {
        if ("layout/item_profile_friend_request_0".equals(tag)) {
          return new CircularAvatarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_friend_request is invalid. Received: " + tag);
      }
      // item_profile_group at 200 closes this block. The next index, 201, is served by
      // getDataBinder201To250.
      case  LAYOUT_ITEMPROFILEGROUP: {
        if ("layout/item_profile_group_0".equals(tag)) {
          return new TaggedImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_group is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 151 to 200, because each case above returns or throws.
    return null;
  }

  /**
   * Resolves indexes 201 to 250 like the other block helpers. Some layouts here have binding
   * constructors that take an array of root views. For those, the single view handed in is wrapped
   * in a one-element array, while the view-array getDataBinder passes the caller's full array to
   * the same constructor.
   */
  public static ViewDataBinding getDataBinder201To250(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMPROFILESETSBRICKCOUNTER: {
        if ("layout/item_profile_sets_brick_counter_0".equals(tag)) {
          return new BrickCounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_sets_brick_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILESETSSET: {
        if ("layout/item_profile_sets_set_0".equals(tag)) {
          return new SetCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_sets_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILETITLE: {
        if ("layout/item_profile_title_0".equals(tag)) {
          return new CountTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUZZLEBOXOPENED: {
        if ("layout/item_puzzle_box_opened_0".equals(tag)) {
          return new ImageCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_puzzle_box_opened is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUZZLEBOXUNOPENED: {
        if ("layout/item_puzzle_box_unopened_0".equals(tag)) {
          return new BrickCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_puzzle_box_unopened is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREEL: {
        if ("layout-land/item_reel_0".equals(tag)) {
          return new ContentCardBinding2(component, view);
        }
        if ("layout/item_reel_0".equals(tag)) {
          return new ContentCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARD: {
        if ("layout/item_reward_0".equals(tag)) {
          return new BadgeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHALBUM: {
        if ("layout/item_search_album_0".equals(tag)) {
          return new SearchResultBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHGROUP: {
        if ("layout/item_search_group_0".equals(tag)) {
          return new SearchResultCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTSQUERY: {
        if ("layout/item_search_results_query_0".equals(tag)) {
          return new SearchResultBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_results_query is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSECTIONDIVIDER: {
        if ("layout/item_search_section_divider_0".equals(tag)) {
          return new VisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_section_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSEEMOREBUTTON: {
        if ("layout/item_search_see_more_button_0".equals(tag)) {
          return new SearchButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_see_more_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSINGLENPC: {
        if ("layout/item_search_single_npc_0".equals(tag)) {
          return new AvatarTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_single_npc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSINGLESET: {
        if ("layout/item_search_single_set_0".equals(tag)) {
          return new SearchResultBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_single_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSINGLEUSER: {
        if ("layout/item_search_single_user_0".equals(tag)) {
          return new CircularAvatarBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_single_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHTITLE: {
        if ("layout/item_search_title_0".equals(tag)) {
          return new SearchResultBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETDETAILDBIX: {
        if ("layout/item_set_detail_dbix_0".equals(tag)) {
          return new DetailSetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set_detail_dbix is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETDETAILINSPIRATIONAL: {
        if ("layout/item_set_detail_inspirational_0".equals(tag)) {
          return new DetailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set_detail_inspirational is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETDETAILINSTRUCTION: {
        if ("layout/item_set_detail_instruction_0".equals(tag)) {
          return new InstructionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set_detail_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETDETAILSECTIONHEADER: {
        if ("layout/item_set_detail_section_header_0".equals(tag)) {
          return new PageCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_set_detail_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKER: {
        if ("layout/item_sticker_0".equals(tag)) {
          return new EmojiImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKERCATEGORY: {
        if ("layout/item_sticker_category_0".equals(tag)) {
          return new StickerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_category is invalid. Received: " + tag);
      }
      // item_subsection_header_image yields VideoThumbnailBinding for the default file and
      // VideoThumbnailBinding2 for the landscape one.
      case  LAYOUT_ITEMSUBSECTIONHEADERIMAGE: {
        if ("layout/item_subsection_header_image_0".equals(tag)) {
          return new VideoThumbnailBinding(component, view);
        }
        if ("layout-land/item_subsection_header_image_0".equals(tag)) {
          return new VideoThumbnailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subsection_header_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUCCESSFULIMAGEUPLOAD: {
        if ("layout/item_successful_image_upload_0".equals(tag)) {
          return new ModerationFeedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_successful_image_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGSECTIONTITLE: {
        if ("layout/item_tag_section_title_0".equals(tag)) {
          return new SingleTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_section_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTCOLORDECORATION: {
        if ("layout/item_text_color_decoration_0".equals(tag)) {
          return new UnselectedBorderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_color_decoration is invalid. Received: " + tag);
      }
      // Tutorial item layouts take 227 to 234, each with one accepted tag and one binding class.
      case  LAYOUT_ITEMTUTORIAL: {
        if ("layout/item_tutorial_0".equals(tag)) {
          return new TutorialItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTUTORIALACTION: {
        if ("layout/item_tutorial_action_0".equals(tag)) {
          return new ButtonBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tutorial_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTUTORIALDESCRIPTION: {
        if ("layout/item_tutorial_description_0".equals(tag)) {
          return new SingleTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tutorial_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTUTORIALFEEDBACK: {
        if ("layout/item_tutorial_feedback_0".equals(tag)) {
          return new FeedbackButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tutorial_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTUTORIALHEADER: {
        if ("layout/item_tutorial_header_0".equals(tag)) {
          return new AvatarDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tutorial_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTUTORIALIMAGE: {
        if ("layout/item_tutorial_image_0".equals(tag)) {
          return new FrameImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tutorial_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTUTORIALSTEPCOUNTER: {
        if ("layout/item_tutorial_step_counter_0".equals(tag)) {
          return new CounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tutorial_step_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTUTORIALTITLE: {
        if ("layout/item_tutorial_title_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tutorial_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPLOADCAROUSELIMAGE: {
        if ("layout/item_upload_carousel_image_0".equals(tag)) {
          return new CarouselImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upload_carousel_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPLOADGROUP: {
        if ("layout/item_upload_group_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upload_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPLOADSLIDESHOW: {
        if ("layout/item_upload_slideshow_0".equals(tag)) {
          return new SlideShowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upload_slideshow is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENTIONINGEMPTYSTATE: {
        if ("layout/layout_mentioning_empty_state_0".equals(tag)) {
          return new EmptyStateBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mentioning_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPOSTEMPTYSTATE: {
        if ("layout/layout_repost_empty_state_0".equals(tag)) {
          return new EmptyStateBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_repost_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHEMPTY: {
        if ("layout/layout_search_empty_0".equals(tag)) {
          return new EmptyStateBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_PULLTOREFRESHVIEW: {
        if ("layout/pull_to_refresh_view_0".equals(tag)) {
          return new QuadImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pull_to_refresh_view is invalid. Received: " + tag);
      }
      // The constructor here takes a View array, so the lone root is wrapped as a one-element
      // array. The view-array getDataBinder builds the same class from the whole array it is
      // given.
      case  LAYOUT_ROTATABLEVIEWMEDIA: {
        if ("layout/rotatable_view_media_0".equals(tag)) {
          return new MultipleImageBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for rotatable_view_media is invalid. Received: " + tag);
      }
      // Another array-taking constructor. The one-element array holds only the view this overload
      // received, so a binding created here sees exactly one root.
      case  LAYOUT_TAGGINGBUTTON: {
        if ("layout/tagging_button_0".equals(tag)) {
          return new TintedViewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for tagging_button is invalid. Received: " + tag);
      }
      // TitleSubtitleBindingImpl comes from app.binding2. The trackinglog list item case right
      // after it uses TrackingLogItemBindingImpl from the same package.
      case  LAYOUT_TRACKINGLOGDETAILLISTITEM: {
        if ("layout/trackinglog_detail_list_item_0".equals(tag)) {
          return new TitleSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trackinglog_detail_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKINGLOGLISTITEM: {
        if ("layout/trackinglog_list_item_0".equals(tag)) {
          return new TrackingLogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trackinglog_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALBUMIMAGE: {
        if ("layout/view_album_image_0".equals(tag)) {
          return new ImageCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_album_image is invalid. Received: " + tag);
      }
      // Another array-taking constructor; the same layout has a matching case in the view-array
      // overload under index 247.
      case  LAYOUT_VIEWALTERNATETYPEINDICATOR: {
        if ("layout/view_alternate_type_indicator_0".equals(tag)) {
          return new CaptionBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_alternate_type_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBRICKCOUNTERPDP: {
        if ("layout/view_brick_counter_pdp_0".equals(tag)) {
          return new BrickNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_brick_counter_pdp is invalid. Received: " + tag);
      }
      // Written with its package because the simple name CircularAvatarBinding already denotes the
      // imported app.databinding class, used for view_user_mention_item. These are two distinct
      // types.
      case  LAYOUT_VIEWCHANGEPROFILECOLORBOTTOMSHEET: {
        if ("layout/view_change_profile_color_bottom_sheet_0".equals(tag)) {
          return new app.binding2.CircularAvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_change_profile_color_bottom_sheet is invalid. Received: " + tag);
      }
      // Last case of this block and another array-taking constructor. view_child_safety_reminder
      // also has a case in the view-array getDataBinder.
      case  LAYOUT_VIEWCHILDSAFETYREMINDER: {
        if ("layout/view_child_safety_reminder_0".equals(tag)) {
          return new CodeOfConductDialogBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_child_safety_reminder is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 201 to 250.
    return null;
  }

  /**
   * Resolves indexes 251 to 300, mostly the view_detail_ layouts, on the same terms as the other
   * block helpers. Only the related-empty and related-error views here choose between a default
   * and a landscape class, and only view_content_action uses an array-taking constructor.
   */
  public static ViewDataBinding getDataBinder251To300(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_VIEWCIRCULARAVATAR: {
        if ("layout/view_circular_avatar_0".equals(tag)) {
          return new AvatarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_circular_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCIRCULARCOLOR: {
        if ("layout/view_circular_color_0".equals(tag)) {
          return new SelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_circular_color is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCODEOFCONDUCTSIGNING: {
        if ("layout/view_code_of_conduct_signing_0".equals(tag)) {
          return new DrawingViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_code_of_conduct_signing is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMENT: {
        if ("layout/view_comment_0".equals(tag)) {
          return new ContentActionBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for view_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONFIRMATIONQUESTION: {
        if ("layout/view_confirmation_question_0".equals(tag)) {
          return new TextOnlyBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirmation_question is invalid. Received: " + tag);
      }
      // view_content_action's constructor takes a View array, so the single root is wrapped. Its
      // counterpart case in the view-array getDataBinder passes the caller's array instead.
      case  LAYOUT_VIEWCONTENTACTION: {
        if ("layout/view_content_action_0".equals(tag)) {
          return new AvatarImageBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_content_action is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILALBUMDESCRIPTION: {
        if ("layout/view_detail_album_description_0".equals(tag)) {
          return new PostItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_album_description is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILALBUMMULTIPLEIMAGE: {
        if ("layout/view_detail_album_multiple_image_0".equals(tag)) {
          return new ImagePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_album_multiple_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILCHALLENGEENTRIESHEADER: {
        if ("layout/view_detail_challenge_entries_header_0".equals(tag)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_challenge_entries_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILCHALLENGEINSTRUCTIONS: {
        if ("layout/view_detail_challenge_instructions_0".equals(tag)) {
          return new FeedCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_challenge_instructions is invalid. Received: " + tag);
      }
      // DefaultButtonBinding is one of the app.binding2 classes, imported by its simple name at
      // the top.
      case  LAYOUT_VIEWDETAILCODEOFCONDUCTBUTTON: {
        if ("layout/view_detail_code_of_conduct_button_0".equals(tag)) {
          return new DefaultButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_code_of_conduct_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILCOLOREDPADDING: {
        if ("layout/view_detail_colored_padding_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_colored_padding is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILCOMMENTSSECTION: {
        if ("layout/view_detail_comments_section_0".equals(tag)) {
          return new CommentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_comments_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILDESCRIPTION: {
        if ("layout/view_detail_description_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_description is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILEXPIREDLEAFCHALLENGE: {
        if ("layout/view_detail_expired_leaf_challenge_0".equals(tag)) {
          return new LeafContributionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_expired_leaf_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILGROUP: {
        if ("layout/view_detail_group_0".equals(tag)) {
          return new TagCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_group is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILIMAGEWITHACTION: {
        if ("layout/view_detail_image_with_action_0".equals(tag)) {
          return new ArticleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_image_with_action is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILLEAFALBUMSUBMISSION: {
        if ("layout/view_detail_leaf_album_submission_0".equals(tag)) {
          return new ChallengeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_leaf_album_submission is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILLEAFCHALLENGE: {
        if ("layout/view_detail_leaf_challenge_0".equals(tag)) {
          return new LeafContributionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_leaf_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILLINK: {
        if ("layout/view_detail_link_0".equals(tag)) {
          return new ButtonTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_link is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILLOCALALBUMDESCRIPTION: {
        if ("layout/view_detail_local_album_description_0".equals(tag)) {
          return new ItemBottomSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_local_album_description is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILMENTIONEDUSERS: {
        if ("layout/view_detail_mentioned_users_0".equals(tag)) {
          return new FlexboxBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_mentioned_users is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILMULTIPLEIMAGE: {
        if ("layout/view_detail_multiple_image_0".equals(tag)) {
          return new EditorialPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_multiple_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILNPCAUTHOR: {
        if ("layout/view_detail_npc_author_0".equals(tag)) {
          return new AvatarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_npc_author is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILPOLL: {
        if ("layout/view_detail_poll_0".equals(tag)) {
          return new PollAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILPOLLPLACEHOLDER: {
        if ("layout/view_detail_poll_placeholder_0".equals(tag)) {
          return new SingleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_poll_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILPOLLQUESTION: {
        if ("layout/view_detail_poll_question_0".equals(tag)) {
          return new TitleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_poll_question is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILQUIZ: {
        if ("layout/view_detail_quiz_0".equals(tag)) {
          return new QuizBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_quiz is invalid. Received: " + tag);
      }
      // Related-content views span 279 to 292. Of them, only the empty view at 283 and the error
      // view at 284 have landscape variants.
      case  LAYOUT_VIEWDETAILRELATEDALBUM: {
        if ("layout/view_detail_related_album_0".equals(tag)) {
          return new ContentActionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_album is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILRELATEDARTICLE: {
        if ("layout/view_detail_related_article_0".equals(tag)) {
          return new EditorialHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_article is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILRELATEDCHALLENGE: {
        if ("layout/view_detail_related_challenge_0".equals(tag)) {
          return new EditorialCardBinding12(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILRELATEDCOMPETITION: {
        if ("layout/view_detail_related_competition_0".equals(tag)) {
          return new CompetitionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_competition is invalid. Received: " + tag);
      }
      // The landscape file yields DescriptionCardBinding and the default file SingleViewBinding.
      // The land check runs first.
      case  LAYOUT_VIEWDETAILRELATEDEMPTY: {
        if ("layout-land/view_detail_related_empty_0".equals(tag)) {
          return new DescriptionCardBinding(component, view);
        }
        if ("layout/view_detail_related_empty_0".equals(tag)) {
          return new SingleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_empty is invalid. Received: " + tag);
      }
      // The default file gives FrameBinding3 and layout-land gives ErrorIncludeBinding.
      case  LAYOUT_VIEWDETAILRELATEDERROR: {
        if ("layout/view_detail_related_error_0".equals(tag)) {
          return new FrameBinding3(component, view);
        }
        if ("layout-land/view_detail_related_error_0".equals(tag)) {
          return new ErrorIncludeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILRELATEDHEADER: {
        if ("layout/view_detail_related_header_0".equals(tag)) {
          return new TextItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILRELATEDNPCALBUM: {
        if ("layout/view_detail_related_npc_album_0".equals(tag)) {
          return new FeedImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_npc_album is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILRELATEDNPCVIDEO: {
        if ("layout/view_detail_related_npc_video_0".equals(tag)) {
          return new ProfileHeaderBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_npc_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILRELATEDPOLL: {
        if ("layout/view_detail_related_poll_0".equals(tag)) {
          return new FeedItemHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILRELATEDPRODUCT: {
        if ("layout/view_detail_related_product_0".equals(tag)) {
          return new EditorialCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILRELATEDQUIZ: {
        if ("layout/view_detail_related_quiz_0".equals(tag)) {
          return new EditorialHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILRELATEDREPORTED: {
        if ("layout/view_detail_related_reported_0".equals(tag)) {
          return new ReportedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_reported is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILRELATEDVIDEO: {
        if ("layout/view_detail_related_video_0".equals(tag)) {
          return new GroupHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_related_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILSECTIONIMAGE: {
        if ("layout/view_detail_section_image_0".equals(tag)) {
          return new ImageCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_section_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILSECTIONLINK: {
        if ("layout/view_detail_section_link_0".equals(tag)) {
          return new ButtonBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_section_link is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILSECTIONTEXT: {
        if ("layout/view_detail_section_text_0".equals(tag)) {
          return new CaptionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_section_text is invalid. Received: " + tag);
      }
      // TextOnlyButtonBinding comes from app.binding2 and is built like the app.databinding
      // classes around it.
      case  LAYOUT_VIEWDETAILSEEMORE: {
        if ("layout/view_detail_see_more_0".equals(tag)) {
          return new TextOnlyButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_see_more is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILSHARE: {
        if ("layout/view_detail_share_0".equals(tag)) {
          return new ShareButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_share is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILSINGLEALBUMIMAGE: {
        if ("layout/view_detail_single_album_image_0".equals(tag)) {
          return new LottieCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_single_album_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILSINGLEIMAGE: {
        if ("layout/view_detail_single_image_0".equals(tag)) {
          return new FeedItemTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_single_image is invalid. Received: " + tag);
      }
      // view_detail_slideshow_album at 300 ends this block, since (300 - 1) / 50 = 5.
      case  LAYOUT_VIEWDETAILSLIDESHOWALBUM: {
        if ("layout/view_detail_slideshow_album_0".equals(tag)) {
          return new SlideShowCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_slideshow_album is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 251 to 300.
    return null;
  }

  /**
   * Resolves the final block, 301 to 334, which is shorter than the others because the table ends
   * at 334. Many layouts here build bindings whose constructors take an array of root views, so
   * this helper wraps the one view it receives. view_inspire_repost is the only layout in the
   * block that picks a class by orientation.
   */
  public static ViewDataBinding getDataBinder301To334(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_VIEWDETAILSOCIAL: {
        if ("layout/view_detail_social_0".equals(tag)) {
          return new ReactionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_social is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILTERMSANDSERVICES: {
        if ("layout/view_detail_terms_and_services_0".equals(tag)) {
          return new ExpandCollapseBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_terms_and_services is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILTITLE: {
        if ("layout/view_detail_title_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILUSERAUTHOR: {
        if ("layout/view_detail_user_author_0".equals(tag)) {
          return new ContentActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_user_author is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILVIDEOIMAGE: {
        if ("layout/view_detail_video_image_0".equals(tag)) {
          return new HubCampaignImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_video_image is invalid. Received: " + tag);
      }
      // VpcVerificationBinding comes from app.binding2.
      case  LAYOUT_VIEWDETAILVPCVERIFICATIONBUTTON: {
        if ("layout/view_detail_vpc_verification_button_0".equals(tag)) {
          return new VpcVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_vpc_verification_button is invalid. Received: " + tag);
      }
      // Qualified because the simple name ProfileCardBinding is taken by the imported
      // app.databinding class, which item_notification_album_uploaded uses. The two classes are
      // distinct.
      case  LAYOUT_VIEWEDITPROFILEBOTTOMSHEET: {
        if ("layout/view_edit_profile_bottom_sheet_0".equals(tag)) {
          return new app.binding2.ProfileCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_edit_profile_bottom_sheet is invalid. Received: " + tag);
      }
      // From here a run of array-taking constructors begins: editorial header, type indicator,
      // expand-collapse and expandable action button. Each wraps the lone root as a one-element
      // array, and each also has a case in the view-array getDataBinder.
      case  LAYOUT_VIEWEDITORIALHEADER: {
        if ("layout/view_editorial_header_0".equals(tag)) {
          return new NpcHeaderBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_editorial_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEDITORIALTYPEINDICATOR: {
        if ("layout/view_editorial_type_indicator_0".equals(tag)) {
          return new ImageItemBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_editorial_type_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPANDCOLLAPSE: {
        if ("layout/view_expand_collapse_0".equals(tag)) {
          return new CharactersTabBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_expand_collapse is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPANDABLEACTIONBUTTON: {
        if ("layout/view_expandable_action_button_0".equals(tag)) {
          return new FabBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_expandable_action_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFRIENDSHIPSTATE: {
        if ("layout/view_friendship_state_0".equals(tag)) {
          return new FriendRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_friendship_state is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINDEXINDICATOR: {
        if ("layout/view_index_indicator_0".equals(tag)) {
          return new IndexItemBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_index_indicator is invalid. Received: " + tag);
      }
      // The default file yields RepostBinding and layout-land yields RepostBinding2.
      case  LAYOUT_VIEWINSPIREREPOST: {
        if ("layout/view_inspire_repost_0".equals(tag)) {
          return new RepostBinding(component, view);
        }
        if ("layout-land/view_inspire_repost_0".equals(tag)) {
          return new RepostBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_inspire_repost is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWKEYBOARDAWAREINPUT: {
        if ("layout/view_keyboard_aware_input_0".equals(tag)) {
          return new CharacterCountInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_keyboard_aware_input is invalid. Received: " + tag);
      }
      // The four layouts from 316 to 319 all use array-taking constructors and have matching cases
      // in the view-array overload.
      case  LAYOUT_VIEWLEGOLIFEBUTTON: {
        if ("layout/view_lego_life_button_0".equals(tag)) {
          return new ThumbnailsBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_lego_life_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLEGOLIFEERROR: {
        if ("layout/view_lego_life_error_0".equals(tag)) {
          return new MultiButtonBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_lego_life_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLEGOLIFETABMENUITEMBUTTON: {
        if ("layout/view_lego_life_tab_menu_item_button_0".equals(tag)) {
          return new LabelledImageBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_lego_life_tab_menu_item_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLEGOLIFETOGGLEBUTTON: {
        if ("layout/view_lego_life_toggle_button_0".equals(tag)) {
          return new DualImageBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_lego_life_toggle_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIKEBUTTON: {
        if ("layout/view_like_button_0".equals(tag)) {
          return new ImagePairBinding3(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_like_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADINGINDICATORTEXT: {
        if ("layout/view_loading_indicator_text_0".equals(tag)) {
          return new TextDecorationBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_indicator_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOCAMERAPLACEHOLDER: {
        if ("layout/view_no_camera_placeholder_0".equals(tag)) {
          return new NoCameraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_camera_placeholder is invalid. Received: " + tag);
      }
      // IllustrationBindingImpl comes from app.binding2, unlike the classes of the cases around
      // it.
      case  LAYOUT_VIEWNOTIFICATIONEMPTYSTATE: {
        if ("layout/view_notification_empty_state_0".equals(tag)) {
          return new IllustrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notification_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOTIFICATIONSETTINGSENTRY: {
        if ("layout/view_notification_settings_entry_0".equals(tag)) {
          return new ToggleSettingBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_notification_settings_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQUIZANSWER: {
        if ("layout/view_quiz_answer_0".equals(tag)) {
          return new TextPairBinding2(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_quiz_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREACTIONORIGINALPOSTS: {
        if ("layout/view_reaction_original_posts_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reaction_original_posts is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREPORTEDCOMMENT: {
        if ("layout/view_reported_comment_0".equals(tag)) {
          return new ReportedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reported_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETDETAILBRICKCOUNTER: {
        if ("layout/view_set_detail_brick_counter_0".equals(tag)) {
          return new LabelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_set_detail_brick_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSENTRY: {
        if ("layout/view_settings_entry_0".equals(tag)) {
          return new ToggleButtonBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_settings_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSIGNEDCODEOFCONDUCT: {
        if ("layout/view_signed_code_of_conduct_0".equals(tag)) {
          return new ToggleBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_signed_code_of_conduct is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSLIDESHOW: {
        if ("layout/view_slide_show_0".equals(tag)) {
          return new ReplayBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_slide_show is invalid. Received: " + tag);
      }
      // view_sticker_page sits among array-taking layouts, yet it uses the single-view
      // constructor. The view-array getDataBinder has no case for it, so passing its roots as an
      // array returns null there.
      case  LAYOUT_VIEWSTICKERPAGE: {
        if ("layout/view_sticker_page_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sticker_page is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTAPINDICATOROVERLAY: {
        if ("layout/view_tap_indicator_overlay_0".equals(tag)) {
          return new ImageOnlyBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_tap_indicator_overlay is invalid. Received: " + tag);
      }
      // This CircularAvatarBinding is the imported app.databinding class, not the app.binding2 one
      // built for view_change_profile_color_bottom_sheet.
      case  LAYOUT_VIEWUSERMENTIONITEM: {
        if ("layout/view_user_mention_item_0".equals(tag)) {
          return new CircularAvatarBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_user_mention_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 301 to 334.
    return null;
  }

  /**
   * Each call returns a fresh list holding new instances of the base-adapters mapper and of the
   * com.alnolin.brickkeeper module's mapper. Layouts owned by those modules are absent from
   * layoutIdToIndex, so lookups for them here return null and are left to those mappers.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the two mappers added below; the base-adapters mapper takes the first
    // position.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alnolin.brickkeeper.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entry point for a layout inflated to a single root view. It maps layoutId through
   * layoutIdToIndex, requires the root's tag, resolves indexes 1 to 100 in its own switch and
   * sends larger ones to the block helpers. An id unknown to this package returns null without
   * touching the view. A known id with a null tag raises RuntimeException, and a known id with an
   * unexpected tag raises IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, e.g. an id from another module, so 0 doubles
    // as "not handled here".
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // The test only filters out the 0 of a miss, since every index in the table is positive.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other modules'
      // layouts are never inspected.
      Object tag = view.getTag();
      // Without this check a null tag would reach a case, fail its equals test and throw
      // IllegalArgumentException. This check raises RuntimeException instead, before any case
      // runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // activity_achievement maps to app.databinding.BadgeDetailBinding, written with its
        // package because only BadgeDetailBinding2 is imported.
        case  LAYOUT_ACTIVITYACHIEVEMENT: {
          if ("layout/activity_achievement_0".equals(tag)) {
            return new app.databinding.BadgeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_achievement is invalid. Received: " + tag);
        }
        // activity_badge_detail yields ProfileBadgeBinding for the default file and
        // BadgeDetailBinding2 for the landscape one. Callers therefore can't rely on one concrete
        // class for this layout.
        case  LAYOUT_ACTIVITYBADGEDETAIL: {
          if ("layout/activity_badge_detail_0".equals(tag)) {
            return new ProfileBadgeBinding(component, view);
          }
          if ("layout-land/activity_badge_detail_0".equals(tag)) {
            return new BadgeDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_badge_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRICKCOUNTERDETAIL: {
          if ("layout/activity_brick_counter_detail_0".equals(tag)) {
            return new BrickCounterDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brick_counter_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCELEBRATION: {
          if ("layout/activity_celebration_0".equals(tag)) {
            return new OnboardingTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_celebration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODEOFCONDUCTSIGNING: {
          if ("layout/activity_code_of_conduct_signing_0".equals(tag)) {
            return new CodeOfConductDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_of_conduct_signing is invalid. Received: " + tag);
        }
        // In landscape, where activity_code_scan is inflated from layout-land, the result is
        // CodeScanBinding2; otherwise it is CodeScanBinding. The land test runs first, and
        // swapping the two ifs wouldn't change any result.
        case  LAYOUT_ACTIVITYCODESCAN: {
          if ("layout-land/activity_code_scan_0".equals(tag)) {
            return new CodeScanBinding2(component, view);
          }
          if ("layout/activity_code_scan_0".equals(tag)) {
            return new CodeScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_scan is invalid. Received: " + tag);
        }
        // activity_commenting yields CommentListBinding3 from the landscape file and
        // CommentingBinding from the default file.
        case  LAYOUT_ACTIVITYCOMMENTING: {
          if ("layout-land/activity_commenting_0".equals(tag)) {
            return new CommentListBinding3(component, view);
          }
          if ("layout/activity_commenting_0".equals(tag)) {
            return new CommentingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commenting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDECORATEIMAGEPICKER: {
          if ("layout/activity_decorate_image_picker_0".equals(tag)) {
            return new DecorateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_decorate_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDCONFIGURATION: {
          if ("layout/activity_feed_configuration_0".equals(tag)) {
            return new ListHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINALIZEUPLOAD: {
          if ("layout/activity_finalize_upload_0".equals(tag)) {
            return new FinalizeUploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finalize_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORCEUPDATE: {
          if ("layout/activity_force_update_0".equals(tag)) {
            return new GuidelineButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_force_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENMEDIA: {
          if ("layout/activity_fullscreen_media_0".equals(tag)) {
            return new FullscreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCENTIVE: {
          if ("layout/activity_incentive_0".equals(tag)) {
            return new IncentiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_incentive is invalid. Received: " + tag);
        }
        // activity_main yields BrickFallingBinding for the default file and ActivityMainBinding
        // for the landscape file, so the class named after the layout is the landscape one.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new BrickFallingBinding(component, view);
          }
          if ("layout-land/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEPPYPALSREWARDS: {
          if ("layout/activity_peppy_pals_rewards_0".equals(tag)) {
            return new CloseButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_peppy_pals_rewards is invalid. Received: " + tag);
        }
        // The default file gives RenleNiaOverlayBinding2 and layout-land gives
        // RenleNiaOverlayBinding3.
        case  LAYOUT_ACTIVITYPUZZLEBOXOVERLAY: {
          if ("layout/activity_puzzle_box_overlay_0".equals(tag)) {
            return new RenleNiaOverlayBinding2(component, view);
          }
          if ("layout-land/activity_puzzle_box_overlay_0".equals(tag)) {
            return new RenleNiaOverlayBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_puzzle_box_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new LoadingButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETDETAIL: {
          if ("layout/activity_set_detail_0".equals(tag)) {
            return new SetDetailContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_detail is invalid. Received: " + tag);
        }
        // Written with its package because ProfileBadgeBindingImpl isn't imported. It is a
        // different type from the imported ProfileBadgeBinding used for activity_badge_detail.
        case  LAYOUT_ACTIVITYSHAKEHINT: {
          if ("layout/activity_shake_hint_0".equals(tag)) {
            return new app.binding2.ProfileBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shake_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREMENTION: {
          if ("layout/activity_share_mention_0".equals(tag)) {
            return new ShareSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_mention is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNEDCODEOFCONDUCT: {
          if ("layout/activity_signed_code_of_conduct_0".equals(tag)) {
            return new SignedCodeOfConductBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signed_code_of_conduct is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTSCREEN: {
          if ("layout/activity_start_screen_0".equals(tag)) {
            return new StartScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTICKERPICKER: {
          if ("layout/activity_sticker_picker_0".equals(tag)) {
            return new StickerPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sticker_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESSFULUPLOAD: {
          if ("layout/activity_successful_upload_0".equals(tag)) {
            return new ModerationTutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_successful_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTDECORATION: {
          if ("layout/activity_text_decoration_0".equals(tag)) {
            return new TextDecorationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_decoration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIALDETAIL: {
          if ("layout/activity_tutorial_detail_0".equals(tag)) {
            return new TutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial_detail is invalid. Received: " + tag);
        }
        // activity_tutorial_list yields OnboardingErrorBinding2 for the default file and
        // OnboardingBinding2 for the landscape one.
        case  LAYOUT_ACTIVITYTUTORIALLIST: {
          if ("layout/activity_tutorial_list_0".equals(tag)) {
            return new OnboardingErrorBinding2(component, view);
          }
          if ("layout-land/activity_tutorial_list_0".equals(tag)) {
            return new OnboardingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADFLOW: {
          if ("layout/activity_upload_flow_0".equals(tag)) {
            return new ChildSafetyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADFROMUNITY: {
          if ("layout/activity_upload_from_unity_0".equals(tag)) {
            return new UnityUploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_from_unity is invalid. Received: " + tag);
        }
        // Index 30 is the last activity_ case; the two dialog_ layouts follow at 31 and 32.
        case  LAYOUT_ACTIVITYUPLOADINTENTPROXY: {
          if ("layout/activity_upload_intent_proxy_0".equals(tag)) {
            return new ConstraintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_intent_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEGOLIFE: {
          if ("layout/dialog_lego_life_0".equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lego_life is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new FrameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        // fragment_camera_upload yields CameraPreviewBinding from the default file and
        // CameraPreviewBinding2 from layout-land.
        case  LAYOUT_FRAGMENTCAMERAUPLOAD: {
          if ("layout/fragment_camera_upload_0".equals(tag)) {
            return new CameraPreviewBinding(component, view);
          }
          if ("layout-land/fragment_camera_upload_0".equals(tag)) {
            return new CameraPreviewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGEENTRIES: {
          if ("layout/fragment_challenge_entries_0".equals(tag)) {
            return new ItemDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_entries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCTAIMAGEWITHTEXT: {
          if ("layout/fragment_cta_image_with_text_0".equals(tag)) {
            return new CtaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cta_image_with_text is invalid. Received: " + tag);
        }
        // The landscape file of fragment_decorate_order yields DecorationPreviewBinding and the
        // default file PhotoPreviewBinding; the land check comes first.
        case  LAYOUT_FRAGMENTDECORATEORDER: {
          if ("layout-land/fragment_decorate_order_0".equals(tag)) {
            return new DecorationPreviewBinding(component, view);
          }
          if ("layout/fragment_decorate_order_0".equals(tag)) {
            return new PhotoPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_decorate_order is invalid. Received: " + tag);
        }
        // Both classes are written with their package, app.databinding.LoadingListBinding for the
        // default file and app.databinding.RelatedFeedBinding for layout-land, because neither is
        // imported.
        case  LAYOUT_FRAGMENTDETAILALBUM: {
          if ("layout/fragment_detail_album_0".equals(tag)) {
            return new app.databinding.LoadingListBinding(component, view);
          }
          if ("layout-land/fragment_detail_album_0".equals(tag)) {
            return new app.databinding.RelatedFeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_album is invalid. Received: " + tag);
        }
        // The default file yields the imported EditorialDetailBinding9. The landscape file yields
        // EditorialDetailBinding11, qualified because it isn't imported.
        case  LAYOUT_FRAGMENTDETAILARTICLE: {
          if ("layout/fragment_detail_article_0".equals(tag)) {
            return new EditorialDetailBinding9(component, view);
          }
          if ("layout-land/fragment_detail_article_0".equals(tag)) {
            return new app.databinding.EditorialDetailBinding11(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_article is invalid. Received: " + tag);
        }
        // fragment_detail_challenge yields EditorialDetailBinding10 by default and
        // RelatedFeedBinding3 in landscape.
        case  LAYOUT_FRAGMENTDETAILCHALLENGE: {
          if ("layout/fragment_detail_challenge_0".equals(tag)) {
            return new EditorialDetailBinding10(component, view);
          }
          if ("layout-land/fragment_detail_challenge_0".equals(tag)) {
            return new RelatedFeedBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_challenge is invalid. Received: " + tag);
        }
        // fragment_detail_competition yields EditorialDetailBinding16 by default and
        // EditorialDetailBinding17 in landscape.
        case  LAYOUT_FRAGMENTDETAILCOMPETITION: {
          if ("layout/fragment_detail_competition_0".equals(tag)) {
            return new EditorialDetailBinding16(component, view);
          }
          if ("layout-land/fragment_detail_competition_0".equals(tag)) {
            return new EditorialDetailBinding17(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_competition is invalid. Received: " + tag);
        }
        // The landscape file yields FeedListBinding and the default file ListHeaderBinding; the
        // land test runs first.
        case  LAYOUT_FRAGMENTDETAILNPCALBUM: {
          if ("layout-land/fragment_detail_npc_album_0".equals(tag)) {
            return new FeedListBinding(component, view);
          }
          if ("layout/fragment_detail_npc_album_0".equals(tag)) {
            return new ListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_npc_album is invalid. Received: " + tag);
        }
        // fragment_detail_poll yields EditorialDetailBinding6 by default and
        // EditorialDetailBinding7 in landscape.
        case  LAYOUT_FRAGMENTDETAILPOLL: {
          if ("layout/fragment_detail_poll_0".equals(tag)) {
            return new EditorialDetailBinding6(component, view);
          }
          if ("layout-land/fragment_detail_poll_0".equals(tag)) {
            return new EditorialDetailBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_poll is invalid. Received: " + tag);
        }
        // fragment_detail_product yields EditorialDetailBinding13 by default and
        // EditorialDetailBinding15 in landscape.
        case  LAYOUT_FRAGMENTDETAILPRODUCT: {
          if ("layout/fragment_detail_product_0".equals(tag)) {
            return new EditorialDetailBinding13(component, view);
          }
          if ("layout-land/fragment_detail_product_0".equals(tag)) {
            return new EditorialDetailBinding15(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_product is invalid. Received: " + tag);
        }
        // The landscape file gives RelatedFeedBinding2 and the default file EditorialListBinding.
        case  LAYOUT_FRAGMENTDETAILQUIZ: {
          if ("layout-land/fragment_detail_quiz_0".equals(tag)) {
            return new RelatedFeedBinding2(component, view);
          }
          if ("layout/fragment_detail_quiz_0".equals(tag)) {
            return new EditorialListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILREEL: {
          if ("layout/fragment_detail_reel_0".equals(tag)) {
            return new MainScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_reel is invalid. Received: " + tag);
        }
        // fragment_detail_video yields EditorialDetailBinding2 by default and
        // EditorialDetailBinding3 in landscape.
        case  LAYOUT_FRAGMENTDETAILVIDEO: {
          if ("layout/fragment_detail_video_0".equals(tag)) {
            return new EditorialDetailBinding2(component, view);
          }
          if ("layout-land/fragment_detail_video_0".equals(tag)) {
            return new EditorialDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_video is invalid. Received: " + tag);
        }
        // fragment_feed yields FeedBinding by default and FeedBinding2 in landscape. Index 47 has
        // no case in the view-array overload.
        case  LAYOUT_FRAGMENTFEED: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new FeedBinding(component, view);
          }
          if ("layout-land/fragment_feed_0".equals(tag)) {
            return new FeedBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLSCREENGALLERY: {
          if ("layout/fragment_full_screen_gallery_0".equals(tag)) {
            return new PhotoViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_screen_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLSCREENSLIDESHOW: {
          if ("layout/fragment_full_screen_slide_show_0".equals(tag)) {
            return new SlideShowBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_screen_slide_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLSCREENVIDEO: {
          if ("layout/fragment_full_screen_video_0".equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_screen_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERYUPLOAD: {
          if ("layout/fragment_gallery_upload_0".equals(tag)) {
            return new ImageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_upload is invalid. Received: " + tag);
        }
        // The landscape file of fragment_group_detail yields CategoryFilterBinding and the default
        // file GroupDetailBinding.
        case  LAYOUT_FRAGMENTGROUPDETAIL: {
          if ("layout-land/fragment_group_detail_0".equals(tag)) {
            return new CategoryFilterBinding(component, view);
          }
          if ("layout/fragment_group_detail_0".equals(tag)) {
            return new GroupDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSPIRATIONALDETAIL: {
          if ("layout/fragment_inspirational_detail_0".equals(tag)) {
            return new ArticleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inspirational_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAFSUBMISSIONS: {
          if ("layout/fragment_leaf_submissions_0".equals(tag)) {
            return new SwipeRefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leaf_submissions is invalid. Received: " + tag);
        }
        // fragment_lego_keyboard yields KeyboardBinding by default and KeyboardBinding2 in
        // landscape.
        case  LAYOUT_FRAGMENTLEGOKEYBOARD: {
          if ("layout/fragment_lego_keyboard_0".equals(tag)) {
            return new KeyboardBinding(component, view);
          }
          if ("layout-land/fragment_lego_keyboard_0".equals(tag)) {
            return new KeyboardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lego_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENTIONING: {
          if ("layout/fragment_mentioning_0".equals(tag)) {
            return new MentioningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mentioning is invalid. Received: " + tag);
        }
        // The default file gives ActionBarBinding. The landscape file gives
        // app.databinding.BottomNavigationBinding, qualified because it isn't imported.
        case  LAYOUT_FRAGMENTNAVIGATION: {
          if ("layout/fragment_navigation_0".equals(tag)) {
            return new ActionBarBinding(component, view);
          }
          if ("layout-land/fragment_navigation_0".equals(tag)) {
            return new app.databinding.BottomNavigationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
        }
        // fragment_notification_center yields NotificationSettingsBinding by default and
        // NotificationsBinding in landscape.
        case  LAYOUT_FRAGMENTNOTIFICATIONCENTER: {
          if ("layout/fragment_notification_center_0".equals(tag)) {
            return new NotificationSettingsBinding(component, view);
          }
          if ("layout-land/fragment_notification_center_0".equals(tag)) {
            return new NotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new ChildSafetyNotificationsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        // fragment_npc_profile yields FriendsProfileBinding by default and
        // FriendshipProfileBinding2 in landscape.
        case  LAYOUT_FRAGMENTNPCPROFILE: {
          if ("layout/fragment_npc_profile_0".equals(tag)) {
            return new FriendsProfileBinding(component, view);
          }
          if ("layout-land/fragment_npc_profile_0".equals(tag)) {
            return new FriendshipProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_npc_profile is invalid. Received: " + tag);
        }
        // The landscape file gives FriendshipProfileBinding and the default file
        // ProfileHeaderBinding4; the land test comes first.
        case  LAYOUT_FRAGMENTOTHERUSERPROFILE: {
          if ("layout-land/fragment_other_user_profile_0".equals(tag)) {
            return new FriendshipProfileBinding(component, view);
          }
          if ("layout/fragment_other_user_profile_0".equals(tag)) {
            return new ProfileHeaderBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_user_profile is invalid. Received: " + tag);
        }
        // fragment_own_profile yields ProfileFragmentBinding by default and ProfileScreenBinding
        // in landscape.
        case  LAYOUT_FRAGMENTOWNPROFILE: {
          if ("layout/fragment_own_profile_0".equals(tag)) {
            return new ProfileFragmentBinding(component, view);
          }
          if ("layout-land/fragment_own_profile_0".equals(tag)) {
            return new ProfileScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_own_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSION: {
          if ("layout/fragment_permission_0".equals(tag)) {
            return new ShareButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESETBACKGROUNDUPLOAD: {
          if ("layout/fragment_preset_background_upload_0".equals(tag)) {
            return new LoadingRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preset_background_upload is invalid. Received: " + tag);
        }
        // The landscape file of fragment_preview gives UploadPreviewBinding2 and the default file
        // UploadPreviewBinding.
        case  LAYOUT_FRAGMENTPREVIEW: {
          if ("layout-land/fragment_preview_0".equals(tag)) {
            return new UploadPreviewBinding2(component, view);
          }
          if ("layout/fragment_preview_0".equals(tag)) {
            return new UploadPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILECONTAINER: {
          if ("layout/fragment_profile_container_0".equals(tag)) {
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_container is invalid. Received: " + tag);
        }
        // Profile tab fragments from 67 to 75 each accept one default tag and return one class.
        case  LAYOUT_FRAGMENTPROFILEFAVORITES: {
          if ("layout/fragment_profile_favorites_0".equals(tag)) {
            return new RecyclerScreenAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEFRIENDS: {
          if ("layout/fragment_profile_friends_0".equals(tag)) {
            return new SwipeRefreshRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEGROUPS: {
          if ("layout/fragment_profile_groups_0".equals(tag)) {
            return new SwipeRefreshListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILENPCPROMOTIONCONTENT: {
          if ("layout/fragment_profile_npc_promotion_content_0".equals(tag)) {
            return new SwipeRefreshRecyclerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_npc_promotion_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEOTHERSALBUMS: {
          if ("layout/fragment_profile_others_albums_0".equals(tag)) {
            return new SwipeRecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_others_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEOTHERSBADGES: {
          if ("layout/fragment_profile_others_badges_0".equals(tag)) {
            return new SwipeRefreshRecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_others_badges is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEOWNALBUMS: {
          if ("layout/fragment_profile_own_albums_0".equals(tag)) {
            return new RecyclerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_own_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEOWNBADGES: {
          if ("layout/fragment_profile_own_badges_0".equals(tag)) {
            return new SwipeRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_own_badges is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESETS: {
          if ("layout/fragment_profile_sets_0".equals(tag)) {
            return new SwipeRefreshRecyclerBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_sets is invalid. Received: " + tag);
        }
        // fragment_puzzle_box yields RenleNiaDetailBinding by default and
        // RenleNiaCelebrationBinding in landscape.
        case  LAYOUT_FRAGMENTPUZZLEBOX: {
          if ("layout/fragment_puzzle_box_0".equals(tag)) {
            return new RenleNiaDetailBinding(component, view);
          }
          if ("layout-land/fragment_puzzle_box_0".equals(tag)) {
            return new RenleNiaCelebrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_puzzle_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new ReportScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTCONFIRMATION: {
          if ("layout/fragment_report_confirmation_0".equals(tag)) {
            return new ReportGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPOSTS: {
          if ("layout/fragment_reposts_0".equals(tag)) {
            return new RepostFeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reposts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new ScanFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDETAIL: {
          if ("layout/fragment_search_detail_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_detail is invalid. Received: " + tag);
        }
        // fragment_set_detail yields SetDetailBinding3 by default and SetDetailBinding4 in
        // landscape.
        case  LAYOUT_FRAGMENTSETDETAIL: {
          if ("layout/fragment_set_detail_0".equals(tag)) {
            return new SetDetailBinding3(component, view);
          }
          if ("layout-land/fragment_set_detail_0".equals(tag)) {
            return new SetDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSCONTAINER: {
          if ("layout/fragment_settings_container_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKINGLOG: {
          if ("layout/fragment_tracking_log_0".equals(tag)) {
            return new TrackingLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracking_log is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKINGLOGDETAILS: {
          if ("layout/fragment_tracking_log_details_0".equals(tag)) {
            return new TrackingLogItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracking_log_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALDETAIL: {
          if ("layout/fragment_tutorial_detail_0".equals(tag)) {
            return new RecyclerBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADGROUPSELECTION: {
          if ("layout/fragment_upload_group_selection_0".equals(tag)) {
            return new GroupSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_group_selection is invalid. Received: " + tag);
        }
        // The two info_banner_ layouts, 90 and 91, are default-only.
        case  LAYOUT_INFOBANNERLISTHOLDER: {
          if ("layout/info_banner_list_holder_0".equals(tag)) {
            return new CarouselBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for info_banner_list_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOBANNERVIEWHOLDER: {
          if ("layout/info_banner_view_holder_0".equals(tag)) {
            return new InfoBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for info_banner_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMSUBMISSION: {
          if ("layout/item_album_submission_0".equals(tag)) {
            return new PostActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_submission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERAIMAGE: {
          if ("layout/item_camera_image_0".equals(tag)) {
            return new NumberedImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERASHUTTER: {
          if ("layout/item_camera_shutter_0".equals(tag)) {
            return new TakePhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_shutter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCELEBRATIONBADGE: {
          if ("layout/item_celebration_badge_0".equals(tag)) {
            return new ThumbnailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_celebration_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTER: {
          if ("layout/item_character_0".equals(tag)) {
            return new CharacterShadowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character is invalid. Received: " + tag);
        }
        // item_code_of_conduct_signing_page yields CodeOfConductSigningBinding by default and
        // CodeOfConductBinding2 in landscape.
        case  LAYOUT_ITEMCODEOFCONDUCTSIGNINGPAGE: {
          if ("layout/item_code_of_conduct_signing_page_0".equals(tag)) {
            return new CodeOfConductSigningBinding(component, view);
          }
          if ("layout-land/item_code_of_conduct_signing_page_0".equals(tag)) {
            return new CodeOfConductBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_code_of_conduct_signing_page is invalid. Received: " + tag);
        }
        // item_code_of_conduct_simple_page yields CodeOfConductItemBinding by default and
        // CodeOfConductBinding5 in landscape.
        case  LAYOUT_ITEMCODEOFCONDUCTSIMPLEPAGE: {
          if ("layout/item_code_of_conduct_simple_page_0".equals(tag)) {
            return new CodeOfConductItemBinding(component, view);
          }
          if ("layout-land/item_code_of_conduct_simple_page_0".equals(tag)) {
            return new CodeOfConductBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for item_code_of_conduct_simple_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ContentActionBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        // Last inline case, index 100. Every case in this switch returns or throws, so only
        // indexes above 100 reach the dispatcher below.
        case  LAYOUT_ITEMDECORATECHALLENGEIMAGE: {
          if ("layout/item_decorate_challenge_image_0".equals(tag)) {
            return new DecorateChallengeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_decorate_challenge_image is invalid. Received: " + tag);
        }
      }
      // layouts above 100 are resolved by helpers, one per block of 50
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 2 covers indexes 101 to 150; for example, 123 gives 122 / 50 = 2.
        case 2:
          return getDataBinder101To150(component, view, localizedLayoutId, tag);
        // Quotient 3 covers 151 to 200; 199 / 50 = 3 at the top of the block.
        case 3:
          return getDataBinder151To200(component, view, localizedLayoutId, tag);
        // Quotient 4 covers 201 to 250; for example, 242 gives 241 / 50 = 4.
        case 4:
          return getDataBinder201To250(component, view, localizedLayoutId, tag);
        // Quotient 5 covers 251 to 300; for example, 283 gives 282 / 50 = 5.
        case 5:
          return getDataBinder251To300(component, view, localizedLayoutId, tag);
        // Quotient 6 covers 301 to 334. Integer division floors, so 334 gives 333 / 50 = 6.
        case 6:
          return getDataBinder301To334(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when layoutId has no table entry, returning null so another mapper can be asked.
    return null;
  }

  /**
   * A root tag is "layout/<name>_<n>" or "layout-<qualifier>/<name>_<n>"; the name is looked up
   * among this module's R.layout fields. Returns 0 for a tag of no layout here.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag yields 0 before any String method runs, so indexOf below can't throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // indexOf finds the first slash. In "layout-land/activity_main_0" the slash is at 11, and the
    // directory part, qualifier included, is skipped.
    int slash = tag.indexOf('/');
    // lastIndexOf takes the final underscore, so names containing underscores survive. In
    // "layout/item_feed_album_0" it is at 22, just before the trailing 0.
    int underscore = tag.lastIndexOf('_');
    // Rejects tags that don't start with "layout", that lack a slash, or that have no underscore
    // after the slash. For example, "layout/main" has its last underscore at -1, which is at most
    // the slash index 6, so it returns 0.
    if (!tag.startsWith("layout") || slash < 0 || underscore <= slash) {
      return 0;
    }
    try {
      // substring(slash + 1, underscore) gives "item_feed_album" for the example above, and
      // "activity_main" for the landscape one. getField finds that public static field of
      // R.layout, and getInt(null) reads it, null being the receiver for a static field.
      return R.layout.class.getField(tag.substring(slash + 1, underscore)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException and IllegalAccessException both extend ReflectiveOperationException,
      // so a name with no matching layout field ends as 0.
      return 0;
    }
  }

  /**
   * Names only two of this package's BR ids, _all and item. The comparisons use the BR constants
   * rather than fixed numbers, so the strings stay right if those values change.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    if (localId == BR._all) {
      return "_all";
    }
    // Any id other than those two yields null.
    return localId == BR.item ? "item" : null;
  }

  /**
   * Counterpart of the single-view getDataBinder for layouts that inflate to several root views.
   * It reads the tag of the first root only, and its switch covers just the layouts whose binding
   * constructors accept an array, passing the whole array on so the binding sees every root. Any
   * other layout of this package with a non-null tag falls out of the switch and returns null;
   * fragment_feed at index 47 is an example.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table lookup, so views[0] below can't throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the id isn't one of this package's layouts.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root decides the variant; tags on the other roots aren't read here.
      final Object tag = views[0].getTag();
      // The null check comes before the switch, so even a layout this switch has no case for
      // throws here when its first root lacks a tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The same class as in getDataBinder201To250. That overload wraps one view, while this one
        // hands every root in the caller's array to the constructor.
        case  LAYOUT_ROTATABLEVIEWMEDIA: {
          if ("layout/rotatable_view_media_0".equals(tag)) {
            return new MultipleImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for rotatable_view_media is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGGINGBUTTON: {
          if ("layout/tagging_button_0".equals(tag)) {
            return new TintedViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for tagging_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWALTERNATETYPEINDICATOR: {
          if ("layout/view_alternate_type_indicator_0".equals(tag)) {
            return new CaptionBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_alternate_type_indicator is invalid. Received: " + tag);
        }
        // view_child_safety_reminder, index 250, matches its array-wrapping case at the end of
        // getDataBinder201To250.
        case  LAYOUT_VIEWCHILDSAFETYREMINDER: {
          if ("layout/view_child_safety_reminder_0".equals(tag)) {
            return new CodeOfConductDialogBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for view_child_safety_reminder is invalid. Received: " + tag);
        }
        // view_content_action is the only layout of the 251–300 block that also appears in this
        // switch.
        case  LAYOUT_VIEWCONTENTACTION: {
          if ("layout/view_content_action_0".equals(tag)) {
            return new AvatarImageBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for view_content_action is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEDITORIALHEADER: {
          if ("layout/view_editorial_header_0".equals(tag)) {
            return new NpcHeaderBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_editorial_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEDITORIALTYPEINDICATOR: {
          if ("layout/view_editorial_type_indicator_0".equals(tag)) {
            return new ImageItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_editorial_type_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXPANDCOLLAPSE: {
          if ("layout/view_expand_collapse_0".equals(tag)) {
            return new CharactersTabBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_expand_collapse is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXPANDABLEACTIONBUTTON: {
          if ("layout/view_expandable_action_button_0".equals(tag)) {
            return new FabBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_expandable_action_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINDEXINDICATOR: {
          if ("layout/view_index_indicator_0".equals(tag)) {
            return new IndexItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_index_indicator is invalid. Received: " + tag);
        }
        // The four layouts from 316 to 319 follow one another here just as they do in
        // getDataBinder301To334.
        case  LAYOUT_VIEWLEGOLIFEBUTTON: {
          if ("layout/view_lego_life_button_0".equals(tag)) {
            return new ThumbnailsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_lego_life_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLEGOLIFEERROR: {
          if ("layout/view_lego_life_error_0".equals(tag)) {
            return new MultiButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_lego_life_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLEGOLIFETABMENUITEMBUTTON: {
          if ("layout/view_lego_life_tab_menu_item_button_0".equals(tag)) {
            return new LabelledImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_lego_life_tab_menu_item_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLEGOLIFETOGGLEBUTTON: {
          if ("layout/view_lego_life_toggle_button_0".equals(tag)) {
            return new DualImageBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_lego_life_toggle_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIKEBUTTON: {
          if ("layout/view_like_button_0".equals(tag)) {
            return new ImagePairBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for view_like_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOTIFICATIONSETTINGSENTRY: {
          if ("layout/view_notification_settings_entry_0".equals(tag)) {
            return new ToggleSettingBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for view_notification_settings_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUIZANSWER: {
          if ("layout/view_quiz_answer_0".equals(tag)) {
            return new TextPairBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for view_quiz_answer is invalid. Received: " + tag);
        }
        // view_settings_entry and view_signed_code_of_conduct, 329 and 330, also use array-taking
        // constructors in getDataBinder301To334.
        case  LAYOUT_VIEWSETTINGSENTRY: {
          if ("layout/view_settings_entry_0".equals(tag)) {
            return new ToggleButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_settings_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIGNEDCODEOFCONDUCT: {
          if ("layout/view_signed_code_of_conduct_0".equals(tag)) {
            return new ToggleBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_signed_code_of_conduct is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSLIDESHOW: {
          if ("layout/view_slide_show_0".equals(tag)) {
            return new ReplayBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_slide_show is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTAPINDICATOROVERLAY: {
          if ("layout/view_tap_indicator_overlay_0".equals(tag)) {
            return new ImageOnlyBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_tap_indicator_overlay is invalid. Received: " + tag);
        }
        // CircularAvatarBinding here is the imported app.databinding class, the same one the
        // single-view overload builds for index 334.
        case  LAYOUT_VIEWUSERMENTIONITEM: {
          if ("layout/view_user_mention_item_0".equals(tag)) {
            return new CircularAvatarBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_user_mention_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown id, or for a known id whose layout isn't among the array-taking cases
    // above.
    return null;
  }
}
