package productregistration

import androidx.camera.core.ImageProxy
import com.alnolin.common.legolife.feature.scan.CodeScanResult
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

private const val MAGAZINE_CAMPAIGN_URL = "https://toys.example/go/309/campaigns/magazine-vpc"

/**
 * Runs the configured scanner on the camera frame and returns its task, or null when the frame
 * has no image. Each URL code found goes to [callback]: Success when it matches the configured
 * pattern, MagazineCampaign for the magazine campaign link, otherwise a Failure; a blank pattern
 * fails every code. Codes of other types, or without a URL, are skipped.
 */
internal fun BarcodeFrameProcessor(
    imageProxy: ImageProxy,
    options: BarcodeScanConfig,
    callback: (CodeScanResult) -> Unit,
): Task<List<Barcode>>? {
    val image = imageProxy.image ?: return null
    val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
    return options.scanner.process(inputImage).addOnSuccessListener { barcodes ->
        for (barcode in barcodes) {
            if (barcode.valueType != Barcode.TYPE_URL) continue
            val rawUrl = barcode.url?.url ?: continue
            callback(
                when {
                    options.qrPattern.isNullOrBlank() -> CodeScanResult.Failure(
                        CodeScanResult.Failure.Reason.UNABLE_TO_FIND_PATTERN,
                        rawUrl
                    )
                    options.pattern.matcher(rawUrl).matches() -> CodeScanResult.Success(rawUrl)
                    rawUrl == MAGAZINE_CAMPAIGN_URL -> CodeScanResult.MagazineCampaign
                    else -> CodeScanResult.Failure(CodeScanResult.Failure.Reason.INVALID_PATTERN, rawUrl)
                }
            )
        }
    }
}
