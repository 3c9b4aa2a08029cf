/*
 * Base for rectangle drawers: passes the paint and config upward and keeps one RectF that can be
 * reused for bounds.
 */
package app.chart.drawing;

import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.ChartConfig;

import camera2.MultiTaskHandler;

public class RectBasedDrawer extends MultiTaskHandler {
    public final RectF bounds = new RectF();

    public RectBasedDrawer(Paint paint, ChartConfig chartConfig) {
        super(paint, 13, chartConfig);
    }
}
