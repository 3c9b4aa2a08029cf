/*
 * Banner model with a type and three optional buttons; primary and secondary take only resource
 * texts but are exposed as plain TextValue.
 */
package app.banner

import app.data.model.TextValue
import infobanner2.InfoBannerType

open class InfoBanner(
    val infoBannerType: InfoBannerType,
    primaryButton: TextValue.ResourceText?,
    secondaryButton: TextValue.ResourceText?,
    val tertiaryButton: TextValue?,
) {
    val primaryButton: TextValue? = primaryButton
    val secondaryButton: TextValue? = secondaryButton
}
