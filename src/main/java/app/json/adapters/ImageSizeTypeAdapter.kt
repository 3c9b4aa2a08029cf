package app.json.adapters

import com.alnolin.common.legolife.core.model.album.ImageSize
import com.google.gson.TypeAdapter as a0_2
import com.google.gson.stream.JsonReader as a_2
import com.google.gson.stream.JsonWriter as b_2

class ImageSizeTypeAdapter : a0_2<ImageSize>() {
    override fun read(input: a_2): ImageSize? {
        val readString: String = input.nextString()
        // Matches ignoring case against each constant's toString(). Text that matches nothing
        // returns null, not an exception.
        ImageSize.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        return null
    }

    override fun write(out: b_2, value: ImageSize) {
        out.value(value.toString())
    }
}
