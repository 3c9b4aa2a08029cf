package vision.image;

import android.media.Image;

/**
 * Holds the media image an InputImage was created from.
 */
public final class ImageHolder {
    public final Image image;

    public ImageHolder(Image image) {
        this.image = image;
    }
}
