/*
 * Like OutlinedCircleDrawer, but the anti-aliased stroke Paint also takes its width from
 * ChartConfig.strokeWidth, read once at construction.
 */
package app.chart.drawing;

import android.graphics.Paint;

import app.chart.ChartConfig;

import camera2.MultiTaskHandler;

public final class StrokedCircleDrawer extends MultiTaskHandler {
    public final Paint strokePaint = new Paint();

    public StrokedCircleDrawer(Paint paint, ChartConfig chartConfig) {
        super(paint, 13, chartConfig);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth(chartConfig.strokeWidth);
    }
}
