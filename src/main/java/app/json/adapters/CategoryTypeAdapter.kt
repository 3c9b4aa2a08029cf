/*
 * Converts CategoryType values to and from JSON strings, matching each constant's toString() form
 * without regard to case.
 */
package app.json.adapters

import com.alnolin.sdk.comments.model.CategoryType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class CategoryTypeAdapter : TypeAdapter<CategoryType>() {
    override fun read(input: JsonReader): CategoryType? {
        val readString: String = input.nextString()
        CategoryType.values().forEach {
            if (readString.equals(it.toString(), ignoreCase = true)) return it
        }
        // A string that matches no constant reads as null, so callers must allow an absent
        // category.
        return null
    }

    override fun write(out: JsonWriter, value: CategoryType) {
        out.value(value.toString())
    }
}
