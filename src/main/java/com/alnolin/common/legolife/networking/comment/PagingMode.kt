/*
 * Paging modes whose toString gives "Simple" or "RatioOptimised" rather than the constant name.
 */
package com.alnolin.common.legolife.networking.comment

import androidx.annotation.Keep

@Keep
enum class PagingMode(private val apiKeyword: String) {
    SIMPLE("Simple"),
    RATIO_OPTIMISED("RatioOptimised");

    override fun toString(): String {
        return this.apiKeyword
    }
}
