/*
 * Seven content kinds; declaration order fixes each constant's ordinal.
 */
package app.groupdetail

enum class ContentType {
    HUB, ALBUM, VIDEO, CHALLENGES, CHARACTER, ARTICLE, SETS;
}
