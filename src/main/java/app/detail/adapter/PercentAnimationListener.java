/*
 * Drives a count-up percentage label from a running ValueAnimator. On each frame it scales the
 * animator's fraction by maxValue and writes the result into the owner holder's subtitle view
 * through the percent string resource.
 */
package app.detail.adapter;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.widget.TextView;

import com.alnolin.common.legolife.R;

import app.databinding.IndexedCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PercentAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int maxValue;
    public final FeedItemViewHolder.ProgressViewHolder owner;

    public PercentAnimationListener(FeedItemViewHolder.ProgressViewHolder pollViewHolder, int i) {
        this.owner = pollViewHolder;
        this.maxValue = i;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        FeedItemViewHolder viewHolder = this.owner;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(valueAnimator, "animation1");
        // The owner's binding is cast to IndexedCardBinding, so this listener only works for
        // holders inflated with that layout; any other binding throws ClassCastException.
        TextView textView = ((IndexedCardBinding) viewHolder.getBinding()).subtitleView;
        Resources resources = textView.getContext().getResources();
        Object[] objArr = new Object[1];
        float max = this.maxValue;
        // The int cast truncates toward zero. For example, with maxValue 80, fraction 0.5 shows 40
        // and fraction 0.999 gives 79.92, shown as 79. The final frame, at fraction 1.0, shows 80.
        objArr[0] = (int) (valueAnimator.getAnimatedFraction() * max);
        textView.setText(resources.getString(R.string.percent, objArr));
    }
}
