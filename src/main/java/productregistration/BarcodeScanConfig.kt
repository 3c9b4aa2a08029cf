package productregistration

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import app.sdk.config.ConfigSource
import java.util.regex.Pattern

/**
 * The scanning configuration.
 *
 * The [qrPattern] is read from the app configuration and compiled into [pattern].
 * The [scanner] is an ML Kit barcode scanner restricted to QR codes.
 *
 * @param appConfiguration The configuration that provides the QR code pattern.
 */
class BarcodeScanConfig(appConfiguration: ConfigSource) {
    /**
     * The key may be missing; orEmpty lets a null value compile, while a malformed pattern throws
     * PatternSyntaxException when this class is constructed.
     */
    val qrPattern = appConfiguration.getValue("productregistrationqrpattern")
    val pattern: Pattern = Pattern.compile(qrPattern.orEmpty())

    /**
     * Only QR codes are detected, so other barcode formats in the frame are ignored.
     */
    val scanner: BarcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
    )
}
