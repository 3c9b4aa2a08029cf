package app.profile.favorites;

/**
 * Implemented by the component that injects ProfileFavoritesFragment fields.
 */
public interface ProfileFavoritesFragmentInjector {
    void inject(ProfileFavoritesFragment profileFavoritesFragment);
}
