/*
 * Gson target for the system tags response. Equality and hashing depend only on the nullable
 * SystemTags list.
 */
package leaf.campaign.response

import com.google.gson.annotations.SerializedName

class SystemTagsResponse {

    @SerializedName("SystemTags")
    val systemTags: List<String>? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemTagsResponse) return false

        if (systemTags != other.systemTags) return false

        return true
    }


    override fun hashCode(): Int {
        // A null list hashes to 0 through Kotlin's null-safe hashCode.
        return systemTags.hashCode()
    }


    override fun toString(): String {
        return "LeafWeeklyContributionAlbumChallengeId(systemTags=$systemTags)"
    }
}
