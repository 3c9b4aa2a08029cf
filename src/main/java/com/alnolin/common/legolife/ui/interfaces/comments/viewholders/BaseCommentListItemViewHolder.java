/*
 * Abstract base for a comment row that fills the author name, a framed avatar, the comment text
 * and a moderation label from a CommentItem. The comment text comes back through
 * onSpannableLoaded, since the holder registers itself as the SpannableLoader callback, while the
 * avatar is requested from the injected ImageLoader under a tag derived from this holder's
 * hashCode. recycle cancels that same tag, releases the loader made in bind and resets the views,
 * so bind has to run before recycle. When the holder is clickable, tapping the avatar frame opens
 * the author's profile.
 */
package com.alnolin.common.legolife.ui.interfaces.comments.viewholders;

import android.text.SpannableStringBuilder;
import android.view.InflateException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.g.a.FragmentManagerKt;
import androidx.g.a.FragmentTransaction;

import b.Unit;

import butterknife.BindView;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.ComponentHolder.AppComponent;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageDisplayOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageDisplayQuality;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageTransformation;
import com.alnolin.common.legolife.infrastructure.services.text.SpannableLoader;
import com.alnolin.common.legolife.ui.interfaces.comments.items.CommentItem;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.BaseViewHolder;
import com.alnolin.common.legolife.ui.interfaces.profile.ProfileFragment;
import com.alnolin.sdk.comments.model.ModerationStatus;

import java.util.Random;

import javax.inject.Inject;

public abstract class BaseCommentListItemViewHolder extends BaseViewHolder implements SpannableLoader.Callback
{
    @BindView(R.id.comments_comment_list_item_author_display_name)
    TextView _authorDisplayNameTextView;
    @BindView(R.id.comments_comment_list_item_author_avatar_frame)
    ImageView _authorAvatarFrameImageView;
    @BindView(R.id.comments_comment_list_item_author_avatar)
    ImageView _authorAvatarImageView;
    @BindView(R.id.comments_comment_list_item_comment)
    TextView _commentTextView;
    @BindView(R.id.comments_comment_list_item_moderation_status)
    TextView _moderationStatusTextView;

    /**
     * Fixed per holder; only when true does bind attach the avatar click listener.
     */
    private final boolean clickable;

    /**
     * frameDrawables and maskDrawables are parallel: one index picks both the frame image and the
     * mask applied to the avatar, e.g. index 2 gives ic_frame3 with ic_mask_frame3, so both arrays
     * must keep the same length and order.
     */
    private int[] frameDrawables = new int[] { R.drawable.ic_frame1, R.drawable.ic_frame2, R.drawable.ic_frame3, R.drawable.ic_frame4 };
    private int[] maskDrawables = new int[] { R.drawable.ic_mask_frame1, R.drawable.ic_mask_frame2, R.drawable.ic_mask_frame3, R.drawable.ic_mask_frame4 };

    /**
     * A new loader is built in each bind and released and set to null in recycle.
     */
    private SpannableLoader spannableLoader;
    @Inject
    public ImageLoader imageLoader;

    public BaseCommentListItemViewHolder(View itemView, boolean clickable) {
        super(itemView);
        // Injection in the constructor makes imageLoader available before any bind.
        AppComponent.from(itemView.getContext()).inject(this);
        this.clickable = clickable;
    }

    @Override
    public final void bindItem(Object item)
    {
        // Any other type throws; a null item also fails, with a NullPointerException from getClass
        // while building the message.
        if (!(item instanceof CommentItem)) {
            throw new UnsupportedOperationException(String.format("Type %s not supported!", item.getClass().getSimpleName()));
        }
        CommentItem commentItem = (CommentItem)item;
        this.bind(commentItem);
    }

