/*
 * Gson-mapped door texts. comeBackLater and contentIntro are nullable strings that stay null when
 * their keys are absent and are read-only to callers. equals and hashCode compare both values.
 */
package galtaza

import com.google.gson.annotations.SerializedName

class DoorTextResponse {
    @SerializedName("comeBackLater")        var comeBackLater         : String?                      = null
        private set
    @SerializedName("contentIntro")     var contentIntro            : String?                      = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoorTextResponse) return false

        if (comeBackLater != other.comeBackLater) return false
        if (contentIntro != other.contentIntro) return false

        return true
    }

    override fun hashCode(): Int {
        // A null comeBackLater contributes 0, so when only contentIntro is present the hash equals
        // contentIntro's own hash.
        var result = comeBackLater.hashCode()
        result = 31 * result + contentIntro.hashCode()
        return result
    }

    override fun toString(): String {
        return "DoorTextResponse(comeBackLater=$comeBackLater, contentIntro=$contentIntro)"
    }
}
