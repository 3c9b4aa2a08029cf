/*
 * Converts ImageSize values to and from JSON strings, matching each constant's toString() form
 * without regard to case.
 */
package app.json.adapters

import com.alnolin.common.legolife.core.model.album.ImageSize
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ImageSizeTypeAdapter : TypeAdapter<ImageSize>() {
    override fun read(input: JsonReader): ImageSize? {
        val readString: String = input.nextString()
        ImageSize.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        // A string that matches no constant reads as null, so callers must allow an absent size.
        return null
    }

    override fun write(out: JsonWriter, value: ImageSize) {
        out.value(value.toString())
    }
}
