/*
 * A banner of a given type with all three buttons set to null.
 */
package app.banner

import infobanner2.InfoBannerType

class EmptyInfoBanner protected constructor(infoBannerType: InfoBannerType) : InfoBanner(
    infoBannerType = infoBannerType,
    primaryButton = null,
    secondaryButton = null,
    tertiaryButton = null
)
