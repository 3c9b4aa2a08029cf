/*
 * Converts CompetitionType values to and from JSON strings by comparing the string with each
 * constant's toString() form, ignoring case.
 */
package app.json.adapters

import com.alnolin.sdk.contentfeed.model.CompetitionType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class CompetitionTypeAdapter : TypeAdapter<CompetitionType>() {
    override fun read(input: JsonReader): CompetitionType? {
        val readString: String = input.nextString()
        CompetitionType.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        // A string that matches no constant yields null, not an exception, so callers must handle
        // it.
        return null
    }

    override fun write(out: JsonWriter, value: CompetitionType) {
        out.value(value.toString())
    }
}
