package app.badges;

/**
 * Implemented by the fragment component; BaseFragment's onAttach calls it at most once per
 * fragment instance.
 */
public interface ProfileOthersBadgesInjector {
    void injectProfileOthersBadgesFragment(ProfileOthersBadgesFragment fragment);
}
