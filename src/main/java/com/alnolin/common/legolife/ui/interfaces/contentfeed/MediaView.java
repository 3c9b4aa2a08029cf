/*
 * Composite view that shows one content-feed image in one of several looks: a single square, a
 * stacked multi-image square, blurred versions of both, a wide image, and a wide video thumbnail
 * with a play icon. The constructor inflates contentfeed_media_view, binds the child views,
 * injects imageLoader outside the layout editor, and may apply a themed margin to the stacked
 * background image. Each public setter records a mode and switches the tape, clip, shadow, play
 * icon and stacked background on or off. It then asks imageLoader to load the URI into
 * _contentImageView with a placeholder. onAttachedToWindow reads mode to pick a black or white
 * container background, and onDetachedFromWindow cancels loader work and drops that background.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import kotlin.Unit;

import com.alnolin.common.legolife.AppResourceIds;
import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.ComponentHolder;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageDisplayOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadResult;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageOptions;
import com.alnolin.common.legolife.ui.util.ViewUtils;
import com.alnolin.common.legolife.ui.views.AspectRatioImageView;

public class MediaView extends RelativeLayout {
    /**
     * Set to 0 by the single square layout, 1 by the multiple square layout, 2 by
     * setSingleWideImage, and 4 or 3 by loadWideImage with or without useThumbnailLink; only the
     * value 3 is read, in onAttachedToWindow.
     */
    private int mode;
    /**
     * Injected in the constructor only outside edit mode, so in the layout editor it stays unset.
     */
    public ImageLoader imageLoader;

    @BindView(R.id.contentfeed_media_view_content_overlay)
    public ImageView mediaViewOverlay;

    // @formatter:off
    @BindView(R.id.contentfeed_media_view_container) FrameLayout _container;
    @BindView(R.id.contentfeed_media_view_content_image) AspectRatioImageView _contentImageView;
    @BindView(R.id.contentfeed_media_view_collection_background_image) AspectRatioImageView _contentImageMultipleBackgroundView;
    @BindView(R.id.single_image_tape) ImageView _singleImageViewDecor;
    @BindView(R.id.album_clippy) ImageView _multipleImageViewDecor;
    @BindView(R.id.image_rounded_shadow) ImageView _imageViewShadow;
    @BindView(R.id.contentfeed_video_play_icon) ImageView _videoPlayIconView;
    // @formatter:on

    private Drawable background;

    public MediaView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.contentfeed_media_view, this, true);
        ButterKnife.bind(this);

        // In the layout editor the app component is not used, so the view can still be previewed.
        if(!isInEditMode()) {
            ComponentHolder.AppComponent.from(getContext()).inject(this);
        }

        // LayoutParams here is RelativeLayout.LayoutParams, inherited by this class; the margins
        // are only set when the child's params are of that type.
        if(_contentImageMultipleBackgroundView.getLayoutParams() instanceof LayoutParams) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AppResourceIds.Styleable.MediaView, 0, 0);
            try {
                // Index 0 of the MediaView styleable, with -1 meaning the attribute was not given;
                // a value of 8px gives margins of 8, 8, 8 and 0, so the stacked image gets no
                // bottom margin.
                int borderDimension = typedArray.getDimensionPixelSize(0, -1);
                if(borderDimension!=-1) {
                    ((LayoutParams) _contentImageMultipleBackgroundView.getLayoutParams()).setMargins(borderDimension, borderDimension, borderDimension, 0);
                }
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading it throws.
                typedArray.recycle();
            }
        }

        // Lets children draw beyond their own bounds and into this view's padding.
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fetched again on each attach because onDetachedFromWindow nulls it.
        background = ContextCompat.getDrawable(getContext(), R.drawable.media_view_background_white);

        // Mode 3 comes from loadWideImage(uri, false), for example through setVideoThumbnail, and
        // gives a black container; every other mode, including 4, gets the white drawable.
        if(mode==3) {
            setBackgroundColorAndPadding(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            setBackgroundAndPadding(background);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Asks the loader to cancel work filed under a tag made from this view's hash code, then
        // drops the drawables that the next attach fetches again.
        imageLoader.cancel(String.valueOf(hashCode()));
        background = null;
        _contentImageView.setBackground(null);
    }

    /**
     * The Integer is unboxed for setImageResource, so null throws; showVideoPlayIcon later
     * replaces this image with the default play drawable.
     */
    public void setIcon(Integer clippyRes) {
        _videoPlayIconView.setImageResource(clippyRes);
    }

    public void setSingleSquareImage(Uri imageUrl) {
        applySingleSquareLayout();
        // Shows the square placeholder until the load ends and passes no completion callback, so
        // the image is never blurred.
        imageLoader.load(_contentImageView, imageUrl, new ImageLoadRequest(null, new ImageOptions.PlaceholderResource(R.drawable.placeholder_square), ImageDisplayOptions.CachePolicy.INSTANCE), null);
    }

    public void setMultipleSquareImage(Uri imageUrl) {
        applyMultipleSquareLayout();
        imageLoader.load(_contentImageView, imageUrl, new ImageLoadRequest(null, new ImageOptions.PlaceholderResource(R.drawable.placeholder_square), ImageDisplayOptions.CachePolicy.INSTANCE), null);
    }

    /**
     * Uses the same layout as the plain single square, but the load passes a callback that blurs
     * the image once it arrives.
     */
    public void setSingleBlurredImage(Uri imageUrl) {
        applySingleSquareLayout();
        loadBlurredImage(imageUrl);
    }

    public void setMultipleBlurredImage(Uri imageUrl) {
        applyMultipleSquareLayout();
        loadBlurredImage(imageUrl);
    }

    /**
     * Unlike loadWideImage, this also hides the play icon and sets the container background, so
     * the two wide paths leave different icon and background states.
     */
    public void setSingleWideImage(Uri imageUrl) {
        mode = 2;
        showShadow();
        hideSingleDecor();
        hideMultipleDecor();
        hideVideoPlayIcon();
        hideMultipleBackground();
        setBackgroundAndPadding(background);

        // Wide aspect ratio with the image scaled to the view's width, and a wide placeholder.
        _contentImageView.setAspectRatio("Wide");
        _contentImageView.setScaleBy("Width");

        imageLoader.load(_contentImageView, imageUrl, new ImageLoadRequest(null, new ImageOptions.PlaceholderResource(R.drawable.placeholder_wide_small), ImageDisplayOptions.ImageScaleType.INSTANCE), null);
    }

    public void setVideoThumbnail(Uri imageUrl) {
        // Always passes false, so mode becomes 3 and the next attach gives a black container.
        loadVideoThumbnail(imageUrl, false);
        mediaViewOverlay.setVisibility(View.GONE);
    }

    public final void loadVideoThumbnail(Uri imageUrl, boolean useThumbnailLink) {
        // The play icon is shown before the wide load starts; loadWideImage itself never touches
        // the icon.
        showVideoPlayIcon();
        loadWideImage(imageUrl, useThumbnailLink);
        mediaViewOverlay.setVisibility(View.GONE);
    }

    /**
     * Sets mode but not the container background, so the black or white choice for modes 3 and 4
     * only takes effect at the next onAttachedToWindow.
     */
    public final void loadWideImage(Uri imageUrl, boolean useThumbnailLink) {

        if(useThumbnailLink) {
            mode = 4;
        } else {
            mode = 3;
        }

        showShadow();
        hideSingleDecor();
        hideMultipleDecor();
        hideMultipleBackground();


        _contentImageView.setAspectRatio("Wide");
        _contentImageView.setScaleBy("Width");

        imageLoader.load(_contentImageView, imageUrl, new ImageLoadRequest(null, new ImageOptions.PlaceholderResource(R.drawable.placeholder_wide_small), ImageDisplayOptions.ImageScaleType.INSTANCE), null);
    }

    private void loadBlurredImage(Uri imageUrl) {
        // Same request as the plain square loads, plus onImageLoaded as the completion callback.
        imageLoader.load(_contentImageView, imageUrl, new ImageLoadRequest(null, new ImageOptions.PlaceholderResource(R.drawable.placeholder_square), ImageDisplayOptions.CachePolicy.INSTANCE), this::onImageLoaded);
    }

    /**
     * Blur is applied only when the load succeeds. A failed load leaves the placeholder as is. Unit
     * is returned for the loader's Kotlin callback type.
     */
    private Unit onImageLoaded(ImageLoadResult imageLoadResult) {
        if(!(imageLoadResult instanceof ImageLoadResult.ImageLoadFailure)) {
            ViewUtils.ImageUtils.applyBlur(_contentImageView);
        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 0: tape decor and shadow shown, clip, play icon and stacked background hidden, with a
     * square aspect ratio.
     */
    private void applySingleSquareLayout() {
        mode = 0;
        showSingleDecor();
        showShadow();
        hideMultipleDecor();
        hideVideoPlayIcon();
        hideMultipleBackground();
        setBackgroundAndPadding(background);

        _contentImageView.setAspectRatio("Square");
    }

    /**
     * Mode 1: clip decor and stacked background image shown, while tape and shadow are hidden.
     */
    private void applyMultipleSquareLayout() {
        mode = 1;
        showMultipleDecor();
        hideSingleDecor();
        hideShadow();
        hideVideoPlayIcon();
        showMultipleBackground();
        setBackgroundAndPadding(background);

        _contentImageView.setAspectRatio("Square");
    }

    private void setBackgroundAndPadding(Drawable background) {
        _container.setBackground(background);
    }

    private void setBackgroundColorAndPadding(int color) {
        _container.setBackgroundColor(color);
    }

    /**
     * Only removes the shown drawable; a load still in progress is not cancelled and may set a new
     * one.
     */
    public final void clearImage() {
        _contentImageView.setImageDrawable(null);
    }

    private void showMultipleBackground() {
        _contentImageMultipleBackgroundView.setVisibility(VISIBLE);
    }

    private void hideMultipleBackground() {
        // GONE, so the stacked image gives up its layout space; the decor, shadow and icon use
        // INVISIBLE and keep theirs.
        _contentImageMultipleBackgroundView.setVisibility(GONE);
    }

    private void showShadow() {
        _imageViewShadow.setVisibility(VISIBLE);
    }

    private void hideShadow() {
        _imageViewShadow.setVisibility(INVISIBLE);
    }

    private void showSingleDecor() {
        _singleImageViewDecor.setVisibility(VISIBLE);
    }

    public final void hideSingleDecor() {
        _singleImageViewDecor.setVisibility(INVISIBLE);
    }

    private void showMultipleDecor() {
        _multipleImageViewDecor.setVisibility(VISIBLE);
    }

    public final void hideMultipleDecor() {
        _multipleImageViewDecor.setVisibility(INVISIBLE);
    }

    private void showVideoPlayIcon() {
        // Resets the image each time it is shown, overriding any earlier setIcon.
        _videoPlayIconView.setImageResource(R.drawable.btn_video_play_states);
        _videoPlayIconView.setVisibility(VISIBLE);
    }

    public final void hideVideoPlayIcon() {
        _videoPlayIconView.setVisibility(INVISIBLE);
    }
}
