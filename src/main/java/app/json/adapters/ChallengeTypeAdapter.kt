package app.json.adapters

import com.alnolin.sdk.contentfeed.model.ChallengeType
import com.google.gson.TypeAdapter as a0_2
import com.google.gson.stream.JsonReader as a_2
import com.google.gson.stream.JsonWriter as b_2

class ChallengeTypeAdapter : a0_2<ChallengeType>() {
    override fun read(input: a_2): ChallengeType? {
        val readString: String = input.nextString()
        // Matching ignores case against each constant's toString(). Unknown text returns null
        // instead of throwing.
        ChallengeType.values().forEach {
            if (it.toString().equals(readString, ignoreCase = true)) return it
        }
        return null
    }

    override fun write(out: b_2, value: ChallengeType) {
        out.value(value.toString())
    }
}
