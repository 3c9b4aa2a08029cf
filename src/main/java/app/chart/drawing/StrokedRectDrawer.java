/*
 * RectBasedDrawer subclass that adds nothing beyond passing its arguments up.
 */
package app.chart.drawing;

import android.graphics.Paint;

import app.chart.ChartConfig;

public final class StrokedRectDrawer extends RectBasedDrawer {
    public StrokedRectDrawer(Paint paint, ChartConfig chartConfig) {
        super(paint, chartConfig);
    }
}
