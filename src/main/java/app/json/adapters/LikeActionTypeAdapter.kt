package app.json.adapters

import com.alnolin.common.legolife.models.LikeActionType
import ed.a0_2
import jd.a_2
import jd.b_2

class LikeActionTypeAdapter : a0_2<LikeActionType>() {
    override fun a(input: a_2): LikeActionType? {
        val readString: String = input.i0()
        // Each constant's toString() is compared ignoring case. Unmatched text gives null rather
        // than an error.
        LikeActionType.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        return null
    }

    override fun b(out: b_2, value: LikeActionType) {
        out.W(value.toString())
    }
}
