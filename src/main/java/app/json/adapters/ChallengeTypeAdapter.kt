package app.json.adapters

import com.alnolin.sdk.contentfeed.model.ChallengeType
import ed.a0_2
import jd.a_2
import jd.b_2

class ChallengeTypeAdapter : a0_2<ChallengeType>() {
    override fun a(input: a_2): ChallengeType? {
        val readString: String = input.i0()
        // Matching ignores case against each constant's toString(). Unknown text returns null
        // instead of throwing.
        ChallengeType.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        return null
    }

    override fun b(out: b_2, value: ChallengeType) {
        out.W(value.toString())
    }
}
