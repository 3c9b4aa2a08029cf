/*
 * Gson model of a poll's detail data. It holds the id, title, question, description, an image
 * string, card groups, social data, a theme, a hub campaign, a user and link data. Every field is
 * null until Gson fills it and is read-only outside the class. equals and hashCode cover all
 * eleven fields in the same order. toString prints them all, with two fields under different
 * labels.
 */
package app.poll

import feed.HubCampaignResponse
import feed3.CardGroup
import feed3.ThemeResponse
import com.google.gson.annotations.SerializedName
import java.util.UUID
import app.data.model.LinkData
import app.data.model.UserResponse
import social.SocialResponse

@Suppress("unused", "WeakerAccess")
class PollDetailResponse {
    @SerializedName("id")
    var id: UUID? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("question")
    var question: String? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    /**
     * Here the image is a plain String, unlike the ImageResponse in AnswerResponse; toString
     * labels it primaryImage.
     */
    @SerializedName("image")
    var image: String? = null
        private set

    /**
     * Null when the key is absent and empty for an empty JSON array. equals treats these two cases
     * as different.
     */
    @SerializedName("groups")
    var groups: List<CardGroup>? = null
        private set

    @SerializedName("social")
    var social: SocialResponse? = null
        private set

    @SerializedName("theme")
    var theme: ThemeResponse? = null
        private set

    @SerializedName("hubCampaign")
    var hubCampaign: HubCampaignResponse? = null
        private set

    @SerializedName("user")
    var user: UserResponse? = null
        private set

    @SerializedName("linkData")
    var linkData: LinkData? = null
        private set

    /**
     * For the nested objects, the result depends on their own equals implementations.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollDetailResponse) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (question != other.question) return false
        if (description != other.description) return false
        if (image != other.image) return false
        if (groups != other.groups) return false
        if (social != other.social) return false
        if (theme != other.theme) return false
        if (hubCampaign != other.hubCampaign) return false
        if (user != other.user) return false
        if (linkData != other.linkData) return false

        return true
    }

    /**
     * Fields are taken in the same order as in equals, so equal objects produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (question?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (groups?.hashCode() ?: 0)
        result = 31 * result + (social?.hashCode() ?: 0)
        result = 31 * result + (theme?.hashCode() ?: 0)
        result = 31 * result + (hubCampaign?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (linkData?.hashCode() ?: 0)
        return result
    }

    /**
     * The hubCampaign field is printed under the label hubCampaignResponse.
     */
    override fun toString(): String {
        return "PollDetailResponse(" +
            "id=$id, " +
            "title=$title, " +
            "question=$question, " +
            "description=$description, " +
            "primaryImage=$image, " +
            "groups=$groups, " +
            "social=$social, " +
            "theme=$theme, " +
            "hubCampaignResponse=$hubCampaign, " +
            "user=$user, " +
            "linkData=$linkData)"
    }
}
