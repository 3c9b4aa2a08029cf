/*
 * Injects dependencies into a CtaIntermediateActivity; the activity's generated component is cast
 * to this.
 */
package app.cta;

import com.alnolin.common.legolife.feature.calltoaction.CtaIntermediateActivity;

public interface CtaIntermediateInjector {
    void inject(CtaIntermediateActivity ctaIntermediateActivity);
}
