/*
 * Joins the injector interfaces of the app's activities into one Hilt activity component type,
 * along with Hilt's entry points for view model factories and for building fragment and view
 * components. The class adds no members of its own. Each implemented interface contributes
 * whatever methods it declares, so one component object can serve every activity listed. Because
 * it is abstract, it can only be used through a concrete subclass that implements all of those
 * methods.
 */
package app.databinding;

import app.achievement.AchievementInjector;
import dagger.hilt.android.components.ActivityComponent;
import avatar.AvatarActivityInjector;
import app.base.hilt.FullScreenInjector;
import challenge.ChallengeActivityInjector;
import challenge.ChallengeSubmitActivityInjector;
import com.alnolin.unity.feature.UploadFromUnityActivity_GeneratedInjector;
import app.cta.CtaIntermediateInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.challenge.decorate.ImagePickerInjector;
import editorial.EditorialDetailActivityInjector;
import editorial.EditorialPreviewActivityInjector;
import reel.ReelActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import feed.CompetitionSubscriptionActivity_GeneratedInjector;
import app.forceupdate.ForceUpdateActivityInjector;
import gallery.GalleryActivityInjector;
import gallery.GalleryPickerActivityInjector;
import app.auth2.LauncherComponent;
import main.FragmentActivityInjector;
import onboarding.OnboardingActivityInjector;
import pincode.PincodeInjector;
import profile.ProfileReadyInjector;
import renlenia.overlay.RenleNiaInjector;
import app.reporting.ReportActivityInjector;
import reporting.ReportDetailsActivityInjector;
import rewards.PeppyPalsRewardInjector;
import roadmap.RoadMapActivity_GeneratedInjector;
import scope.ScopeCallback;
import search.SearchActivityInjector;
import settings.SettingsActivityInjector;
import app.textdecoration.TextDecorationInjector;
import app.finalize.FinalizeUploadInjector;
import video.VideoPlayerActivityInjector;
import voucher.VoucherCodeActivityInjector;

/**
 * The component implements each listed interface, so code holding it can treat it as any one of
 * these injector types. The three Hilt entry points let Hilt get default view model factories and
 * build fragment and view components from this component.
 */
public abstract class ActivityComponent2 implements
	ActivityComponent,
	PincodeInjector,
	ProfileReadyInjector,
	FragmentActivityInjector,
	CompetitionSubscriptionActivity_GeneratedInjector,
	AchievementInjector,
	ImagePickerInjector,
	CtaIntermediateInjector,
	ReportActivityInjector,
	ReportDetailsActivityInjector,
	FinalizeUploadInjector,
	ForceUpdateActivityInjector,
	TextDecorationInjector,
	LauncherComponent,
	RenleNiaInjector,
	FullScreenInjector,
	ReelActivityInjector,
	EditorialPreviewActivityInjector,
	EditorialDetailActivityInjector,
	PeppyPalsRewardInjector,
	SettingsActivityInjector,
	OnboardingActivityInjector,
	AvatarActivityInjector,
	SearchActivityInjector,
	ChallengeActivityInjector,
	ChallengeSubmitActivityInjector,
	GalleryActivityInjector,
	GalleryPickerActivityInjector,
	VideoPlayerActivityInjector,
	RoadMapActivity_GeneratedInjector,
	VoucherCodeActivityInjector,
	UploadFromUnityActivity_GeneratedInjector,
	DefaultViewModelFactories.ActivityEntryPoint,
	FragmentComponentManager.FragmentComponentBuilderEntryPoint,
	ViewComponentManager.ViewComponentBuilderEntryPoint,
	picker.StickerPickerInjector,
	upload.UploadFlowComponent,
	upload.UploadIntentProxyComponent,
	feed2.FeedActivityInjector,
	app.feed.ActivityInjector,
	app.activities.ActivityInjector,
	ActivityInjectors,
	ScopeCallback {}
