/*
 * Holds a video detail JSON payload as read by Gson, which fills the fields by reflection using
 * the SerializedName keys despite the private setters. Every property defaults to null, so a
 * missing key leaves it null. equals, hashCode and toString are written by hand over the same
 * eleven properties, giving value semantics like a data class.
 */
package video

import app.data.model.LinkData
import app.data.model.UserResponse
import feed.HubCampaignResponse
import feed3.CardGroup
import feed3.ThemeResponse
import com.google.gson.annotations.SerializedName
import java.util.UUID
import social.SocialResponse

class VideoDetailResponse {
    @SerializedName("id")
    var id: UUID? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    /**
     * The JSON key image maps here, just as url maps to uri and hubCampaign maps to
     * hubCampaignResponse below.
     */
    @SerializedName("image")
    var primaryImage: String? = null
        private set

    @SerializedName("groups")
    var groups: List<CardGroup>? = null
        private set

    @SerializedName("social")
    var social: SocialResponse? = null
        private set

    @SerializedName("theme")
    var theme: ThemeResponse? = null
        private set

    @SerializedName("url")
    var uri: String? = null
        private set

    @SerializedName("hubCampaign")
    var hubCampaignResponse: HubCampaignResponse? = null
        private set

    @SerializedName("user")
    var user: UserResponse? = null
        private set

    @SerializedName("linkData")
    var linkData: LinkData? = null
        private set

    /**
     * Compares all eleven properties with ==, so groups are equal when their lists hold equal
     * elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoDetailResponse) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (primaryImage != other.primaryImage) return false
        if (groups != other.groups) return false
        if (social != other.social) return false
        if (theme != other.theme) return false
        if (uri != other.uri) return false
        if (hubCampaignResponse != other.hubCampaignResponse) return false
        if (user != other.user) return false
        if (linkData != other.linkData) return false
        return true
    }


    override fun hashCode(): Int {
        // Folds each property in with a multiplier of 31, with null counting as 0. It covers the
        // same fields that equals checks, so equal objects hash equally; with every field null,
        // the result is 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (primaryImage?.hashCode() ?: 0)
        result = 31 * result + (groups?.hashCode() ?: 0)
        result = 31 * result + (social?.hashCode() ?: 0)
        result = 31 * result + (theme?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (hubCampaignResponse?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (linkData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "VideoDetailResponse(" +
            "id=$id, title=$title, description=$description, primaryImage=$primaryImage, " +
            "groups=$groups, social=$social, theme=$theme, uri=$uri, hubCampaignResponse=" +
            "$hubCampaignResponse, user=$user, linkData=$linkData)"
}
