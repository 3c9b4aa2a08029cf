package feed;

/**
 * Entry point that ActivityComponent2 implements for the competition subscription screen; no
 * screen of the app injects through it.
 */
public interface CompetitionSubscriptionActivity_GeneratedInjector {
}
