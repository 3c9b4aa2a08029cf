package app.json.adapters

import com.alnolin.common.legolife.core.model.album.ImageSize
import ed.a0_2
import jd.a_2
import jd.b_2

class ImageSizeTypeAdapter : a0_2<ImageSize>() {
    override fun a(input: a_2): ImageSize? {
        val readString: String = input.i0()
        // Matches ignoring case against each constant's toString(). Text that matches nothing
        // returns null, not an exception.
        ImageSize.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        return null
    }

    override fun b(out: b_2, value: ImageSize) {
        out.W(value.toString())
    }
}
