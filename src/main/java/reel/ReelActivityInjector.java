package reel;

import com.alnolin.common.legolife.feature.reel.ReelActivity;

/**
 * Fills a ReelActivity's injected members. ReelBaseActivity.inject calls it at most once.
 */
public interface ReelActivityInjector {
    void injectReelActivity(ReelActivity reelActivity);
}
