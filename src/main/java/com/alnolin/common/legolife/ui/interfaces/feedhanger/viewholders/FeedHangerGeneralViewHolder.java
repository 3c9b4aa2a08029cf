/*
 * Feed row that renders either a user post (GeneralFeedItem) or an editorial piece
 * (EditorialFeedItem) in one layout, and hides the row for any other object. bind stores the item,
 * switches the avatar block and the theme image on or off, sets paddings and loads media. On a
 * tap, the same stored item decides which details arguments to build. Image loads carry this
 * holder's hashCode as their tag, and recycle clears the images and cancels that tag.
 */
package com.alnolin.common.legolife.ui.interfaces.feedhanger.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.alnolin.common.legolife.infrastructure.imageloader.ImageOptions;
import com.alnolin.common.legolife.infrastructure.services.AvatarService;
import com.alnolin.common.legolife.infrastructure.utils.LetterSpacingTextView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.MediaView;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.BaseViewHolder;
import com.alnolin.common.legolife.ui.interfaces.contentfeeddetails.FeedDetailsFragment;
import com.alnolin.common.legolife.ui.interfaces.feedhanger.model.EditorialFeedItem;
import com.alnolin.common.legolife.ui.interfaces.feedhanger.model.GeneralFeedItem;

public class FeedHangerGeneralViewHolder extends BaseViewHolder {

    @BindView(R.id.feed_hanger_description)
    TextView generalViewDescription;

    @BindView(R.id.feed_hanger_media_view)
    MediaView mediaView;

    @BindView(R.id.feed_hanger_avatar_layout)
    ConstraintLayout avatarLayout;

    @BindView(R.id.feed_hanger_username)
    LetterSpacingTextView userName;

    @BindView(R.id.feed_hanger_avatar_image)
    ImageView avatarImage;

    @BindView(R.id.feed_hanger_editorial_view_theme_image)
    ImageView editorialThemeImage;

    public ImageLoader imageLoader;

    public AvatarService mediaUrlService;

    /**
     * Whatever bind last received, including unsupported objects. onItemClicked checks its type
     * again and does nothing for other types.
     */
    private Object item;

    public FeedHangerGeneralViewHolder(View itemView) {
        super(itemView);

        AppComponent.from(itemView.getContext()).inject(this);
        ButterKnife.bind(this, itemView);

    }

