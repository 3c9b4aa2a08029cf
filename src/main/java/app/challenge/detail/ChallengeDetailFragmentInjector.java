/*
 * Declares the one method through which a component fills in a ChallengeDetailFragment's
 * dependencies.
 */
package app.challenge.detail;

public interface ChallengeDetailFragmentInjector {
    void injectChallengeDetailFragment(ChallengeDetailFragment fragment);
}
