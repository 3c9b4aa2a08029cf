/*
 * Binds a ReportViewModel onto a report screen with a title and five ReportItemView options. The
 * model's item type and guiding question id are plain reads, refreshed on a model change or full
 * invalidation. Its selected-reason index is a LiveData observed at local field id 0. Dirty bits
 * are 0x1 for an index emission, 0x2 for a new model and 0x4 for full invalidation.
 * executeBindings sends the same item type and the same selected index to all five options.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemType;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemView;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportViewModel;

public final class ReportScreenBinding extends ReportOptionsBinding {

  public long dirtyFlags = -1;

  /**
   * Views found by id fill slots 7 to 11 of the twelve-slot array and are not bound; slot 0 is the
   * root, slots 1 to 5 the options and slot 6 the title.
   */
  public static final SparseIntArray viewIdIndexes;

  static {
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.report_screen_title_text, 7);
    viewIdIndexes.put(R.id.scroll_view, 8);
    viewIdIndexes.put(R.id.report_screen_reason_container, 9);
    viewIdIndexes.put(R.id.report_guide_description, 10);
    viewIdIndexes.put(R.id.report_guide_safety_label, 11);
  }

  public ReportScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndexes));
  }

  private ReportScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[6]
        , (ReportItemView) bindings[1]
        , (ReportItemView) bindings[2]
        , (ReportItemView) bindings[3]
        , (ReportItemView) bindings[4]
        , (ReportItemView) bindings[5]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.reportTitle.setTag(null);
    this.reportOptionOne.setTag(null);
    this.reportOptionTwo.setTag(null);
    this.reportOptionThree.setTag(null);
    this.reportOptionFour.setTag(null);
    this.reportOptionFive.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 appears in both masks of executeBindings, so the next pass sets every view.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 must match the updateLiveDataRegistration call in executeBindings.
        return onChangeReportOptionsModelSelectedReasonIndex((LiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeReportOptionsModelSelectedReasonIndex(LiveData<Integer> ReportOptionsModelSelectedReasonIndex, int fieldId) {
    // field id 0 stands for a change of the whole observed value
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only id 26 is accepted; any other id returns false.
    boolean variableSet = true;
    if (26 == variableId) {
      setReportOptionsModel((ReportViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setReportOptionsModel(ReportViewModel reportOptionsModel) {
    // Setting 0x2 makes the next pass re-read the plain getters and re-register the index LiveData
    // of the new model.
    this.reportOptionsModel = reportOptionsModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so emissions during binding schedule another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ReportItemType reportOptionsModelItemType = null;
    LiveData<Integer> reportOptionsModelSelectedReasonIndex = null;
    int reportOptionsModelSelectedReasonIndexValueUnboxed = 0;
    int reportOptionsModelGuidingQuestionResId = 0;
    ReportViewModel reportOptionsModel = this.reportOptionsModel;
    Integer reportOptionsModelSelectedReasonIndexValue = null;

    // 0x7 covers all three bits, so the index is re-read and re-registered on every pass.
    if ((dirtyFlags & 0x7L) != 0) {

        // Item type and question id are not observed; an index emission (0x1) alone skips them.
        if ((dirtyFlags & 0x6L) != 0) {

                if (reportOptionsModel != null) {
                    // read reportOptionsModel.itemType
                    reportOptionsModelItemType = reportOptionsModel.getItemType();
                    // read reportOptionsModel.guidingQuestionResId
                    reportOptionsModelGuidingQuestionResId = reportOptionsModel.getGuidingQuestionResId();
                }
        }

            if (reportOptionsModel != null) {
                // read reportOptionsModel.selectedReasonIndex
                reportOptionsModelSelectedReasonIndex = reportOptionsModel.getSelectedReasonIndex();
            }
            // With a null model this passes null and drops the earlier observer of local id 0.
            updateLiveDataRegistration(0, reportOptionsModelSelectedReasonIndex);

            if (reportOptionsModelSelectedReasonIndex != null) {
                reportOptionsModelSelectedReasonIndexValue = reportOptionsModelSelectedReasonIndex.getValue();
            }
            // safeUnbox turns a missing value into 0. Example: with no model, or before the
            // LiveData holds a value, each option receives setSelectedReason(0).
            reportOptionsModelSelectedReasonIndexValueUnboxed = ViewDataBinding.safeUnbox(reportOptionsModelSelectedReasonIndexValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.reportTitle.setText(reportOptionsModelGuidingQuestionResId);
        this.reportOptionOne.setReportItemType(reportOptionsModelItemType);
        this.reportOptionTwo.setReportItemType(reportOptionsModelItemType);
        this.reportOptionThree.setReportItemType(reportOptionsModelItemType);
        this.reportOptionFour.setReportItemType(reportOptionsModelItemType);
        this.reportOptionFive.setReportItemType(reportOptionsModelItemType);
    }
    // Example: the index LiveData emits 3, onFieldChange sets 0x1, the 0x6 block is skipped and
    // all five options get setSelectedReason(3).
    if ((dirtyFlags & 0x7L) != 0) {

        this.reportOptionOne.setSelectedReason(reportOptionsModelSelectedReasonIndexValueUnboxed);
        this.reportOptionTwo.setSelectedReason(reportOptionsModelSelectedReasonIndexValueUnboxed);
        this.reportOptionThree.setSelectedReason(reportOptionsModelSelectedReasonIndexValueUnboxed);
        this.reportOptionFour.setSelectedReason(reportOptionsModelSelectedReasonIndexValueUnboxed);
        this.reportOptionFive.setSelectedReason(reportOptionsModelSelectedReasonIndexValueUnboxed);
    }
  }
}
