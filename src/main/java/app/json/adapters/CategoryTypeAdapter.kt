package app.json.adapters

import com.alnolin.sdk.comments.model.CategoryType
import ed.a0_2
import jd.a_2
import jd.b_2

class CategoryTypeAdapter : a0_2<CategoryType>() {
    override fun a(input: a_2): CategoryType? {
        val readString: String = input.i0()
        // Matches each constant's toString() ignoring case. An unrecognised value yields null
        // rather than throwing.
        CategoryType.values().forEach {
            if (readString.equals(it.toString(), ignoreCase = true)) return it
        }
        return null
    }

    override fun b(out: b_2, value: CategoryType) {
        out.W(value.toString())
    }
}
