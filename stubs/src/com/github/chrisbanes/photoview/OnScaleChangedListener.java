/*
 * Part of the PhotoView stand-in (see PhotoView.java): told each time a pinch changes the scale.
 */
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
