package app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Data class representing an envelope for a {@code User} information.
 */
class UserEnvelope {

    /**
     * The user information.
     */
    @SerializedName("user")
    var user: User? = null
        private set

    /**
     * True whenever a user object is present; whether that user is complete is not checked.
     */
    fun hasUser() = user != null
}
