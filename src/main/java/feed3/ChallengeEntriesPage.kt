package feed3

import com.google.gson.annotations.SerializedName as b_2

/**
 * A page of challenge entries. pageSize is the total the gallery reports; nextPage is the cursor
 * of the next page, null on the last one.
 */
data class ChallengeEntriesPage(
    @b_2(value = "Total") val pageSize: Int? = null,
    @b_2(value = "NextPage") val nextPage: String? = null,
    @b_2(value = "Items") val entries: List<ChallengeEntry>? = null
)
