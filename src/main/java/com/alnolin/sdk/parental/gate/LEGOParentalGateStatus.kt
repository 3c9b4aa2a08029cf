/*
 * Outcome of a parental gate check: either passed or failed.
 */
package com.alnolin.sdk.parental.gate

enum class LEGOParentalGateStatus {
    SUCCESS,
    FAILED
}
