/*
 * The outcome of scanning a code: a matched URL, the MagazineCampaign case, or a failure with its
 * reason and any raw text.
 */
package com.alnolin.common.legolife.feature.scan

sealed class CodeScanResult {
    data class Success(val resultUrl: String) : CodeScanResult()
    data class Failure(val reason: Reason, val rawResult: String?) : CodeScanResult() {
        enum class Reason {
            INVALID_PATTERN,
            UNABLE_TO_FIND_PATTERN,
        }
    }
    object MagazineCampaign : CodeScanResult()
}
