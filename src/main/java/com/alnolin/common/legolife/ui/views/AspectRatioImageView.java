/*
 * Image view that sizes itself to a fixed aspect ratio. The constructor maps two integer XML
 * attributes to the ratio and scale strings. The setters change those strings at runtime and
 * request a new layout. onMeasure then derives one side from the other, net of padding.
 */
package com.alnolin.common.legolife.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alnolin.common.legolife.R;

public class AspectRatioImageView extends AppCompatImageView {

    private String aspectRatio;
    private String scaleDimension;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 of the styleable holds the ratio and index 1 the scale dimension; both default
        // to 0, which gives Square and Width.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AspectRatioImage, 0, 0);

        int aspectRatioAttr = obtainStyledAttributes.getInteger(0, 0);

        switch (aspectRatioAttr) {
            case 0:
                this.aspectRatio = "Square";
                break;
            case 1:
                this.aspectRatio = "Wide";
                break;
            case 2:
                this.aspectRatio = "Source";
                break;
            default:
                // Any attribute value outside 0 to 2 fails construction instead of falling back to
                // a default.
                throw new UnsupportedOperationException("Could not map format: " + aspectRatioAttr);
        }

        int scaleByAttr = obtainStyledAttributes.getInteger(1, 0);
        // Both values are already read into locals, so recycling here does not affect the second
        // switch.
        obtainStyledAttributes.recycle();

        switch (scaleByAttr) {
            case 0:
                this.scaleDimension = "Width";
                break;
            case 1:
                this.scaleDimension = "Height";
                break;
            default:
                throw new UnsupportedOperationException("Could not map scale dimension: " + scaleByAttr);
        }
    }

    /**
     * Only "Square", "Wide" and "Source" are accepted; any other string makes the next onMeasure
     * throw.
     */
    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;

        invalidate();
        requestLayout();
    }

    /**
     * Only "Width" and "Height" change the size; any other string leaves both measured sizes as
     * the parent gave them.
     */
    public void setScaleBy(String scaleDimension) {
        this.scaleDimension = scaleDimension;

        invalidate();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The size is taken whatever the spec mode, so an UNSPECIFIED spec contributes its raw
        // size value.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);


        float widthFactor;

        // derive the other dimension from the aspect ratio and the dimension to scale by
        switch (this.aspectRatio) {
            case "Source":
                Drawable drawable = getDrawable();
                // Source uses the drawable's own width-to-height ratio, and falls back to square
                // when no drawable is set.
                widthFactor = drawable == null ? 1f : ((float) drawable.getIntrinsicWidth()) / ((float) drawable.getIntrinsicHeight());
                break;
            case "Wide":
                widthFactor = 16f / 9f;
                break;
            case "Square":
                widthFactor = 1f;
                break;
            default:
                throw new UnsupportedOperationException("Format not supported: " + this.aspectRatio);
        }

        switch (this.scaleDimension) {
            case "Width":
                // Example: width 200, no padding, Wide gives 200 / 1.778 = 112.5, truncated to
                // 112.
                height = (int) ((width - getPaddingLeft() - getPaddingRight()) / widthFactor + getPaddingTop() + getPaddingBottom());
                break;
            case "Height":
                width = (int) ((height - getPaddingTop() - getPaddingBottom()) * widthFactor + getPaddingLeft() + getPaddingRight());
                break;
        }

        // Both sides are passed as EXACTLY, so the parent's original constraint on the derived
        // side is replaced.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }
}
