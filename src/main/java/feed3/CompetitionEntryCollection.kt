package feed3

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of competition entries. pageSize is the total the gallery reports; nextPage is the token
 * of the next page, null on the last one.
 */
data class CompetitionEntryCollection(
    @b_2(value = "Total") val pageSize: Int? = null,
    @b_2(value = "NextPage") val nextPage: String? = null,
    @b_2(value = "Items") val entries: List<CompetitionEntryItem>? = null
)
