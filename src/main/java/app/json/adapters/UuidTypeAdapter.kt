/*
 * Converts UUID values to and from their standard string form; UUID.fromString throws
 * IllegalArgumentException on a malformed string.
 */
package app.json.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.UUID

class UuidTypeAdapter : TypeAdapter<UUID>() {
    override fun read(input: JsonReader): UUID {
        return UUID.fromString(input.nextString())
    }

    override fun write(out: JsonWriter, value: UUID) {
        out.value(value.toString())
    }
}
