/*
 * Shows one keyboard key as an image, sizes its container by key type and forwards taps to a
 * KeyTouchListener only once the image has loaded. bind stores the key, resets the loaded flag and
 * starts a load tagged with this holder's hash code. The load callback sets the flag, and recycle
 * cancels by the same tag. getKeyWidth and getKeyHeight read from the stored key, so they need a
 * prior bind.
 */
package com.alnolin.common.legolife.ui.interfaces.keyboard.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import b.r;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnolin.common.legolife.R;
import com.alnolin.common.legolife.infrastructure.injection.AppComponent;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageDisplayOptions;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadRequest;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoadResult;
import com.alnolin.common.legolife.infrastructure.imageloader.ImageLoader;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.ContentFeedParams;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.viewholders.BaseViewHolder;
import com.alnolin.common.legolife.ui.interfaces.keyboard.model.KeyboardKey;
import com.alnolin.sdk.comments.model.KeyType;

import java.util.UUID;

public class KeyViewHolder extends BaseViewHolder implements SizedViewHolder {

    public interface KeyTouchListener {
        void onKeyTouched(UUID keyId, KeyType keyType, UUID subCategoryId, String text, ContentFeedParams contentFeedParams);
    }

    /**
     * Last key passed to bind; read by the size getters and by the click handler.
     */
    public KeyboardKey keyItem;
    /**
     * False from each bind until the load callback reports a result other than a failure; it gates
     * taps.
     */
    private boolean imageLoaded;

    @BindView(R.id.keyboard_key_item_view_image_view)
    ImageView _imageView;

    @Inject public ImageLoader imageLoader;
    public KeyTouchListener listener;

    @BindView(R.id.keyboard_key_container) ConstraintLayout keyboardConstraintLayout;

    public KeyViewHolder(View v) {
        super(v);
        AppComponent.from(itemView.getContext()).inject(this);
    }

    @Override
    public final int getKeyWidth() {
        return keyItem.getWidth();
    }

    @Override
    public final int getKeyHeight() {
        return keyItem.getHeight();
    }

    @Override public final void bind(Object item) {

        if(!(item instanceof KeyboardKey)) {
            throw new UnsupportedOperationException(String.format("Type %s not supported!", item.getClass().getSimpleName()));
        }

        keyItem = (KeyboardKey) item;
        // Reset so a reused holder does not accept taps for the new key while its image is still
        // loading.
        imageLoaded = false;

        int keySize;
        // Only EMOJI keys use the emoji size; every other type, stickers included, uses the
        // sticker size.
        if(keyItem.getType().equals(KeyType.EMOJI)) {
            keySize = _imageView.getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_key_emoji_view_size);
        } else {
            keySize = _imageView.getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_key_sticker_view_size);
        }

        // The container is set to a square of keySize on each bind, overriding its previous size.
        ViewGroup.LayoutParams params = keyboardConstraintLayout.getLayoutParams();
        params.height = keySize;
        params.width = keySize;
        keyboardConstraintLayout.setLayoutParams(params);

        // The tag is this holder's hash code as a string, the same on every bind, which lets
        // recycle cancel whatever load is in flight.
        imageLoader.load(
            _imageView,
            keyItem.getParams().getImageUri(),
            new ImageLoadRequest(String.valueOf(hashCode()), null, ImageDisplayOptions.CachePolicy.DEFAULT),
            KeyViewHolder.this::onImageLoadState
        );
    }

    /**
     * ImageLoadFailure and Failed set imageLoaded to false. Any other result is a loaded image, as
     * in MediaView, and sets it to true.
     */
    private r onImageLoadState(ImageLoadResult o) {
        if(o instanceof ImageLoadResult.ImageLoadFailure || o instanceof ImageLoadResult.Failed) {
            imageLoaded = false;
        } else {
            imageLoaded = true;
        }

        return r.a;
    }

    @Override public final void recycle() {
        // Cancelling by tag stops a load for the old key before the view is cleared for reuse.
        imageLoader.cancel(String.valueOf(hashCode()));
        _imageView.setImageDrawable(null);
    }

    @OnClick(R.id.keyboard_key_item_view_image_view)
    @SuppressWarnings("unused")
    public void handleKeyTouched() {
        // Taps are ignored while the image is loading, after a failed load, or when no listener is
        // set.
        if(listener != null && imageLoaded) {
            listener.onKeyTouched(keyItem.getId(), keyItem.getType(), keyItem.getCategoryId(), keyItem.getText(), keyItem.getParams());
        }
    }
}