    @Override
    public final void bind(Object feedItem) {
        item = feedItem;
        // Made visible first because an earlier bind of an unsupported object may have set the row
        // to GONE.
        itemView.setVisibility(View.VISIBLE);

        if (item instanceof GeneralFeedItem) {
            GeneralFeedItem generalFeedItem = (GeneralFeedItem)item;
            generalViewDescription.setText(generalFeedItem.getText());

            // The avatar block and the theme image exclude each other: posts show the avatar,
            // editorials show the theme image.
            avatarLayout.setVisibility(View.VISIBLE);
            editorialThemeImage.setVisibility(View.GONE);
            userName.setText(generalFeedItem.getUser().getName());

            // The avatar uri comes from the user's avatar id via mediaUrlService. The
            // anonymous-user drawable is the placeholder, and the request uses the cache policy
            // display option.
            imageLoader.load(
                    avatarImage,
                    mediaUrlService.getAvatarUri(generalFeedItem.getUser().getAvatarId()),
                    new ImageLoadRequest(
                            String.valueOf(hashCode()),
                            new ImageOptions.PlaceholderResource(R.drawable.avatar_anonymous_user),
                            ImageDisplayOptions.CachePolicy.INSTANCE)
                    , null);

            // More than one image selects the multi-image square layout; for example, an
            // imageCount of 3 takes this branch, while 0 or 1 gives the single square image. The
            // decor is hidden in both cases.
            if (generalFeedItem.getImageCount() > 1) {
                mediaView.setMultipleSquareImage(generalFeedItem.getImage().getUri());
                mediaView.hideMultipleDecor();
            } else {
                mediaView.setSingleSquareImage(generalFeedItem.getImage().getUri());
                mediaView.hideSingleDecor();
            }
            // Paddings are set on every bind because the holder is reused for both item kinds, and
            // each branch must overwrite the values the other branch set.
            mediaView.setPadding(0, mediaView.getContext().getResources().getDimensionPixelSize(R.dimen.feed_hanger_media_view_top_padding), 0, 0);

            generalViewDescription.setPadding(0, 0, 0, 0);

        } else if (item instanceof EditorialFeedItem) {
            EditorialFeedItem editorialFeedItem = (EditorialFeedItem)item;
            generalViewDescription.setText(editorialFeedItem.getText());

            avatarLayout.setVisibility(View.GONE);
            editorialThemeImage.setVisibility(View.VISIBLE);
            mediaView.setPadding(0, mediaView.getContext().getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin), 0, 0);

            generalViewDescription.setPadding(0, mediaView.getContext().getResources().getDimensionPixelSize(R.dimen.content_padding_fixed), 0, mediaView.getContext().getResources().getDimensionPixelSize(R.dimen.feed_hanger_video_bottom_padding));

            // getThemeImage() is dereferenced without a check, so it must be non-null. Only a null
            // uri is skipped.
            Uri uri = editorialFeedItem.getThemeImage().getUri();
            if (uri != null) {
                imageLoader.load(editorialThemeImage, uri, new ImageLoadRequest(String.valueOf(hashCode())), null);
            }

            // The content type "Video" in any letter case, for example "VIDEO", selects the video
            // thumbnail; anything else shows a wide image. getContentType() must be non-null here.
            if (editorialFeedItem.getContentType().equalsIgnoreCase("Video")) {
                mediaView.setVideoThumbnail(editorialFeedItem.getImage().getUri());
            } else {
                mediaView.setSingleWideImage(editorialFeedItem.getImage().getUri());
            }

        } else {
            // Unsupported objects hide the row. item still holds the object, so a tap does
            // nothing.
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void recycle() {
        // Clears the three image targets, then cancels pending loads under the same hashCode tag
        // that bind used.
        mediaView.clearImage();
        avatarImage.setImageDrawable(null);
        editorialThemeImage.setImageDrawable(null);
        imageLoader.cancel(String.valueOf(hashCode()));
    }

    /**
     * Reached through the debounced card listener from FeedHangerGeneralViewHolder_ViewBinding.
     * The context cast requires the row to sit in an AppCompatActivity.
     */
    @OnClick(R.id.feed_hanger_cardview)
    void onItemClicked(View view) {
        if (item instanceof GeneralFeedItem) {
            GeneralFeedItem generalFeedItem = (GeneralFeedItem)item;
            k.a(
                    ((AppCompatActivity) view.getContext()).getSupportFragmentManager(),
                    transaction -> showGeneralDetails(generalFeedItem, transaction)
            );
        } else if (item instanceof EditorialFeedItem) {
            EditorialFeedItem editorialFeedItem = (EditorialFeedItem)item;
            k.a(
                    ((AppCompatActivity) view.getContext()).getSupportFragmentManager(),
                    transaction -> showEditorialDetails(editorialFeedItem, transaction)
            );
        }
    }

    /**
     * Returns Unit.INSTANCE to satisfy the Kotlin function type of the lambda. It passes the
     * item's own content type and id, with a null third argument and three false flags.
     */
    private static Unit showGeneralDetails(GeneralFeedItem item, q transaction) {
        transaction.b(
                R.id.activity_main_content,
                FeedDetailsFragment.newInstance(
                        item.getContentType(),
                        item.getId(),
                        null,
                        false,
                        false,
                        false))
                .a();

        return Unit.INSTANCE;
    }

    /**
     * Same arguments as showGeneralDetails, taken from an EditorialFeedItem instead.
     */
    private static Unit showEditorialDetails(EditorialFeedItem item, q transaction) {
        transaction.b(
                R.id.activity_main_content,
                FeedDetailsFragment.newInstance(
                        item.getContentType(),
                        item.getId(),
                        null,
                        false,
                        false,
                        false))
                .a();

        return Unit.INSTANCE;
    }

}
