package app.profile.sets;

/**
 * What BaseProfileSetsFragment asks of the fragment component: it injects the sets screen.
 */
public interface ProfileSetsComponent {
    void inject(ProfileSetsFragment fragment);
}
