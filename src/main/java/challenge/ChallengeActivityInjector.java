package challenge;

/**
 * Activity injector that the activity component implements. The screen it belongs to injects no
 * fields through it, so it declares no members.
 */
public interface ChallengeActivityInjector {}
