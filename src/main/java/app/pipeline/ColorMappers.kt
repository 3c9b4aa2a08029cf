package app.pipeline

import app.data.theme.RgbColorResponse
import app.data.theme.ThemePresentationColorResponse
import app.group.GroupColor
import app.model.SectionModel
import app.profile.color.ProfileColor
import content.ColorPalette
import feed.HubCampaignResponse
import hub.campaign.HubCampaignSubSection
import hub.campaign.HubSubSectionResponse

/**
 * A theme palette as a group's colours. Like Utils.toColorScheme, a null palette or any missing
 * colour gives the default palette as a whole.
 */
fun ColorPalette?.toGroupColor(): GroupColor {
    val primary = this?.primary
    val secondary = this?.secondary
    val accent = this?.accent
    val border = this?.border
    return if (primary != null && secondary != null && accent != null && border != null) {
        GroupColor(primary = primary, secondary = secondary, accentLight = accent, accentDark = border)
    } else {
        GroupColor.DEFAULT
    }
}

/** The set theme's RGB presentation colours as a group's colours; any missing colour gives the default. */
fun ThemePresentationColorResponse?.toGroupColor(): GroupColor {
    val primary = this?.primaryColor?.toHex()
    val secondary = this?.secondaryColor?.toHex()
    val accentLight = this?.accentLight?.toHex()
    val accentDark = this?.accentDark?.toHex()
    return if (primary != null && secondary != null && accentLight != null && accentDark != null) {
        GroupColor(primary = primary, secondary = secondary, accentLight = accentLight, accentDark = accentDark)
    } else {
        GroupColor.DEFAULT
    }
}

private fun RgbColorResponse.toHex(): String? {
    val r = red ?: return null
    val g = green ?: return null
    val b = blue ?: return null
    return String.format("#%02X%02X%02X", r, g, b)
}

fun ColorPalette?.toColorScheme(): ProfileColor = Utils.toColorScheme(this)

/** The hub campaign section, or null when the response is invalid. */
fun HubCampaignResponse.toUuidModelOrNull(): SectionModel? = Utils.toUuidModel(this)

/** The sub-section's thumbnail; throws PlainIoException when it is invalid. */
fun HubSubSectionResponse.toThumbnailModel(): HubCampaignSubSection = Utils.toUuidModelOrNull(this)
