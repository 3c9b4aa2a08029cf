package app.json.adapters

import com.alnolin.common.legolife.core.model.album.AlbumStatus
import ed.a0_2
import jd.a_2
import jd.b_2

class AlbumStatusTypeAdapter : a0_2<AlbumStatus>() {
    override fun a(input: a_2): AlbumStatus {
        val readString: String = input.i0()
        // Case-insensitive toString() match. Unknown text falls back to UNKNOWN, so this never
        // returns null.
        AlbumStatus.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        return AlbumStatus.UNKNOWN
    }

    override fun b(out: b_2, value: AlbumStatus) {
        out.W(value.toString())
    }
}
