/*
 * Declares the single entry point that injects a CompetitionDetailFragment's dependencies.
 */
package competition.detail;

public interface CompetitionDetailInjector {
    void injectCompetitionDetailFragment(CompetitionDetailFragment unsafeCasted);
}
