package app.json.adapters

import ed.a0_2
import jd.a_2
import jd.b_2
import java.util.UUID

class UuidTypeAdapter : a0_2<UUID>() {
    override fun a(input: a_2): UUID {
        // UUID.fromString throws IllegalArgumentException on malformed text, and nothing here
        // catches it.
        return UUID.fromString(input.i0())
    }

    override fun b(out: b_2, value: UUID) {
        out.W(value.toString())
    }
}
