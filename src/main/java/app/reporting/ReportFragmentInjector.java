package app.reporting;

import com.alnolin.common.legolife.ui.interfaces.reporting.ReportFragment;

/**
 * Component interface that injects the {@link ReportFragment}.
 */
public interface ReportFragmentInjector {
    /**
     * Implemented by the generated component, and called once per fragment.
     */
    void injectFragment(ReportFragment reportFragment);
}
