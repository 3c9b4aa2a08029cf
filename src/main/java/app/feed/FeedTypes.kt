/*
 * Holds the nine feed type names, the same strings FeedItem subtypes use as typeName.
 */
package app.feed

object FeedTypes {
    val feedTypes: List<String> = java.util.Arrays.asList(*
        arrayOf(
            "Album", "Video", "Challenge", "Quiz",
            "Article", "Poll", "Product", "Competition", "NpcPost"
        )
    )
}
