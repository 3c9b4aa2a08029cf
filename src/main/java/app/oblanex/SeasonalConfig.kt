package app.oblanex

import app.sdk.config.ConfigSource

/**
 * The Christmas season (holiday pull-to-refresh themes, sleigh-bell and chime sounds) is on while the
 * configuration's "christmasenabled" value is true.
 */
fun ConfigSource.isChristmasEnabled(): Boolean = getValue("christmasenabled").toBoolean()
