package app.repository

import androidx.core.content.edit
import infobanner2.InfoBannerType
import infobanner2.ShowStrategyManager

/**
 * After a user switch, the hides stored under the device-wide labels start over, so the new user
 * is shown those banners again. The per-user counts are keyed by user and stay as they are.
 */
internal fun ShowStrategyManager.update() {
    preferences.edit {
        remove(InfoBannerType.OS_UPDATE_REQUIRED.label)
        remove(InfoBannerType.IN_APP_UPDATE.label)
    }
}
