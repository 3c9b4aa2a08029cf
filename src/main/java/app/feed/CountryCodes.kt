package app.feed

/**
 * A comma-separated list of country (market) codes as a list; blank entries are dropped, so an
 * empty string gives an empty list.
 */
fun String.toListOfIsoCountryCodes(): List<String> =
    split(",").map { it.trim() }.filter { it.isNotEmpty() }
