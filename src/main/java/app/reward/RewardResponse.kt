/*
 * Holds one reward parsed from JSON by Gson; any field may be null.
 */
package app.reward

import com.google.gson.annotations.SerializedName

data class RewardResponse(
    @SerializedName("templateName") val templateName: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("state") val state: String?,
) {
    /**
     * Exact, case-sensitive match; a null or different state counts as not rewarded.
     */
    fun isRewarded(): Boolean {
        return state == "Rewarded"
    }
}
