package app.destination

import com.google.gson.annotations.SerializedName

/**
 * Filled from the JSON keys "type" and "data"; read-only properties stop outside Kotlin code from
 * assigning them.
 */
class FeedCallToActionTarget {

    @field:SerializedName("type")
    val type: String? = null

    @field:SerializedName("data")
    val data: FeedCallToActionTargetData? = null

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is FeedCallToActionTarget) return false
        if (type != other.type) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Null fields hash as 0, consistent with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeedCallToActionTarget(type=$type, data=$data)"
    }
}
