package app.reporting;

import com.alnolin.common.legolife.ui.interfaces.reporting.ReportActivity;

/**
 * Component interface that injects the {@link ReportActivity}.
 */
public interface ReportActivityInjector {
    /**
     * Implemented by the generated component, and called once per activity.
     */
    void injectActivity(ReportActivity reportActivity);
}
