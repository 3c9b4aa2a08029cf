/*
 * Click handler shared by several views, where the index given at construction selects the case.
 * Every case passes a label and the stored action to hr.j_2.f and then invokes the action. The
 * cases differ only in that label and in which static field is read first.
 */
package renlenia;

import android.view.View;

import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView;

import app.detail.related.FeedViewHolder;
import app.detail.adapter.FeedItemViewHolder;

public final class ClickListener implements View.OnClickListener {
    public final gr.a_2 action;
    public final int index;
    public ClickListener(gr.a_2 action, int index) {
        this.index = index;
        this.action = action;
    }
    @Override
    public final void onClick(View view) {
        // The static field reads make sure the owning class is initialized.
        switch (index) {
            // Index 0 and the default case both use the "$function" label; only the default case
            // also reads the header flag.
            case 0:
                gr.a_2 function = action;
                hr.j_2.f("$function", function);
                function.invoke();
                break;
            case 1:
                int quizViewType = FeedItemViewHolder.QuizAnswerViewHolder.viewType;
                gr.a_2 submitListener = action;
                hr.j_2.f("$onSubmitListener", submitListener);
                submitListener.invoke();
                break;
            case 2:
                int cardViewType = FeedViewHolder.CardViewHolder.viewType;
                gr.a_2 dismissListener = action;
                hr.j_2.f("$onDismissClicked", dismissListener);
                dismissListener.invoke();
                break;
            // Any index other than 0, 1 or 2, including a negative one, lands here.
            default:
                int headerFlag = EditorialDetailHeaderView.DEFAULT_FLAG;
                gr.a_2 headerFunction = action;
                hr.j_2.f("$function", headerFunction);
                headerFunction.invoke();
                break;
        }
    }
}
