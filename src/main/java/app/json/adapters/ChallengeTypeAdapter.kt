/*
 * Converts ChallengeType values to and from JSON strings by comparing the string with each
 * constant's toString() form, ignoring case.
 */
package app.json.adapters

import com.alnolin.sdk.contentfeed.model.ChallengeType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ChallengeTypeAdapter : TypeAdapter<ChallengeType>() {
    override fun read(input: JsonReader): ChallengeType? {
        val readString: String = input.nextString()
        ChallengeType.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        // A string that matches no constant yields null, not an exception, so callers must handle
        // it.
        return null
    }

    override fun write(out: JsonWriter, value: ChallengeType) {
        out.value(value.toString())
    }
}
