/*
 * Forwards a feed toggle's checked-state change to the view holder's listener, along with the
 * model's name, so the change is attributed to that feed.
 */
package app.feed;

import android.widget.CompoundButton;

import com.alnolin.common.legolife.infrastructure.configuration.FeedConfigurationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedConfigurationActivity.FeedConfigViewHolder viewHolder;
    public final FeedConfigurationModel model;

    public FeedToggleListener(FeedConfigurationActivity.FeedConfigViewHolder holder, FeedConfigurationModel model) {
        this.viewHolder = holder;
        this.model = model;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Both captured values are null-checked on every change before use. The new checked state
        // is passed through unchanged.
        Intrinsics.checkNotNullParameter(this.viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(this.model, "$model");
        this.viewHolder.getListener().onConfigChanged(this.model.getName(), isChecked);
    }
}
