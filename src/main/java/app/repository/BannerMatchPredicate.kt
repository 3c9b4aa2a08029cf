package app.repository

import app.banner.InfoBanner

/**
 * Banners match on type alone, so another banner of the same type counts as a match whatever its
 * other fields.
 */
class BannerMatchPredicate(private val target: InfoBanner) : (InfoBanner) -> Boolean {
	override fun invoke(entry: InfoBanner): Boolean {
		return entry.infoBannerType == target.infoBannerType
	}
}
