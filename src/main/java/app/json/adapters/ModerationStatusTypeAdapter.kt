package app.json.adapters

import com.alnolin.sdk.comments.model.ModerationStatus
import ed.a0_2
import jd.a_2
import jd.b_2

class ModerationStatusTypeAdapter : a0_2<ModerationStatus>() {
    override fun a(input: a_2): ModerationStatus? {
        val readString: String = input.i0()
        // Matches each constant's toString() ignoring case. Unrecognised text yields null, so
        // callers must handle a missing status.
        ModerationStatus.values().forEach {
            if (readString.equals(it.toString(), ignoreCase = true)) return it
        }
        return null
    }

    override fun b(out: b_2, value: ModerationStatus) {
        out.W(value.toString())
    }
}
