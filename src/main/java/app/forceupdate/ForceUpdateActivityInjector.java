/*
 * Declares how a ForceUpdateActivity receives its injected dependencies.
 */
package app.forceupdate;

import com.alnolin.common.legolife.ui.interfaces.forceupdate.ForceUpdateActivity;

public interface ForceUpdateActivityInjector {
    void inject(ForceUpdateActivity activity);
}
