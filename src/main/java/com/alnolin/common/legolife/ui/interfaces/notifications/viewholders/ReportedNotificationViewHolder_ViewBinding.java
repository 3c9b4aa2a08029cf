/*
 * Connects ReportedNotificationViewHolder to its item view: it finds the reason view by ID, keeps
 * the dismiss button and sends its clicks to onDismissButtonClicked. unbind reverses both.
 */
package com.alnolin.common.legolife.ui.interfaces.notifications.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.ui.interfaces.reporting.ReportItemView;

public class ReportedNotificationViewHolder_ViewBinding implements Unbinder {
    private ReportedNotificationViewHolder target;

    /**
     * Held only so unbind can detach the listener.
     */
    private View dismissButton;

    public ReportedNotificationViewHolder_ViewBinding(final ReportedNotificationViewHolder target, View source) {
        this.target = target;

        View view;
        target.reportedItem = b_2.b(source, R.id.report_reason_item_view, "field 'reportedItem'", ReportItemView.class);
        view = b_2.a(source, R.id.report_dismiss_button, "method 'onDismissButtonClicked'");
        dismissButton = view;
        view.setOnClickListener(new a_2() {
            @Override
            public final void a(View clicked) {
                target.onDismissButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReportedNotificationViewHolder target = this.target;
        // Calling unbind twice throws, since the first call sets target to null. There is no base
        // binding to forward to, because this class implements Unbinder directly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reportedItem = null;

        dismissButton.setOnClickListener(null);
        dismissButton = null;
    }
}
