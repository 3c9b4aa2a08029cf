package signing

import android.graphics.Path

/**
 * Keeps a signature Path with the width it was drawn against, which SignatureRenderer uses to
 * rescale it.
 */
data class SignatureData(
    val savedPath: Path,
    val signatureWidth: Float
)
