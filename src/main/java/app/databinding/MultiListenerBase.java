package app.databinding;

/**
 * Gathers every feature's injector interface, plus ComponentHolder.Supplier and ScopeCallback,
 * into one type. It declares nothing itself, so as an abstract class it leaves every interface
 * method to its concrete subclasses. Adding an interface here adds a requirement to each of them.
 */
public abstract class MultiListenerBase implements app.account.AccountInjector, app.avatar.AvatarInjector,
        app.badges.BadgesInjector, app.basket.BasketInjector, app.camera.CameraInjector,
        app.challenge.ChallengeInjector, app.comments.CommentsInjector,
        competition.detail.CompetitionDetailInjector, app.dialog.DialogInjector, app.editorial.EditorialInjector,
        app.favorites.FavoritesInjector, app.feed.FeedInjector, app.friends.FriendsInjector,
        app.gallery.GalleryInjector, app.groupdetail.GroupDetailInjector, app.groups.GroupsInjector,
        app.inspiration.InspirationInjector, app.invitation.InvitationInjector, app.keyboard.KeyboardInjector,
        app.links.LinksInjector, app.mention.MentionInjector, app.newsletter.NewsletterInjector,
        app.newsletter.NewsletterContainerInjector, app.notifications.NotificationsInjector,
        app.npc.NpcAlbumInjector, app.npc.ValneZaInjector, app.order.OrderInjector,
        app.order.OrderDetailsInjector, app.permission2.PermissionInjector, app.post.PostInjector,
        app.preview.PreviewInjector, app.product.ProductInjector, app.profile.ProfileInjector,
        app.promotion.PromotionInjector, app.reels.ReelsInjector, app.report.ReportInjector,
        repost.RepostsInjector, app.schedule.ScheduleInjector, app.search.SearchInjector,
        app.series.SeriesInjector, app.sets.SetsInjector, app.profile.settings.SettingsInjector,
        app.sharing.SharingInjector, app.tutorial.TutorialInjector, app.tagging.TaggingInjector,
        app.video.VideoInjector, app.webview.WebViewInjector, app.address.AddressInjector,
        app.decoration.DecorationInjector, app.fullscreen.FullscreenInjector,
        app.userprofile.UserProfileInjector, app.actions.ActionsInjector, app.ui.viewmodel.NavigationInjector,
        app.ui.bottomsheets.BottomSheetInjector, app.ui.bottomsheets.ActionSheetInjector,
        app.marketing.MarketingInjector, app.ui.fragments.FragmentInjector,
        app.ui.fragments.ContainerFragmentInjector, app.injection.ComponentHolder.Supplier,
        app.scope.ScopeCallback {
}
