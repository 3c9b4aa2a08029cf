/*
 * Declares, with no members of its own, one abstract type that combines Hilt's fragment component
 * markers with several feature injector interfaces.
 */
package app.databinding;

/**
 * Any concrete subclass must implement the methods of every interface listed here.
 */
public abstract class MultiListenerBase implements dagger.hilt.android.components.FragmentComponent, app.camera.CameraUploadInjector,
        app.challenge.ChallengeFragmentInjector, app.challenge.detail.ChallengeDetailFragmentInjector,
        competition.detail.CompetitionDetailInjector, app.order.decorate.FragmentInjector,
        app.preview.PreviewFragmentInjector, app.profile.ProfileFragmentInjector,
        app.ui.viewmodel.NavigationInjector, feed2.FeedFragmentInjector,
        header.ProfileHeaderFragmentInjector, keyboard.KeyboardFragmentInjector, mention.FragmentInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
