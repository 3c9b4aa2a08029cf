package app.json.adapters

import com.alnolin.common.legolife.core.model.album.AlbumStatus
import com.google.gson.TypeAdapter as a0_2
import com.google.gson.stream.JsonReader as a_2
import com.google.gson.stream.JsonWriter as b_2

class AlbumStatusTypeAdapter : a0_2<AlbumStatus>() {
    override fun read(input: a_2): AlbumStatus {
        val readString: String = input.nextString()
        // Case-insensitive toString() match. Unknown text falls back to UNKNOWN, so this never
        // returns null.
        AlbumStatus.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        return AlbumStatus.UNKNOWN
    }

    override fun write(out: b_2, value: AlbumStatus) {
        out.value(value.toString())
    }
}
