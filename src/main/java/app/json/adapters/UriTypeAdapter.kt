/*
 * Converts Android Uri values to and from JSON strings: reading parses with Uri.parse, and writing
 * emits toString().
 */
package app.json.adapters

import android.net.Uri
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class UriTypeAdapter:TypeAdapter<Uri>(){
    override fun read(input: JsonReader): Uri {
        return Uri.parse(input.nextString())
    }

    override fun write(out: JsonWriter, value: Uri) {
        out.value(value.toString())
    }
}
