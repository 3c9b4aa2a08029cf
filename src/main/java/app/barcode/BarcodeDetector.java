/*
 * Runs barcode recognition on image frames through a BarhopperV3 instance and turns raw results
 * into barcode objects. The constructor builds one RecognitionOptions from the settings argument,
 * and detect reuses it on every call. detect chooses how to hand the frame bytes to the recognizer
 * based on how the ByteBuffer stores them. The barhopper field is not set by the constructor, so
 * it must be assigned before detect runs. toBarcode is static and uses no instance state: it
 * copies a raw barcode's values into a new object and adds a string pulled out by a regular
 * expression.
 */
package app.barcode;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w_2;
import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.RecognitionOptions;

import app.barcode.model.DetectionResult;
import app.barcode.model.RawBarcode;
import app.connection.Preconditions;

import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BarcodeDetector extends e0_2 {

    public final Context context;
    /**
     * The constructor does not assign this; detect passes it to Preconditions.checkNotNull, so it
     * has to be set before the first detect call.
     */
    public BarhopperV3 barhopper;
    public final RecognitionOptions options;
    /**
     * The six entries add up to 36 (5+7+7+7+5+5), the same as the number of two-value rows in
     * ratioTable.
     */
    public static final int[] sizes = {5, 7, 7, 7, 5, 5};
    public static final double[][] ratioTable = {
            {0.075, 1.}, {0.1, 1.}, {0.125, 1.}, {0.2, 2.}, {0.2, 0.5},
            {0.15, 1.}, {0.2, 1.}, {0.25, 1.}, {0.35, 2.}, {0.35, 0.5},
            {0.35, 3.}, {0.35, 0.3333}, {0.3, 1.}, {0.4, 1.}, {0.5, 1.},
            {0.5, 2.}, {0.5, 0.5}, {0.5, 3.}, {0.5, 0.3333}, {0.6, 1.},
            {0.8, 1.}, {1., 1.}, {0.65, 2.}, {0.65, 0.5}, {0.65, 3.},
            {0.65, 0.3333}, {1., 1.}, {0.8, 2.}, {0.8, 0.5},
            {0.8, 3.}, {0.8, 0.3333}, {1., 1.}, {0.95, 2.}, {0.95, 0.5},
            {0.95, 3.}, {0.95, 0.3333}
    };

    public BarcodeDetector(Context context, w_2 options) {
        super();
        // One RecognitionOptions is built per detector here and handed unchanged to every detect
        // call.
        this.options = new RecognitionOptions();
        this.context = context;
        this.options.a(options.a);
        this.options.b(options.b);
    }

    public static i_2 toBarcode(
        RawBarcode rawBarcode,
        String warpAndWeftCodeExpression,
        String weftCodeExpression
    ) {
        // A null raw barcode or input string returns null before any pattern is compiled.
        // weftCodeExpression is not checked, and Pattern.compile throws NullPointerException on
        // null, so callers must always pass a pattern.
        if (rawBarcode == null || warpAndWeftCodeExpression == null) {
            return null;
        }
        // The pattern is compiled again on every call and needs at least one capturing group,
        // since group(1) is read after a match. find() takes the first match anywhere in the
        // input: pattern id=(\d+) on input "a id=42 b" gives str "42", and no match leaves str
        // null.
        Matcher matcher = Pattern.compile(weftCodeExpression).matcher(warpAndWeftCodeExpression);
        String str = !matcher.find() ? null : matcher.group(1);
        // The seven raw-barcode values go in a fixed positional order, followed by the extracted
        // string, which may be null.
        return new i_2(
                rawBarcode.A(),
                rawBarcode.y(),
                rawBarcode.v(),
                rawBarcode.w(),
                rawBarcode.x(),
                rawBarcode.z(),
                rawBarcode.D(),
                str);
    }

    /**
     * Takes the two frame dimensions from frameMetadata and sends the bytes by one of three
     * routes, chosen by how the buffer holds its data.
     */
    public final DetectionResult detect(ByteBuffer byteBuffer, o0_2 frameMetadata) {
        BarhopperV3 barhopper = this.barhopper;
        Preconditions.checkNotNull(barhopper);
        Preconditions.checkNotNull(byteBuffer);
        boolean direct = byteBuffer.isDirect();
        int height = frameMetadata.c;
        int width = frameMetadata.b;
        RecognitionOptions options = this.options;
        DetectionResult result;
        // A direct buffer is passed as-is to c, with no copy.
        if (direct) {
            result = barhopper.c(width, height, byteBuffer, options);
        } else if (byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0) {
            result = barhopper.d(width, height, byteBuffer.array(), options);
        } else {
            // Copy the remaining bytes when the backing array cannot be used directly
            byte[] bytes = new byte[byteBuffer.remaining()];
            // get() moves the buffer's position up to its limit, so on this path only the bytes
            // from position to limit reach the recognizer, and the caller's buffer is left fully
            // consumed.
            byteBuffer.get(bytes);
            result = barhopper.d(width, height, bytes, options);
        }
        return result;
    }
}
