/*
 * Decides whether each info banner may be shown and records dismissals as counts in a private
 * preferences file. hide stores a skip count under the banner's key, and each later canShow check
 * on that key counts it down until it reaches 1. The update banners use one key per label, shared
 * by all users, while the VPC banner's key adds the current user's uuid. The code of conduct
 * banner is never stored or hidden.
 */
package infobanner2

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.flow.first
import strategy.SkipCounts
import user.UserRepository

class ShowStrategyManager(
    context: Context,
    val userRepository: UserRepository
) {
    val preferences = context.getSharedPreferences(
        "info_banner_show_strategy",
        Context.MODE_PRIVATE
    )

    suspend fun canShow(
        infoBannerType: InfoBannerType
    ): Boolean {
        return when(infoBannerType) {
            InfoBannerType.OS_UPDATE_REQUIRED,
            InfoBannerType.IN_APP_UPDATE -> {
                shouldShowLocally(infoBannerType.label)
            }
            InfoBannerType.VPC_CHANGES -> {
                // Only restricted users who are not registered see this banner. For anyone else
                // the stored count is neither read nor decremented.
                when(shouldUserSeeVpcBanner()) {
                    true -> shouldShowLocally(
                        getUserBasedKey(infoBannerType.label)
                    )
                    false -> false
                }
            }
            InfoBannerType.CODE_OF_CONDUCT -> {
                true
            }
        }
    }

    fun shouldShowLocally(key: String): Boolean {
        val cachedValue = preferences.getInt(key, 0)
        // Example: hide stores 3. The next two checks write 2 and then 1 and return false, and the
        // check after that sees 1 and returns true without writing. A missing key reads as 0 and
        // shows.
        return when(cachedValue) {
            0, 1 -> true
            else -> {
                // A stored count above 1 hides the banner and is counted down on each check
                preferences.edit {
                    putInt(key, cachedValue - 1)
                }
                false
            }
        }
    }

    suspend fun getUserBasedKey(key: String): String {
        // Suspends until the user flow emits once, and uses that first user.
        return key + "-" + userRepository.getUserFlow().first().uuid
    }

    suspend fun hide(
        infoBannerType: InfoBannerType
    ) {
        when(infoBannerType) {
            InfoBannerType.OS_UPDATE_REQUIRED,
            InfoBannerType.IN_APP_UPDATE -> {
                preferences.edit {
                    putInt(
                        infoBannerType.label,
                        SkipCounts.forPriority(infoBannerType.priority)
                    )
                }
            }
            InfoBannerType.VPC_CHANGES -> {
                val key = getUserBasedKey(infoBannerType.label)
                preferences.edit {
                    putInt(key, SkipCounts.forPriority(infoBannerType.priority))
                }
            }
            InfoBannerType.CODE_OF_CONDUCT -> Unit
        }
    }

    suspend fun shouldUserSeeVpcBanner(): Boolean {
        val user = userRepository.getUserFlow().first()
        return when {
            user.isRegistered -> false
            !user.isRestricted -> false
            else -> true
        }
    }
}
