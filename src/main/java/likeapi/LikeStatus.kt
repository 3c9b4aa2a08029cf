package likeapi

import com.alnolin.common.legolife.models.LikeActionType
import com.google.gson.annotations.SerializedName

/**
 * The last like action a user took on an item; null when there was none.
 */
class LikeStatus(
    @SerializedName("actionType") private val actionType: LikeActionType? = null
) {
    fun actionType(): LikeActionType? = actionType
}
