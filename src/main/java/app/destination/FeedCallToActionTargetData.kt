/*
 * Holds the optional group id, section tag, URI, item id and content type of a feed call-to-action
 * target, filled from the JSON keys named in the annotations; equals, hashCode and toString cover
 * all five values, with two nulls counting as equal.
 */
package app.destination

import com.google.gson.annotations.SerializedName

class FeedCallToActionTargetData {

    @field:SerializedName("groupId")
    val groupId: String? = null

    @field:SerializedName("sectionTag")
    val sectionTag: String? = null

    @field:SerializedName("uri")
    val uri: String? = null

    @field:SerializedName("itemId")
    val itemId: String? = null

    @field:SerializedName("contentType")
    val contentType: String? = null

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is FeedCallToActionTargetData) return false
        if (groupId != other.groupId) return false
        if (sectionTag != other.sectionTag) return false
        if (uri != other.uri) return false
        if (itemId != other.itemId) return false
        if (contentType != other.contentType) return false
        return true
    }

    /**
     * Combines the five hashes in declaration order with multiplier 31 and 0 for null, so objects
     * equal under equals always hash the same.
     */
    override fun hashCode(): Int {
        var result = groupId?.hashCode() ?: 0
        result = 31 * result + (sectionTag?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeedCallToActionTargetData(groupId=$groupId, sectionTag=$sectionTag, uri=$uri, itemId=$itemId, contentType=$contentType)"
    }
}
