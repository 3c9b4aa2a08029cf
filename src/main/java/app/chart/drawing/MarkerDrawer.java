/*
 * Draws one circle marker per chart point. Mode 1 accepts Offset items and picks radius and colour
 * exactly as CircleDrawer's Offset path does, drawing at the point itself. Any other mode accepts
 * Span items: it keeps the config radius and moves the marker along the orientation axis to the
 * span's minimum or maximum. Items of any other type draw nothing.
 */
package app.chart.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.chart.ChartConfig;
import app.chart.ChartItem;
import app.chart.Orientation;
import app.model2.Offset;
import app.model2.Span;

import camera2.MultiTaskHandler;

public final class MarkerDrawer extends MultiTaskHandler {
    /**
     * 1 selects the Offset path; any other value selects the Span path.
     */
    public final int mode;

    public MarkerDrawer(Paint paint, ChartConfig chartConfig, int i) {
        super(paint, 13, chartConfig);
        this.mode = i;
    }

    public final void draw(Canvas canvas, ChartItem chartItem, int index, int x, int y) {
        int mode = this.mode;
        if (mode != 1) {
            if (chartItem instanceof Span) {
                Span span = (Span) chartItem;
                ChartConfig chartConfig = (ChartConfig) this.payload;
                int color = chartConfig.color;
                int secondaryColor = chartConfig.secondaryColor;
                int radius = chartConfig.radius;
                int startIndex = chartConfig.startIndex;
                int middleIndex = chartConfig.middleIndex;
                int endIndex = chartConfig.endIndex;
                // Markers default to the span's minimum; only the start index moves to the
                // maximum.
                int position = span.minimum;
                // Reversed example: with startIndex 0 and middleIndex 2, index 2 keeps the primary
                // colour at minimum, index 0 uses secondaryColor at maximum, and every other index
                // uses secondaryColor at minimum.
                if (chartConfig.reversed) {
                    if (index != middleIndex) {
                        if (index == startIndex) {
                            position = span.maximum;
                        }
                        color = secondaryColor;
                    }
                } else if (index != endIndex) {
                    // In forward order, the end index keeps the primary colour at minimum, the
                    // start index uses secondaryColor at maximum, and the rest use secondaryColor
                    // at minimum.
                    if (index == startIndex) {
                        position = span.maximum;
                    }
                    color = secondaryColor;
                }
                ((Paint) this.state).setColor(color);
                // In a horizontal chart the position replaces x and the point's y is kept;
                // otherwise it replaces y and x is kept.
                if (((ChartConfig) this.payload).getOrientation() == Orientation.HORIZONTAL) {
                    canvas.drawCircle(position, y, radius, (Paint) this.state);
                } else {
                    canvas.drawCircle(x, position, radius, (Paint) this.state);
                }
            }
        } else if (chartItem instanceof Offset) {
            Offset offset = (Offset) chartItem;
            ChartConfig chartConfig2 = (ChartConfig) this.payload;
            float radius = chartConfig2.radius;
            int color = chartConfig2.color;
            int startIndex = chartConfig2.startIndex;
            int middleIndex = chartConfig2.middleIndex;
            int endIndex = chartConfig2.endIndex;
            // For the same index choice as the Span path, offsetX and startColor go to one special
            // point and offsetY and endColor to the other.
            if (chartConfig2.reversed) {
                if (index == middleIndex) {
                    radius = offset.offsetX;
                    color = offset.startColor;
                } else if (index == startIndex) {
                    radius = offset.offsetY;
                    color = offset.endColor;
                }
            } else if (index == startIndex) {
                radius = offset.offsetX;
                color = offset.startColor;
            } else if (index == endIndex) {
                radius = offset.offsetY;
                color = offset.endColor;
            }
            ((Paint) this.state).setColor(color);
            canvas.drawCircle(x, y, radius, (Paint) this.state);
        }
    }
}
