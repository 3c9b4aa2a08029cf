/*
 * Fills the service fields of two custom views from providers on the app component. Each field is
 * set by a provider's get(), so whether views share an instance depends on how those providers are
 * scoped.
 */
package app.databinding;

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardAwareInputView;
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView;

/**
 * View component: injects the Hilt views from the app component's shared instances.
 */
public final class ViewComponentImpl extends ListItemBase implements dagger.hilt.android.components.ViewComponent {
    public final AppComponent appComponent;

    public ViewComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void injectKeyboardInputView(KeyboardAwareInputView view) {
        // The keyboard-aware input view receives three services; the like button receives only the
        // sound player.
        view.soundService = appComponent.soundEffectPlayerProvider.get();
        view.legoTracking = appComponent.legoTrackingProvider.get();
        view.imageLoader = appComponent.imageLoaderProvider.get();
    }

    @Override
    public void injectLikeButtonView(LikeButtonView view) {
        view.soundService = appComponent.soundEffectPlayerProvider.get();
    }
}
