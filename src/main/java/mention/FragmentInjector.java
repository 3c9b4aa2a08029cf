/*
 * Component contract used by HiltFragment.inject to fill in a MentioningFragment's dependencies.
 */
package mention;

public interface FragmentInjector {
    void injectMentioningFragment(MentioningFragment mentioningFragment);
}
