package app.banner

import infobanner2.InfoBannerType

/**
 * Carries no buttons; every button slot is passed as null.
 */
class EmptyInfoBanner protected constructor() : InfoBanner(
    infoBannerType = null as InfoBannerType,
    primaryButton = null,
    secondaryButton = null,
    tertiaryButton = null
)
