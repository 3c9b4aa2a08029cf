/*
 * Implemented by the generated component and reached by casting generatedComponent() to inject the
 * overlay activity.
 */
package renlenia.overlay;

import com.alnolin.common.legolife.feature.campaign.renlenia.overlay.RenleNiaOverlayActivity;

public interface RenleNiaInjector {
    void injectActivity(RenleNiaOverlayActivity renleNiaOverlayActivity);
}
