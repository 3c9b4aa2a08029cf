/*
 * Builds the unfriend warning popup the same way as the notification popup. It sizes itself from
 * the screen width, inflates its layout into itself, gets an image loader injected and binds its
 * views. The title is fixed at construction, while setFriendName fills the subtitle later with the
 * friend's name in bold. Top, bottom and close button taps go to listeners set by the owner. Image
 * loads tagged with this view's hash code are cancelled when the view leaves the window.
 */
package com.alnolin.common.legolife.ui.dialogs;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.injection.AppComponent;
import com.alnolin.common.legolife.infrastructure.utils.DimensionUtils;
import com.alnolin.common.legolife.infrastructure.utils.HtmlFormatter;

public class UnfriendWarningDialogView extends LinearLayout {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.subtitle) TextView _friendNameAndText;
    @BindView(R.id.unfriend_warning_dialog_friend_image) ImageView _friendImageView;
    @BindView(R.id.unfriend_warning_dialog_friend_image_frame) ImageView _friendImageFrame;
    @BindView(R.id.unfriend_warning_dialog_npc_image) ImageView _npcImageView;

    @Inject public ImageLoader imageLoader;

    private ButtonListener buttonListener;
    private DismissButtonListener dismissButtonListener;

    protected interface ButtonListener {
        void onTopClick();
        void onBottomClick();
    }

    protected interface DismissButtonListener {
        void onDismiss();
    }

    /**
     * Set this before the top or bottom button can be tapped, because those handlers call it
     * without a null check.
     */
    protected void setButtonListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @OnClick(R.id.unfriend_warning_dialog_top_button) void onClickTopButton() {
        buttonListener.onTopClick();
    }

    @OnClick(R.id.unfriend_warning_dialog_bottom_button) void onClickBottomButton() {
        buttonListener.onBottomClick();
    }

    protected void setDismissButtonListener(DismissButtonListener dismissButtonListener) {
        this.dismissButtonListener = dismissButtonListener;
    }

    @OnClick(R.id.close_button) void onClickDismissButton() {
        dismissButtonListener.onDismiss();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The tag is this view's hash code as a string, so only loads registered under that exact
        // tag are cancelled.
        imageLoader.cancelByTag(String.valueOf(this.hashCode()));
        super.onDetachedFromWindow();
    }

    public UnfriendWarningDialogView(Context context) {
        super(context);

        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Integer division truncates first, so a 1000 px wide screen gives 333.
        int oneThirdOfDisplayWidth = Math.round(displayWidth / 3);
        // Tablets use a third of the width, and phones use the full width less 16 dp.
        int minimumWidth = getResources().getBoolean(R.bool.isRunningOnTablet) ? oneThirdOfDisplayWidth :
                displayWidth - DimensionUtils.dpToPx(getContext(), 16);

        // inflate returns this view when attaching to it, so the minimum width applies to the
        // popup.
        LayoutInflater
                .from(context)
                .inflate(R.layout.dialog_unfriend_warning, this, true)
                .setMinimumWidth(minimumWidth);

        setClickable(false);
        // Injection fills imageLoader, which onDetachedFromWindow relies on. Binding then needs
        // the children inflated above.
        AppComponent.get(context).inject(this);
        ButterKnife.bind(this);

        title.setText(getResources().getString(R.string.unfriendPopup_title));
    }

    /**
     * A null name passes through String.valueOf and is shown as the text "null". "Tom & Ann"
     * becomes "<b>Tom &amp; Ann</b>" in the template.
     */
    public void setFriendName(String name){
        // The name is escaped so that it is shown as plain text inside the HTML template
        String htmlStringTemplate = this.getResources().getString(R.string.unfriendPopup_description, "<b>" + TextUtils.htmlEncode(String.valueOf(name)) + "</b>");
        // Converting the template yields styled text, so the b tags around the name render as bold
        // rather than as literal characters.
        Spanned formattedTextWithFriendsName = HtmlFormatter.fromHtml(htmlStringTemplate);
        _friendNameAndText.setText(formattedTextWithFriendsName);
    }
}
