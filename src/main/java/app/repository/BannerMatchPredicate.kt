/*
 * Treats two banners as matching when their types are equal, whatever their other fields hold.
 */
package app.repository

import infobanner.InfoBannerUiModel as InfoBanner

class BannerMatchPredicate(private val target: InfoBanner) : (InfoBanner) -> Boolean {
	override fun invoke(entry: InfoBanner): Boolean {
		return entry.type == target.type
	}
}
