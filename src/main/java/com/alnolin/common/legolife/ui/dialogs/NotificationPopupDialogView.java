/*
 * Builds a popup view that inflates its layout into itself, sizes it from the screen width, binds
 * its two texts and three buttons through ButterKnife, and fills the title and subtitle from
 * string resources. Taps on the left, right and close buttons are forwarded to listeners the owner
 * sets through the two protected setters.
 */
package com.alnolin.common.legolife.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.utils.DimensionUtils;

public class NotificationPopupDialogView extends LinearLayout {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.subtitle) TextView subtitle;

    private ButtonListener buttonListener;
    private DismissButtonListener dismissButtonListener;

    protected interface ButtonListener {
        void onLeftClick();
        void onRightClick();
    }

    protected interface DismissButtonListener {
        void onDismiss();
    }

    /**
     * Set this before either side button can be tapped, because the click handlers call it without
     * a null check.
     */
    protected void setButtonListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @OnClick(R.id.dialog_notification_left_button) void onClickLeftButton() {
        buttonListener.onLeftClick();
    }

    @OnClick(R.id.dialog_notification_right_button) void onClickRightButton() {
        buttonListener.onRightClick();
    }

    protected void setDismissButtonListener(DismissButtonListener dismissButtonListener) {
        this.dismissButtonListener = dismissButtonListener;
    }

    @OnClick(R.id.close_button) void onClickDismissButton() {
        dismissButtonListener.onDismiss();
    }

    public NotificationPopupDialogView(Context context) {
        super(context);

        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Integer division happens before rounding, so a 1000 px screen gives 333.
        int oneThirdOfDisplayWidth = Math.round(displayWidth / 3);
        // Tablets get a third of the width, and phones get the full width less 16 dp. For example,
        // 1080 px minus 48 px if 16 dp converts to 48 px.
        int minimumWidth = getResources().getBoolean(R.bool.isRunningOnTablet) ? oneThirdOfDisplayWidth :
                displayWidth - DimensionUtils.dpToPx(getContext(), 16);

        // With attachToRoot true, inflate returns this view, so the minimum width lands on the
        // popup itself.
        LayoutInflater
                .from(context)
                .inflate(R.layout.dialog_notification_popup, this, true)
                .setMinimumWidth(minimumWidth);

        setClickable(false);

        // Binding must follow inflation, since the views it looks up are the inflated children;
        // the setText calls below need the bound fields.
        ButterKnife.bind(this);

        title.setText(getResources().getString(R.string.allowPushPopup_title));
        subtitle.setText(getResources().getString(R.string.allowPushPopup_body));
    }
}
