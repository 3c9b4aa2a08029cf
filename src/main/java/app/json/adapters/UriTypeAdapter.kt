package app.json.adapters

import android.net.Uri
import ed.a0_2
import jd.a_2
import jd.b_2

/**
 * Reads and writes a Uri as its string form via toString().
 */
class UriTypeAdapter:a0_2<Uri>(){
    override fun a(input: a_2): Uri {
        return Uri.parse(input.i0())
    }

    override fun b(out: b_2, value: Uri) {
        out.W(value.toString())
    }
}
