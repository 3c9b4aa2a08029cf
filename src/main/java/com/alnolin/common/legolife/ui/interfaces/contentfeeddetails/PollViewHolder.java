/*
 * Holds one poll answer row. Tapping the answer button first checks connectivity, then passes the
 * submission through the login gate; submitting reports the poll to the listener and disables the
 * button. animateProgress animates the progress bar from zero up to a target, while an update
 * listener rewrites the percent label as the animation runs. styleTrademark sets the last
 * trademark sign of a string in a monospace typeface.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import b.r;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.injection.ComponentHolder;
import com.alnolin.common.legolife.infrastructure.utils.ActionGate;
import com.alnolin.common.legolife.infrastructure.utils.ConnectivityChecker;
import com.alnolin.common.legolife.models.ActionType;
import com.alnolin.common.legolife.ui.interfaces.BaseActivity;
import com.alnolin.sdk.poll.model.Poll;

public class PollViewHolder extends RecyclerView.ViewHolder {

    /**
     * May be null, in which case submitAnswer only disables the button.
     */
    PollAnswerListener listener;
    public ImageLoader imageLoader;
    public ActionGate loginGate;

    @BindView(R.id.poll_answer_percent_counter_text)
    TextView percentCounterText;
    @BindView(R.id.poll_answer_image_and_button_layout)
    RelativeLayout imageAndButtonLayout;
    @BindView(R.id.poll_answer_background_top)
    ImageView backgroundTop;
    @BindView(R.id.poll_answer_background_bottom)
    ImageView backgroundBottom;
    @BindView(R.id.poll_answer_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.poll_answer_image_view)
    ImageView imageView;
    @BindView(R.id.poll_answer_number_text)
    TextView answerNumber;
    @BindView(R.id.poll_answer_button)
    TextView answerButton;
    @BindView(R.id.progressBarLayout)
    View progressBarLayout;

    /**
     * Handed unchanged to the listener when an answer is submitted.
     */
    Poll poll;

    PollViewHolder(View view) {
        super(view);
        // Injection runs before binding, so loginGate is available before any click can reach
        // onButtonClicked.
        ComponentHolder.get(view.getContext()).inject(this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.poll_answer_button)
    void onButtonClicked(View view) {
        ConnectivityChecker.Request checker = ConnectivityChecker.with(view.getContext());
        // The view's context must be an AppCompatActivity here and a BaseActivity below, or these
        // casts throw.
        checker.fragmentManager = ((AppCompatActivity) view.getContext()).e();
        // When the check fails, the tap is dropped and the button stays enabled.
        if (!checker.check()) {
            return;
        }

        // submitAnswer is handed to the gate as the action to run for a POLL action.
        loginGate.run((BaseActivity) view.getContext(), ActionType.POLL, () -> submitAnswer(view));
    }

    private r submitAnswer(View view) {
        if (listener != null) {
            listener.onPollAnswered(poll);
        }

        // Disabling the tapped view blocks a second submission from this row.
        view.setEnabled(false);
        return null;
    }

    static SpannableString styleTrademark(String text) {
        SpannableString spannableString = new SpannableString(text);
        // 8482 is the trademark sign
        int indexForTrademark = text.lastIndexOf(8482);
        // lastIndexOf returns -1 when there is no sign, which leaves the text unstyled. Only the
        // final occurrence gets the span.
        if (indexForTrademark >= 0) {
            spannableString.setSpan(new TypefaceSpan("monospace"), indexForTrademark, indexForTrademark + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    final void animateProgress(final int animateTo) {
        // Animates the bar's progress property from 0 up to animateTo.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, animateTo);
        // The duration scales with the target at 15 ms per unit. For example, animateTo 40 runs
        // for 600 ms, and 0 finishes at once.
        animation.setDuration(animateTo * 15L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.start();

        // The listener is added after start, and it still receives the frames that follow.
        animation.addUpdateListener(animation1 -> updatePercentText(animateTo, animation1));
    }

    private void updatePercentText(int animateTo, ValueAnimator animation1) {
        // The label shows animateTo times the animated fraction, truncated to an int. For
        // animateTo 40 at fraction 0.5 it reads 20, formatted through the percent string.
        percentCounterText.setText(percentCounterText.getContext().getResources().getString(R.string.percent,
                ((Integer) (int) (animateTo * animation1.getAnimatedFraction()))));
    }
}
