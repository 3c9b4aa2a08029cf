/*
 * Converts LikeActionType values to and from JSON strings by comparing the string with each
 * constant's toString() form, ignoring case.
 */
package app.json.adapters

import com.alnolin.common.legolife.models.LikeActionType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class LikeActionTypeAdapter : TypeAdapter<LikeActionType>() {
    override fun read(input: JsonReader): LikeActionType? {
        val readString: String = input.nextString()
        LikeActionType.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        // A string that matches no constant yields null, not an exception, so callers must handle
        // it.
        return null
    }

    override fun write(out: JsonWriter, value: LikeActionType) {
        out.value(value.toString())
    }
}