    public final void bind(final CommentItem item)
    {
        // A random index from 0 to 3 is drawn on every bind, so the same comment can get a
        // different frame each time it is rebound.
        int frameNumber = (new Random()).nextInt(this.frameDrawables.length);
        this._authorAvatarFrameImageView.setImageResource(this.frameDrawables[frameNumber]);

        this._authorDisplayNameTextView.setText(item.getDisplayName());

        SpannableLoader.Builder splBuilder = new SpannableLoader.Builder();
        splBuilder.context = this.itemView.getContext();
        splBuilder.callback = this;
        // The holder is the callback, so the loaded text reaches _commentTextView through
        // onSpannableLoaded.
        this.spannableLoader = splBuilder.build();
        this.spannableLoader.load(item.getText(), item.getTextAttributes());
        StringBuilder sb = new StringBuilder();
        sb.append("ModerationStatus: ").append(item.getModerationStatus() != null ? item.getModerationStatus().toString() : "NULL");

        // APPROVED hides the label and PENDING shows the in-moderation text; any other status,
        // including null, leaves the label as it was, and recycle sets it back to GONE.
        if (item.getModerationStatus() != null && item.getModerationStatus() == ModerationStatus.APPROVED) {
            this._moderationStatusTextView.setVisibility(View.GONE);
        } else if (item.getModerationStatus() == ModerationStatus.PENDING) {
            this._moderationStatusTextView.setVisibility(View.VISIBLE);
            this._moderationStatusTextView.setText(R.string.ownPostScreen_postStatus_inModeration);
        }

        // Load the Avatar
        this.imageLoader.load(this._authorAvatarImageView, item.getAvatarUrl(), new ImageLoadRequest(
                String.valueOf(this.hashCode()),
                new ImageOptions.PlaceholderResource(R.drawable.placeholder_avatar_full),
                ImageDisplayOptions.CachePolicy.INSTANCE,
                null,
                ImageDisplayQuality.Default.INSTANCE,
                new ImageTransformation.Mask(this.maskDrawables[frameNumber])
        ), null);

        // Holders built with clickable false never get a listener on the avatar frame.
        if (this.clickable) {
            this._authorAvatarFrameImageView.setOnClickListener((view) -> this.onAvatarClicked(item, view));
        }
    }

    @Override
    public final void onSpannableLoaded(SpannableStringBuilder spannableString)
    {
        // forceLayout marks the view for a new layout pass since the text length has changed.
        this._commentTextView.setText(spannableString);
        this._commentTextView.forceLayout();
    }

    @Override
    public final void recycle()
    {
        // The tag is the same hashCode string used for the avatar request in bind, so only this
        // holder's pending load is cancelled.
        this.imageLoader.cancel(String.valueOf(this.hashCode()));
        this._authorAvatarImageView.setBackground(null);
        this._authorAvatarFrameImageView.setBackground(null);
        // Assumes bind has run; without it spannableLoader is null and this call throws.
        this.spannableLoader.release();
        this.spannableLoader = null;
        this._commentTextView.setText("");
        this._commentTextView.forceLayout();
        this._moderationStatusTextView.setVisibility(View.GONE);
    }

    /**
     * Casts the item view's context to AppCompatActivity, so the row must be inflated with such a
     * context; an InflateException while opening the profile is swallowed.
     */
    private void onAvatarClicked(final CommentItem item, View view)
    {
        try {
            FragmentManagerKt.a(((AppCompatActivity) this.itemView.getContext()).getSupportFragmentManager(), p1 -> showProfileFragment(item, p1));
        } catch (InflateException e) {
            // The profile is not opened when inflation fails
        }
    }

    /**
     * Builds a ProfileFragment for the comment's author id, passes it to the transaction with the
     * activity_main_content container, and returns Unit.INSTANCE as the lambda's result.
     */
    private static Unit showProfileFragment(CommentItem item, FragmentTransaction p1)
    {
        p1.b(R.id.activity_main_content, ProfileFragment.newInstance(item.getAuthorId())).a();
        return Unit.INSTANCE;
    }
}
