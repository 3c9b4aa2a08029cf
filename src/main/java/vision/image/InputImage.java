package vision.image;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;

import com.google.common.base.Preconditions;

/**
 * Holder for an input image.
 */
public final class InputImage {

  /** Holder for the media image, if the input was created from one. */
  public volatile ImageHolder mediaImage;

  /** Bitmap holder for the input image. */
  public volatile Bitmap bitmap;

  /** Width of the image. */
  public final int width;

  /** Height of the image. */
  public final int height;

  /** Rotation in degrees: 0, 90, 180 or 270. */
  public final int rotationDegrees;

  /** Image format value, -1 for bitmap input. */
  public final int format;

  /** Matrix transformation between UV coordinate and image coordinate space. */
  public final Matrix transform;

  /** Creates an InputImage from a {@link Bitmap}. */
  public InputImage(Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);
    this.bitmap = bitmap;
    width = bitmap.getWidth();
    height = bitmap.getHeight();
    checkRotation(0);
    rotationDegrees = 0;
    // -1 marks bitmap input; media input always uses YUV_420_888.
    format = -1;
    transform = null;
  }

  /** Creates an InputImage from an android.media.Image. */
  public InputImage(Image mediaImage, int width, int height, int rotation) {
    this.mediaImage = new ImageHolder(mediaImage);
    // Width and height come from the caller, not from the image.
    this.width = width;
    this.height = height;
    // Rotation is checked before the final field is set, so an invalid value fails and no object
    // is built.
    checkRotation(rotation);
    rotationDegrees = rotation;
    format = ImageFormat.YUV_420_888;
    transform = null;
  }

  /**
   * Only the four right angles pass; any other value, negative or 360 included, fails
   * checkArgument.
   */
  public static void checkRotation(int rotationDegrees) {
    Preconditions.checkArgument(
        rotationDegrees == 0
            || rotationDegrees == 90
            || rotationDegrees == 180
            || rotationDegrees == 270,
        "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
  }

  /** Returns the planes of the media image, or null if there is no media image. */
  public Image.Plane[] getPlanes() {
    // Bitmap input has no media image, so this returns null for it.
    return mediaImage != null ? mediaImage.image.getPlanes() : null;
  }

}
