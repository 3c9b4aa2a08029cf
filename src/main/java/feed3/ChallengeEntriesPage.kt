package feed3

import com.google.gson.annotations.SerializedName

/**
 * A page of challenge entries. pageSize is the total the gallery reports; nextPage is the cursor
 * of the next page, null on the last one.
 */
data class ChallengeEntriesPage(
    @SerializedName(value = "Total") val pageSize: Int? = null,
    @SerializedName(value = "NextPage") val nextPage: String? = null,
    @SerializedName(value = "Items") val entries: List<ChallengeEntry>? = null
)
