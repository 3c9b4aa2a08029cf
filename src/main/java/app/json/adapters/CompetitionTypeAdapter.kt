package app.json.adapters

import com.alnolin.sdk.contentfeed.model.CompetitionType
import com.google.gson.TypeAdapter as a0_2
import com.google.gson.stream.JsonReader as a_2
import com.google.gson.stream.JsonWriter as b_2

class CompetitionTypeAdapter : a0_2<CompetitionType>() {
    override fun read(input: a_2): CompetitionType? {
        val readString: String = input.nextString()
        // Compares case-insensitively with each constant's toString(). Text with no match yields
        // null, not an exception.
        CompetitionType.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        return null
    }

    override fun write(out: b_2, value: CompetitionType) {
        out.value(value.toString())
    }
}
