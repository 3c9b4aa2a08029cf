/*
 * Holds a URL and a button title that Gson fills in from JSON. The setters are private and nothing
 * in the class assigns them, so the values come from parsing. Equality, hashing and toString all
 * use both fields.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

class LinkData {

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("buttonTitle")
    var buttonTitle: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkData) return false

        if (url != other.url) return false
        if (buttonTitle != other.buttonTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so an instance with neither field set hashes to 0.
        var result = url?.hashCode() ?: 0
        result = 31 * result + (buttonTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LinkData(url=$url, buttonTitle=$buttonTitle)"
    }

}
