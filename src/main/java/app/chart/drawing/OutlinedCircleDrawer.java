/*
 * Keeps the shared fill Paint and config, plus its own anti-aliased stroke Paint for outlines. The
 * stroke width stays at the Paint default.
 */
package app.chart.drawing;

import android.graphics.Paint;

import app.chart.ChartConfig;

import camera2.MultiTaskHandler;

public final class OutlinedCircleDrawer extends MultiTaskHandler {
    public final Paint strokePaint = new Paint();

    public OutlinedCircleDrawer(Paint paint, ChartConfig chartConfig) {
        super(paint, 13, chartConfig);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
    }
}
