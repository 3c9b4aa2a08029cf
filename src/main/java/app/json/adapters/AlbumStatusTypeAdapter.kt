/*
 * Converts AlbumStatus values to and from JSON strings by matching the string against each
 * constant's toString() form, ignoring case.
 */
package app.json.adapters

import com.alnolin.common.legolife.core.model.album.AlbumStatus
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class AlbumStatusTypeAdapter : TypeAdapter<AlbumStatus>() {
    override fun read(input: JsonReader): AlbumStatus {
        val readString: String = input.nextString()
        AlbumStatus.values().forEach {
            // The first constant whose name matches wins, so "active" and "ACTIVE" read the same.
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        // A string that matches no constant reads as UNKNOWN instead of null.
        return AlbumStatus.UNKNOWN
    }

    override fun write(out: JsonWriter, value: AlbumStatus) {
        out.value(value.toString())
    }
}
