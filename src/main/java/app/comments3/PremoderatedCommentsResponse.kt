/*
 * Gson target holding a text and an identifier string, each null when its JSON key is absent;
 * setters are private, so only Gson's field writes fill them.
 */
package app.comments3

import com.google.gson.annotations.SerializedName

class PremoderatedCommentsResponse {
    @field:SerializedName("text")
    var text: String? = null
        private set
    @field:SerializedName("identifier")
    var identifier: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PremoderatedCommentsResponse) return false

        if (text != other.text) return false
        if (identifier != other.identifier) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0 in the 31-based hash.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (identifier?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PremoderatedCommentsResponse(text=$text, identifier=$identifier)"
    }
}
