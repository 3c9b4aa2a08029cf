/*
 * Stand-in for the PhotoView library (com.github.chrisbanes), which no registry here serves: an image
 * view that fits the whole image and zooms it with a pinch, between minimumScale and maximumScale.
 * Only what the app calls.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final ScaleGestureDetector detector;
    final Matrix zoom = new Matrix();
    private float scale = 1f;
    private float minimumScale = 1f;
    private float maximumScale = 3f;
    private OnScaleChangedListener onScaleChangeListener;
    private OnMatrixChangedListener onMatrixChangeListener;
    private final PhotoViewAttacher attacher = new PhotoViewAttacher(this);

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float factor = Math.max(minimumScale, Math.min(maximumScale, scale * d.getScaleFactor())) / scale;
                if (factor == 1f) return true;
                scale *= factor;
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(fitted());
                if (onScaleChangeListener != null) onScaleChangeListener.onScaleChange(factor, d.getFocusX(), d.getFocusY());
                if (onMatrixChangeListener != null && getDrawable() != null) {
                    android.graphics.RectF shown = new android.graphics.RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
                    fitted().mapRect(shown);
                    onMatrixChangeListener.onMatrixChanged(shown);
                }
                return true;
            }
        });
    }

    Matrix fitted() {
        Matrix m = new Matrix();
        if (getDrawable() != null) {
            android.graphics.RectF src = new android.graphics.RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            android.graphics.RectF dst = new android.graphics.RectF(0, 0, getWidth(), getHeight());
            m.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        m.postConcat(zoom);
        return m;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Only pinch scaling happens here: every event goes to the scale detector alone and is
        // consumed, while PhotoView also pans a zoomed image by dragging and zooms on a double
        // tap.
        return true;
    }

    public float getScale() {
        return scale;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        // The bound is stored with no check in this stub, whereas PhotoView throws
        // IllegalArgumentException unless the maximum scale is above the medium one.
        this.maximumScale = maximumScale;
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        onMatrixChangeListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        onScaleChangeListener = listener;
    }
}
