/*
 * Draws an icon button whose masked region takes the selected color. setColor rebuilds colorBitmap
 * as the base icon cut down by the mask, then sets a multiply filter using the color. draw paints
 * the base icon and that tinted layer, both centered in the button.
 */
package io.tpa.tpalib.feedback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageButton;

import io.tpa.tpalib.resources.R;

public class ImageButtonSelectColor extends ImageButton {

	private final static String TAG = "ImageButtonSelectColor";
	private Bitmap baseBitmap;
	private Bitmap maskBitmap;
	private Bitmap colorBitmap;
	private Paint paint;

	public ImageButtonSelectColor(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private ImageButtonSelectColor(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		baseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_border_color_white_24dp);
		maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_border_mask);
		colorBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		paint = new Paint();
	}

	public void setColor(int color) {

		// The matrix makes each mask pixel white, with alpha R+G+B-A clamped to 0..255. Opaque
		// white gives 510, clamped to 255, and opaque black gives 0, so DST_IN keeps the base icon
		// only under white mask areas.
		float[] data = new float[] {
				0, 0, 0, 0, 255,
				0, 0, 0, 0, 255,
				0, 0, 0, 0, 255,
				1, 1, 1, -1, 0};

		ColorMatrix colorMatrix = new ColorMatrix(data);
		ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
		Paint paint = new Paint();
		paint.setColorFilter(colorMatrixColorFilter);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

		Canvas canvas = new Canvas(colorBitmap);
		canvas.drawBitmap(baseBitmap, 0, 0, null);
		canvas.drawBitmap(maskBitmap, 0, 0, paint);

		this.paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));

		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		// Centers the icon. Example: a 48 px wide button with a 24 px icon gives x = 12.
		int x = (getWidth() - baseBitmap.getWidth()) >> 1;
		int y = (getHeight() - baseBitmap.getHeight()) >> 1;

		canvas.save();
		canvas.drawBitmap(baseBitmap, x, y, null);
		canvas.drawBitmap(colorBitmap, x, y, paint);
		canvas.restore();
	}
}
