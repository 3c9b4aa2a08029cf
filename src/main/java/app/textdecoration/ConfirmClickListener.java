/*
 * Click handler shared by two controls on the text decoration screen; the action code fixed at
 * construction picks the behaviour. The confirm path reads the current text, colour and weight
 * from the activity's TextDecorationViewModel. It adds the identity of any DecoratedText passed in
 * the launching intent and publishes the result through the view model's event LiveData as a
 * ConsumableEvent. The other path only writes the medium weight into the view model's weight
 * state.
 */
package app.textdecoration;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationActivity;
import com.alnolin.common.legolife.feature.upload.order.textdecoration.TextDecorationViewModel;

import decoratedtext.DecoratedText;
import livedata.ConsumableEvent;

public final class ConfirmClickListener implements View.OnClickListener {
    // 0 confirms the decorated text, anything else selects the medium weight
    public final int action;
    public final TextDecorationActivity activity;

    public ConfirmClickListener(TextDecorationActivity textDecorationActivity, int action) {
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
                    TextDecorationViewModel viewModel = activity.getViewModel();
                    Intent intent = activity.getIntent();
                    // When the launching intent has no default_text extra, position stays null, so
                    // the result carries no identity.
                    DecoratedText defaultText = intent.getParcelableExtra("default_text");
                    Integer position = defaultText != null ? defaultText.getIdentity() : null;
                    MutableLiveData confirmEvent = viewModel.getEvent();
                    // Example: text "Hi", no colour selected and weight THIN give
                    // DecoratedText("Hi", viewModel.getWhiteColor(), THIN's getFontRes(),
                    // position).
                    String text = viewModel.getText().getValue();
                    TextDecorationViewModel.TextDecorationUiModel color;
                    TextDecorationViewModel.FontWeight weight;
                    // No text means the event carries null; missing color or weight fall back to the defaults
                    DecoratedText decoratedText = text != null
                            ? new DecoratedText(text,
                            (color = viewModel.getSelectedColor().getValue())
                            != null ? color.getColor() : viewModel.getWhiteColor(),
                            (weight = viewModel.getFontWeight().getValue())
                            != null ? weight.getFontRes() : R.font.tobi_pro_medium, position) : null;
                    // setValue must run on the main thread, which click callbacks do.
                    confirmEvent.setValue(new ConsumableEvent<>(decoratedText));
                    return;
                }
            default:
                {
                    TextDecorationViewModel viewModel = activity.getViewModel();
                    TextDecorationViewModel.FontWeight weight = TextDecorationViewModel.FontWeight.MEDIUM;
                    // This writes getFontWeightState(), while the confirm path above reads
                    // getFontWeight().
                    viewModel.getFontWeightState().setValue(weight);
                    return;
                }
        }
    }
}
