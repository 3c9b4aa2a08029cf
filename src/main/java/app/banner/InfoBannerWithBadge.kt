/*
 * Banner that adds an optional badge count and a dismissible flag, which default to no count and
 * not dismissible; all three buttons must be resource texts.
 */
package app.banner

import app.data.model.TextValue
import infobanner2.InfoBannerType

class InfoBannerWithBadge(
    infoBannerType: InfoBannerType,
    primaryButton: TextValue.ResourceText?,
    secondaryButton: TextValue.ResourceText?,
    tertiaryButton: TextValue.ResourceText? = null,
    val badgeCount: Int? = null,
    val dismissible: Boolean = false
) : InfoBanner(infoBannerType, primaryButton, secondaryButton, tertiaryButton) {
}
