package com.alnolin.common.legolife.feature.detail.set;

/**
 * Implemented by the generated component returned from
 * SetDetailFragmentBase.generatedComponent().
 */
public interface SetDetailFragmentInjector {
    void injectReviews(SetDetailFragment2 fragment);
}
