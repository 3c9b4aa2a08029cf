/*
 * Draws one filled circle per chart point with the shared Paint, choosing its colour from the
 * point's item. Mode 0 accepts Size2 items and recolours the special points. Every other mode
 * accepts Offset items and also takes each special point's radius from the item.
 * ChartConfig.reversed decides which indexes count as special. Items of any other type draw
 * nothing.
 */
package app.chart.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.chart.ChartConfig;
import app.chart.ChartItem;
import app.model2.Offset;
import app.model2.Size2;

import camera2.MultiTaskHandler;

public final class CircleDrawer extends MultiTaskHandler {
    /**
     * 0 selects the Size2 path; any other value selects the Offset path.
     */
    public final int mode;

    public CircleDrawer(Paint paint, ChartConfig chartConfig, int i) {
        super(paint, 13, chartConfig);
        this.mode = i;
    }

    public final void draw(Canvas canvas, ChartItem chartItem, int index, int x, int y) {
        int mode = this.mode;
        if (mode == 0) {
            if (chartItem instanceof Size2) {
                Size2 size2 = (Size2) chartItem;
                // payload is read as the ChartConfig and state as the Paint that receives the
                // colour.
                ChartConfig chartConfig = (ChartConfig) this.payload;
                float radius = chartConfig.radius;
                int color = chartConfig.color;
                int startIndex = chartConfig.startIndex;
                int middleIndex = chartConfig.middleIndex;
                int endIndex = chartConfig.endIndex;
                // Reversed example: with startIndex 0, middleIndex 2 and endIndex 4, index 2 takes
                // size2.width, index 0 takes size2.height, and index 4 keeps the config colour.
                if (chartConfig.reversed) {
                    if (index == middleIndex) {
                        color = size2.width;
                    } else if (index == startIndex) {
                        color = size2.height;
                    }
                } else if (index == startIndex) {
                    // In forward order, the start point takes width and the end point takes
                    // height; every other index keeps the config colour.
                    color = size2.width;
                } else if (index == endIndex) {
                    color = size2.height;
                }
                ((Paint) this.state).setColor(color);
                // The Paint colour is set before every draw, so a colour left over from an earlier
                // point never carries over.
                canvas.drawCircle(x, y, radius, (Paint) this.state);
            }
        } else if (chartItem instanceof Offset) {
            Offset offset = (Offset) chartItem;
            ChartConfig chartConfig2 = (ChartConfig) this.payload;
            float radius = chartConfig2.radius;
            int color = chartConfig2.color;
            int startIndex = chartConfig2.startIndex;
            int middleIndex = chartConfig2.middleIndex;
            int endIndex = chartConfig2.endIndex;
            // This uses the same index choice as the Size2 path, but each special point also gets
            // its own radius: offsetX goes with startColor and offsetY with endColor.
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
            // Points that are not special keep the config radius and colour.
            canvas.drawCircle(x, y, radius, (Paint) this.state);
        }
    }
}
