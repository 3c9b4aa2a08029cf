package app.json.adapters

import com.alnolin.sdk.contentfeed.model.CompetitionType
import ed.a0_2
import jd.a_2
import jd.b_2

class CompetitionTypeAdapter : a0_2<CompetitionType>() {
    override fun a(input: a_2): CompetitionType? {
        val readString: String = input.i0()
        // Compares case-insensitively with each constant's toString(). Text with no match yields
        // null, not an exception.
        CompetitionType.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        return null
    }

    override fun b(out: b_2, value: CompetitionType) {
        out.W(value.toString())
    }
}
