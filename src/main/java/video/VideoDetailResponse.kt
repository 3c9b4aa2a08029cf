package video

import app.data.model.LinkData
import app.data.model.UserResponse
import feed.HubCampaignResponse
import feed3.CardGroup
import feed3.ThemeResponse
import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID
import social.SocialResponse

/**
 * Every field is nullable, so a missing key leaves it null. Setters are private, so other classes
 * can only read these values.
 */
class VideoDetailResponse {
    @b_2("id")
    var id: UUID? = null
        private set

    @b_2("title")
    var title: String? = null
        private set

    @b_2("description")
    var description: String? = null
        private set

    /**
     * The image key is exposed as primaryImage.
     */
    @b_2("image")
    var primaryImage: String? = null
        private set

    @b_2("groups")
    var groups: List<CardGroup>? = null
        private set

    @b_2("social")
    var social: SocialResponse? = null
        private set

    @b_2("theme")
    var theme: ThemeResponse? = null
        private set

    /**
     * The url key is exposed as uri.
     */
    @b_2("url")
    var uri: String? = null
        private set

    @b_2("hubCampaign")
    var hubCampaignResponse: HubCampaignResponse? = null
        private set

    @b_2("user")
    var user: UserResponse? = null
        private set

    @b_2("linkData")
    var linkData: LinkData? = null
        private set

    /**
     * Value equality over all eleven fields, matching hashCode below. Both must change together
     * when a field is added.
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
        // Null fields contribute 0, and each step multiplies by 31 before adding the next field.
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
