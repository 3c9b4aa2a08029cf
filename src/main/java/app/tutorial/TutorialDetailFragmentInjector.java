package app.tutorial;

/**
 * Implemented by the component that injects TutorialDetailFragment fields.
 */
public interface TutorialDetailFragmentInjector {
    void inject(TutorialDetailFragment tutorialDetailFragment);
}
