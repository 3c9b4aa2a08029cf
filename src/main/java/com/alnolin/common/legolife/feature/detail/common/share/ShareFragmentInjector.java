package com.alnolin.common.legolife.feature.detail.common.share;

/**
 * Implemented by the generated component returned from ShareFragmentBase.generatedComponent().
 */
public interface ShareFragmentInjector {
    void injectShareFragment(ShareFragment fragment);
}
