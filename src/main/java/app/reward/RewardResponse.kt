package app.reward

import com.google.gson.annotations.SerializedName as b_2

data class RewardResponse(
    @b_2("templateName") val templateName: String?,
    @b_2("title") val title: String?,
    @b_2("icon") val icon: String?,
    @b_2("description") val description: String?,
    @b_2("state") val state: String?,
) {
    fun isRewarded(): Boolean {
        // Exact, case-sensitive match; a null or any other state counts as not rewarded.
        return state == "Rewarded"
    }
}
