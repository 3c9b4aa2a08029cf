/* Part of the PhotoView stand-in (see PhotoView.java). */
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

/** Told the image's shown bounds each time the zoom changes. */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
