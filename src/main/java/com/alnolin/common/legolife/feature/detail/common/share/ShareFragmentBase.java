package com.alnolin.common.legolife.feature.detail.common.share;

import mention.MentioningFragment;

/**
 * Adds the share screen's own one-time injection on top of MentioningFragment's.
 */
public abstract class ShareFragmentBase extends MentioningFragment {
    public boolean shareInjected = false;

    @Override
    public void inject() {
        super.inject();
        if (!shareInjected) {
            shareInjected = true;
            ((ShareFragmentInjector) generatedComponent()).injectShareFragment((ShareFragment) this);
        }
    }
}
