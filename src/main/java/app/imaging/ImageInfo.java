/*
 * Describes an image region through accessors for its bounding rectangle, corner points,
 * orientation, a format code and URL scan data.
 */
package app.imaging;

import android.graphics.Point;
import android.graphics.Rect;

import scanner.ScanResult;

public interface ImageInfo {
    public Rect getBounds();
    public Point[] getCorners();
    public int getOrientation();
    public int getFormat();
    public ScanResult.UrlData getUrl();
}
