/*
 * Challenge kinds whose toString returns a literal such as "BuildChallenge", not the constant
 * name.
 */
package com.alnolin.sdk.contentfeed.model

import androidx.annotation.Keep

@Keep
enum class ChallengeType private constructor(private val literal: String) {
    BUILD("BuildChallenge"),
    DECORATE("DecorateChallenge");

    override fun toString(): String {
        return literal
    }

    companion object
}
