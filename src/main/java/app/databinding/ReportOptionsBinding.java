/*
 * Abstract data binding for the fragment_report layout: a title and five report item views, plus a
 * report view model variable that a concrete subclass stores through setReportOptionsModel(). The
 * static bind() wraps an already inflated view of that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemView;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportViewModel;

public abstract class ReportOptionsBinding extends ViewDataBinding {

    public final TextView reportTitle;

    /**
     * The five option views are separate fields, passed to the constructor in order one to five.
     */
    public final ReportItemView reportOptionOne;

    public final ReportItemView reportOptionTwo;

    public final ReportItemView reportOptionThree;

    public final ReportItemView reportOptionFour;

    public final ReportItemView reportOptionFive;

    public ReportViewModel reportOptionsModel;

    public ReportOptionsBinding(Object _bindingComponent, View _root, TextView reportTitle,
                                ReportItemView reportOptionOne, ReportItemView reportOptionTwo,
                                ReportItemView reportOptionThree, ReportItemView reportOptionFour,
                                ReportItemView reportOptionFive) {
        // One local field slot is reserved for an observable value.
        super(_bindingComponent, _root, 1);
        this.reportTitle = reportTitle;
        this.reportOptionOne = reportOptionOne;
        this.reportOptionTwo = reportOptionTwo;
        this.reportOptionThree = reportOptionThree;
        this.reportOptionFour = reportOptionFour;
        this.reportOptionFive = reportOptionFive;
    }

    public abstract void setReportOptionsModel(ReportViewModel reportOptionsModel);

    public static final int LAYOUT_DUMMY_FLAG;
    static {
        LAYOUT_DUMMY_FLAG = 0;
    }

    /**
     * Casts the base bind() result, which uses the default binding component.
     */
    public static ReportOptionsBinding bind(View view) {
        return (ReportOptionsBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.alnolin.common.legolife.R.layout.fragment_report);
    }
}
