/*
 * Shows the reason of one reported item and dismisses the report when the dismiss button is
 * tapped, using the report ID saved by the last bind.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.BaseViewHolder;
import com.alnolin.common.legolife.ui.interfaces.notifications.items.ReportedNotification;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemView;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportReason;
import com.alnolin.sdk.social.reports.ReportManager;

import java.util.UUID;

public class ReportedNotificationViewHolder extends BaseViewHolder {
    @BindView(R.id.report_reason_item_view)
    ReportItemView reportedItem;

    private UUID reportId;

    public ReportedNotificationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(Object object) {
        if (object instanceof ReportedNotification) {
            ReportedNotification reportedNotification = (ReportedNotification) object;
            this.reportId = reportedNotification.getReportId();
            // The reason index is an ordinal into ReportReason.values(), so 0 picks the first
            // declared reason; a negative or too large index throws
            // ArrayIndexOutOfBoundsException.
            reportedItem.setReason(ReportReason.values()[reportedNotification.getReasonIndex()]);
        }
    }

    @OnClick(R.id.report_dismiss_button)
    void onDismissButtonClicked() {
        // reportId is null if no ReportedNotification was ever bound, and a bind with another
        // object type leaves the previous ID in place.
        ReportManager.dismiss(a.getContext(), reportId);
    }

    @Override
    public final void recycle() {
    }
}
