/*
 * Holds the optional image, title, banner and button of a feed call-to-action, filled from the
 * JSON keys named in the Gson annotations, and compares, hashes and prints by all four values.
 */
package app.destination

import com.google.gson.annotations.SerializedName

/**
 * Every field is optional in the JSON and may stay null; read-only properties stop outside Kotlin code
 * from assigning them.
 */
class FeedCallToActionContentData {

    @field:SerializedName("image")
    val image: String? = null

    @field:SerializedName("title")
    val title: String? = null

    @field:SerializedName("banner")
    val banner: Banner? = null

    @field:SerializedName("button")
    val button: Button2? = null

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is FeedCallToActionContentData) return false
        if (image != other.image) return false
        if (title != other.title) return false
        if (banner != other.banner) return false
        if (button != other.button) return false
        return true
    }

    /**
     * Folds the four hashes in declaration order with multiplier 31, a null counting as 0; with
     * every field null the result is 0, in line with equals, which treats two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (banner?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeedCallToActionContentData(image=$image, title=$title, banner=$banner, button=$button)"
    }
}
