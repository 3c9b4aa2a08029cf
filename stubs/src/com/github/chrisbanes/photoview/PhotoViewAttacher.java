/* Part of the PhotoView stand-in (see PhotoView.java). */
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;

/** The view's matrices: the one that draws the image, and the user's zoom alone. */
public class PhotoViewAttacher {
    private final PhotoView view;

    PhotoViewAttacher(PhotoView view) {
        this.view = view;
    }

    public Matrix getDisplayMatrix() {
        return view.fitted();
    }

    public Matrix getSuppMatrix() {
        return new Matrix(view.zoom);
    }
}
