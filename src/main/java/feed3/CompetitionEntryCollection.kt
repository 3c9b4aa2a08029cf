package feed3

import com.google.gson.annotations.SerializedName

/**
 * A page of competition entries. pageSize is the total the gallery reports; nextPage is the token
 * of the next page, null on the last one.
 */
data class CompetitionEntryCollection(
    @SerializedName(value = "Total") val pageSize: Int? = null,
    @SerializedName(value = "NextPage") val nextPage: String? = null,
    @SerializedName(value = "Items") val entries: List<CompetitionEntryItem>? = null
)
