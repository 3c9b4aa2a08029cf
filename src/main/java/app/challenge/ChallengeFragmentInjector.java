/*
 * Declares the single injection entry point for a ChallengeEntriesFragment instance.
 */
package app.challenge;

public interface ChallengeFragmentInjector {
    void injectChallengeEntriesFragment(ChallengeEntriesFragment fragment);
}
