package likeapi

import com.alnolin.common.legolife.models.LikeActionType
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A like or unlike of item [id], sent with the app's filter key and the item's repository key.
 */
data class LikeRequest(
    @SerializedName("id") val id: UUID,
    @SerializedName("filterKey") val filterKey: String,
    @SerializedName("like") val like: LikeActionType,
    @SerializedName("repositoryKey") val repositoryKey: String
)
