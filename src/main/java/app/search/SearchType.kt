/*
 * Picks which response section toSearchResult maps and which SearchData it returns.
 */
package app.search

enum class SearchType {
    ALBUM, GROUP, PRODUCT, NPC, USER
}
