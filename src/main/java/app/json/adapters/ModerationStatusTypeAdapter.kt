package app.json.adapters

import com.alnolin.sdk.comments.model.ModerationStatus
import com.google.gson.TypeAdapter as a0_2
import com.google.gson.stream.JsonReader as a_2
import com.google.gson.stream.JsonWriter as b_2

class ModerationStatusTypeAdapter : a0_2<ModerationStatus>() {
    override fun read(input: a_2): ModerationStatus? {
        val readString: String = input.nextString()
        // Matches each constant's toString() ignoring case. Unrecognised text yields null, so
        // callers must handle a missing status.
        ModerationStatus.values().forEach {
            if (readString.equals(it.toString(), ignoreCase = true)) return it
        }
        return null
    }

    override fun write(out: b_2, value: ModerationStatus) {
        out.value(value.toString())
    }
}
