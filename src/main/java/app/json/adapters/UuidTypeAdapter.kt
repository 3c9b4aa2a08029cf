package app.json.adapters

import com.google.gson.TypeAdapter as a0_2
import com.google.gson.stream.JsonReader as a_2
import com.google.gson.stream.JsonWriter as b_2
import java.util.UUID

class UuidTypeAdapter : a0_2<UUID>() {
    override fun read(input: a_2): UUID {
        // UUID.fromString throws IllegalArgumentException on malformed text, and nothing here
        // catches it.
        return UUID.fromString(input.nextString())
    }

    override fun write(out: b_2, value: UUID) {
        out.value(value.toString())
    }
}
