package app.json.adapters

import com.alnolin.common.legolife.models.LikeActionType
import com.google.gson.TypeAdapter as a0_2
import com.google.gson.stream.JsonReader as a_2
import com.google.gson.stream.JsonWriter as b_2

class LikeActionTypeAdapter : a0_2<LikeActionType>() {
    override fun read(input: a_2): LikeActionType? {
        val readString: String = input.nextString()
        // Each constant's toString() is compared ignoring case. Unmatched text gives null rather
        // than an error.
        LikeActionType.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        return null
    }

    override fun write(out: b_2, value: LikeActionType) {
        out.value(value.toString())
    }
}
