package app.json.adapters

import com.alnolin.sdk.comments.model.CategoryType
import com.google.gson.TypeAdapter as a0_2
import com.google.gson.stream.JsonReader as a_2
import com.google.gson.stream.JsonWriter as b_2

class CategoryTypeAdapter : a0_2<CategoryType>() {
    override fun read(input: a_2): CategoryType? {
        val readString: String = input.nextString()
        // Matches each constant's toString() ignoring case. An unrecognised value yields null
        // rather than throwing.
        CategoryType.values().forEach {
            if (readString.equals(it.toString(), ignoreCase = true)) return it
        }
        return null
    }

    override fun write(out: b_2, value: CategoryType) {
        out.value(value.toString())
    }
}
