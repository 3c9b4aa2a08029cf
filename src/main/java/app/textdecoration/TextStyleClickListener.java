/*
 * Click handler shared by three controls of the text decoration screen, each instance bound to one
 * action code at construction. The code decides whether the handler finishes the activity or
 * stores one of two font weights in the view model's weight state.
 */
package app.textdecoration;

import android.view.View;

import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationActivity;
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationViewModel;

public final class TextStyleClickListener implements View.OnClickListener {
    // 0 closes the screen, 1 selects the thin weight, anything else the bold weight
    public final int action;
    public final TextDecorationActivity activity;

    public TextStyleClickListener(TextDecorationActivity textDecorationActivity, int action) {
        this.action = action;
        this.activity = textDecorationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        TextDecorationActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    // Closes the screen without publishing any decorated-text event, unlike the
                    // confirm path in ConfirmClickListener.
                    activity.finish();
                    return;
                }
            case 1:
                {
                    TextDecorationViewModel viewModel = activity.getViewModel();
                    TextDecorationViewModel.FontWeight weight = TextDecorationViewModel.FontWeight.THIN;
                    // Only the weight state changes here; the text and colour in the view model
                    // stay as they were.
                    viewModel.getFontWeightState().setValue(weight);
                    return;
                }
            default:
                {
                    TextDecorationViewModel viewModel = activity.getViewModel();
                    TextDecorationViewModel.FontWeight weight = TextDecorationViewModel.FontWeight.BOLD;
                    viewModel.getFontWeightState().setValue(weight);
                    return;
                }
        }
    }
}
