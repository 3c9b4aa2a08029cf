/*
 * Feed row for a challenge. bind fills the title, an optional top logo, the media (a video
 * thumbnail or a wide image), the ribbon colours and a type icon from a ChallengeFeedItem, and it
 * hides the row for any other data. The item is kept in challengeItem, so that a tap on the card
 * can record an analytics event and open a FeedDetailsFragment for its id. Image loads are tagged
 * with this holder's hashCode, and recycle uses that tag to cancel pending loads after clearing
 * the images.
 */
package com.alnolin.common.legolife.ui.interfaces.feedhanger.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.g.a.k;
import androidx.g.a.q;

import kotlin.Unit;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.ComponentHolder.AppComponent;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageDisplayOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.utils.Analytics;
import com.alnolin.common.legolife.infrastructure.utils.DeviceUtils;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.BaseViewHolder;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.FeedDetailsFragment;
import com.alnolin.common.legolife.ui.interfaces.feedhanger.model.ChallengeFeedItem;
import com.alnolin.sdk.contentfeed.model.ChallengeType;

public class FeedHangerChallengeViewHolder extends BaseViewHolder {

    @BindView(R.id.feed_hanger_generic_title)
    TextView textViewTitle;

    @BindView(R.id.feed_hanger_media_view)
    MediaView mediaView;

    @BindView(R.id.feed_hanger_generic_icon)
    ImageView challengeIconImageView;

    @BindView(R.id.feed_hanger_generic_top_logo)
    ImageView imageViewTopLogo;

    @BindView(R.id.feed_hanger_generic_middle_ribbon)
    View middleRibbon;

    @BindView(R.id.feed_hanger_generic_left_ribbon)
    ImageView leftRibbon;

    @BindView(R.id.feed_hanger_generic_right_ribbon)
    ImageView rightRibbon;

    public Analytics analytics;

    public ImageLoader imageLoader;

    /**
     * Set by bind and read by onItemClicked for the id, so a successful bind must precede any
     * click.
     */
    private ChallengeFeedItem challengeItem;

    public FeedHangerChallengeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        AppComponent.from(itemView.getContext()).inject(this);
    }

    /**
     * Called through the debounced listener set up by FeedHangerChallengeViewHolder_ViewBinding.
     * The view's context is cast to AppCompatActivity, so the row must sit in such an activity or
     * the cast throws ClassCastException.
     */
    @OnClick(R.id.feed_hanger_generic_cardview)
    public void onItemClicked(View view) {
        analytics.trackChallengeClicked();

        // Passes the activity's support fragment manager and a callback to k.a; the callback
        // builds the details fragment for the current item.
        k.a(
                ((AppCompatActivity) view.getContext()).getSupportFragmentManager(),
                transaction -> showDetailsFragment(transaction)
        );
    }

    /**
     * Returns Unit.INSTANCE because the lambda stands for a Kotlin function returning Unit. The
     * details fragment gets the fixed content type "Challenge", the item id, a null third argument
     * and three false flags.
     */
    private Unit showDetailsFragment(q fragmentTransaction) {
        fragmentTransaction.b(
                R.id.activity_main_content,
                FeedDetailsFragment.newInstance(
                        "Challenge",
                        challengeItem.getId(),
                        null,
                        false,
                        false,
                        false))
                .a();

        return Unit.INSTANCE;
    }

    @Override
    public final void bind(Object data) {
        // Non-challenge data hides the row and returns early, leaving challengeItem from any
        // earlier bind in place.
        if (!(data instanceof ChallengeFeedItem)) {
            itemView.setVisibility(View.GONE);
            return;
        }
        challengeItem = (ChallengeFeedItem) data;
        itemView.setVisibility(View.VISIBLE);

        textViewTitle.setText(challengeItem.getText());

        // The logo is optional. A missing logo or a null uri skips the load, so the top logo view
        // keeps whatever it last showed unless recycle cleared it.
        if (challengeItem.getLogo() != null) {
            Uri uri = challengeItem.getLogo().getUri();
            if (uri != null) {
                // The hashCode tag ties this request to this holder so recycle can cancel it. The
                // logo is displayed centre-inside.
                imageLoader.load(imageViewTopLogo, uri, new ImageLoadRequest(String.valueOf(hashCode()), null, ImageDisplayOptions.CenterInside.INSTANCE), null);
            }
        }

        // A video thumbnail is used only when the device supports video and the type is VIDEO_UGC.
        // Otherwise, including VIDEO_UGC on a device without video support, the image uri is shown
        // as a single wide image.
        if (DeviceUtils.isVideoSupported() && challengeItem.getChallengeType().equals(ChallengeType.VIDEO_UGC)) {
            mediaView.loadVideoThumbnail(challengeItem.getImage().getUri(), true);
        } else {
            mediaView.setSingleWideImage(challengeItem.getImage().getUri());
        }

        ChallengeType challengeType = challengeItem.getType();

        // Challenges with a prize get the competition ribbon
        if (challengeType == ChallengeType.BUILD_WITH_PRIZE || challengeType == ChallengeType.DECORATE_WITH_PRIZE) {
            middleRibbon.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_middle_ribbon_competition));
            leftRibbon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_left_ribbon_competition));
            rightRibbon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_right_ribbon_competition));
        } else {
            middleRibbon.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_middle_ribbon_challenge));
            leftRibbon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_left_ribbon_challenge));
            rightRibbon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_right_ribbon_challenge));
        }

        int drawable = 0;
        // Maps the challenge type to its icon. For example, DECORATE_WITH_PRIZE gives
        // icon_challenge_competition, while plain DECORATE gives icon_challenge_decorate.
        switch (challengeItem.getChallengeType()) {
            case BUILD:
                drawable = R.drawable.icon_challenge_build;
                break;

            case VIDEO_UGC:
                drawable = R.drawable.icon_challenge_video;
                break;

            case DECORATE:
                drawable = R.drawable.icon_challenge_decorate;
                break;

            case QUIZ:
                drawable = R.drawable.icon_challenge_quiz;
                break;

            case BUILD_WITH_PRIZE:
                drawable = R.drawable.icon_challenge_competition;
                break;

            case DECORATE_WITH_PRIZE:
                drawable = R.drawable.icon_challenge_competition;
                break;
        }
        challengeIconImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), drawable));
    }

    @Override
    public final void recycle() {
        // Clears the displayed images, then cancels pending loads under the same hashCode tag that
        // bind used.
        imageViewTopLogo.setImageDrawable(null);
        leftRibbon.setImageDrawable(null);
        rightRibbon.setImageDrawable(null);
        mediaView.clearImage();
        imageLoader.cancel(String.valueOf(hashCode()));
    }
}
