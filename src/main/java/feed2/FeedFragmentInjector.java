/*
 * Entry point that the component is cast to for filling FeedFragment's fields.
 */
package feed2;

public interface FeedFragmentInjector {
   void injectFeedFragment(FeedFragment feedFragment);
}
