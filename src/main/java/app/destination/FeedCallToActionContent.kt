package app.destination

import com.google.gson.annotations.SerializedName

/**
 * Filled from the JSON keys "type" and "data"; read-only properties stop outside Kotlin code from
 * assigning them.
 */
class FeedCallToActionContent {

    @field:SerializedName("type")
    val type: String? = null

    @field:SerializedName("data")
    val data: FeedCallToActionContentData? = null

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is FeedCallToActionContent) return false
        if (type != other.type) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, matching equals where two nulls compare equal.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeedCallToActionContent(type=$type, data=$data)"
    }
}
