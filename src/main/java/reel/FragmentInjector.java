package reel;

/**
 * Fills a ReelDetailFragment's injected members. ReelBaseFragment calls it once, on attach.
 */
public interface FragmentInjector {
    void injectFragment(ReelDetailFragment reelDetailFragment);
}
