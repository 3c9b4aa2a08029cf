/*
 * Competition kinds with literal toString values; UNDEFINED gives lowercase "undefined", unlike
 * the capitalized build and decorate literals.
 */
package com.alnolin.sdk.contentfeed.model

import androidx.annotation.Keep

@Keep
enum class CompetitionType private constructor(private val literal: String) {
    BUILD("BuildCompetition"),
    DECORATE("DecorateCompetition"),
    UNDEFINED("undefined");

    override fun toString(): String {
        return literal
    }

    companion object
}
