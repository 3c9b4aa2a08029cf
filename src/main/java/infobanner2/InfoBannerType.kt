/*
 * Banner kinds. ShowStrategyManager uses each label as the banner's preferences key and turns its
 * priority into a skip count when the banner is hidden.
 */
package infobanner2

import appconfig.BuildConfig

enum class InfoBannerType(
    val label: String,
    val priority: Int
) {
    OS_UPDATE_REQUIRED(
        label = "SunsettingMinSdk=${BuildConfig.VERSION_CODE}",
        priority = 3
    ),
    IN_APP_UPDATE(
        label = "InAppUpdate for: 2023.11",
        priority = 2
    ),
    VPC_CHANGES(
        label = "VPCChanges",
        priority = 2
    ),
    CODE_OF_CONDUCT(
        label = "CodeOfConduct",
        priority = 1
    )
}
