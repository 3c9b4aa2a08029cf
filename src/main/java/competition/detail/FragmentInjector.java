package competition.detail;

/**
 * Injection entry point; HiltFragment casts its generated component to this type.
 */
public interface FragmentInjector {
    void injectFragment(CompetitionDetailFragment unsafeCasted);
}
