package profile.groups;

/**
 * Component interface that injects the {@link ProfileGroupsFragment}.
 */
public interface FragmentInjector {
    /**
     * Implemented by the generated component and called from onAttach at most once per fragment.
     */
    void injectFragment2(ProfileGroupsFragment communityTabFragment);
}
