/*
 * Gson model of one poll answer, with its text, id, image and count. Each field accepts several
 * JSON key names, and the class compares by value.
 */
package app.poll

import app.data.theme.ImageResponse
import com.google.gson.annotations.SerializedName
import java.util.UUID

@Suppress("unused")
class AnswerResponse {
    /**
     * Gson fills this from the primary name or from any alternate. If more than one of these keys
     * is present, the last one read wins.
     */
    @SerializedName(alternate = arrayOf("Title", "textAnswer"), value = "Text")
    var text: String? = null
        private set

    @SerializedName(alternate = arrayOf("id"), value = "Id")
    var id: UUID? = null
        private set

    @SerializedName(alternate = arrayOf("imageAnswer"), value = "Image")
    var image: ImageResponse? = null
        private set

    /**
     * Stays 0 when no matching key is present.
     */
    @SerializedName(alternate = arrayOf("totalAnswers"), value = "Count")
    var count: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerResponse) return false

        if (text != other.text) return false
        if (id != other.id) return false
        if (image != other.image) return false
        if (count != other.count) return false

        return true
    }

    /**
     * Same fields as equals, combined with a factor of 31. A null field adds 0.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        // The id is printed under the label answerId.
        return "AnswerResponse(text=$text, answerId=$id, image=$image, count=$count)"
    }
}
