package app.json.adapters

import android.net.Uri
import com.google.gson.TypeAdapter as a0_2
import com.google.gson.stream.JsonReader as a_2
import com.google.gson.stream.JsonWriter as b_2

/**
 * Reads and writes a Uri as its string form via toString().
 */
class UriTypeAdapter:a0_2<Uri>(){
    override fun read(input: a_2): Uri {
        return Uri.parse(input.nextString())
    }

    override fun write(out: b_2, value: Uri) {
        out.value(value.toString())
    }
}
