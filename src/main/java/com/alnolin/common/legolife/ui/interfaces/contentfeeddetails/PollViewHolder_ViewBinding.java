/*
 * Binds a PollViewHolder's views by resource id; all of them are required. The answer button
 * becomes both a field and a debounced click source that calls onButtonClicked. unbind clears
 * every field, removes the button's listener and drops the holder reference, so a second call
 * throws IllegalStateException.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class PollViewHolder_ViewBinding implements Unbinder {
    private PollViewHolder target;
    /**
     * Kept so that unbind can still remove the click listener after the holder's answerButton
     * field has been cleared.
     */
    private View answerButtonView;

    public PollViewHolder_ViewBinding(PollViewHolder target, View source) {
        this.target = target;
        target.imageAndButtonLayout = Utils.findRequiredViewAsType(source, R.id.poll_answer_image_and_button_layout, "field 'imageAndButtonLayout'", RelativeLayout.class);
        target.backgroundTop = Utils.findRequiredViewAsType(source, R.id.poll_answer_background_top, "field 'backgroundTop'", ImageView.class);
        target.backgroundBottom = Utils.findRequiredViewAsType(source, R.id.poll_answer_background_bottom, "field 'backgroundBottom'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.poll_answer_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.percentCounterText = Utils.findRequiredViewAsType(source, R.id.poll_answer_percent_counter_text, "field 'percentCounterText'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.poll_answer_image_view, "field 'imageView'", ImageView.class);
        target.answerNumber = Utils.findRequiredViewAsType(source, R.id.poll_answer_number_text, "field 'answerNumber'", TextView.class);
        // Bound as a plain View because the field is typed as View, so no type check applies.
        target.progressBarLayout = Utils.findRequiredView(source, R.id.progressBarLayout, "field 'progressBarLayout'");
        View view;
        // Found once and used twice: it is cast into the TextView field and given the click
        // listener. The id must therefore name a TextView, or castView throws.
        view = Utils.findRequiredView(source, R.id.poll_answer_button, "field 'answerButton' and method 'onButtonClicked'");
        target.answerButton = Utils.castView(view, R.id.poll_answer_button, "field 'answerButton'", TextView.class);
        answerButtonView = view;
        // Debouncing ignores repeated taps until the pending click is handled, which limits
        // duplicate calls to onButtonClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onButtonClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PollViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageAndButtonLayout = null;
        target.backgroundTop = null;
        target.backgroundBottom = null;
        target.progressBar = null;
        target.percentCounterText = null;
        target.imageView = null;
        target.answerNumber = null;
        target.progressBarLayout = null;
        target.answerButton = null;
        // Cleared through the saved reference, because the holder's own field is already null by
        // this point.
        answerButtonView.setOnClickListener(null);
        answerButtonView = null;
    }
}
