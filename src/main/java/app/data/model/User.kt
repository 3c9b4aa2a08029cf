package app.data.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Data class representing an user.
 */
class User {

    /**
     * The public UUID of the user.
     */
    @SerializedName("publicUserId")
    var publicUserId: UUID? = null
        private set

    /**
     * The personal nickname of the user.
     */
    @SerializedName("nickname")
    var nickname: String? = null
        private set

    @SerializedName("isNpc")
    var isNpc = false
        private set

    /**
     * A user counts as complete only when both publicUserId and nickname are non-null; isNpc plays
     * no part.
     */
    fun isComplete() = publicUserId != null && nickname != null
}
