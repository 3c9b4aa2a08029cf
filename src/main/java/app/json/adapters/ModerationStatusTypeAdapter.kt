/*
 * Converts ModerationStatus values to and from JSON strings, matching each constant's toString()
 * form without regard to case on read.
 */
package app.json.adapters

import com.alnolin.sdk.comments.model.ModerationStatus
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ModerationStatusTypeAdapter : TypeAdapter<ModerationStatus>() {
    override fun read(input: JsonReader): ModerationStatus? {
        val readString: String = input.nextString()
        ModerationStatus.values().forEach {
            if (readString.equals(it.toString(), ignoreCase = true)) return it
        }
        // A string that matches no constant reads as null, so callers must allow an absent
        // moderation status.
        return null
    }

    override fun write(out: JsonWriter, value: ModerationStatus) {
        out.value(value.toString())
    }
}
