/*
 * Compiles a configured URL pattern once at construction, matching case-insensitively; a missing
 * value becomes an empty pattern.
 */
package app.imageloading

import app.sdk.config.ConfigSource
import java.util.regex.Pattern

class CdnUrlMatcher(
    appConfiguration: ConfigSource
) {
    val pattern: Pattern = Pattern.compile(appConfiguration.getValue("contentstackcdnpattern").orEmpty(), Pattern.CASE_INSENSITIVE)
}
