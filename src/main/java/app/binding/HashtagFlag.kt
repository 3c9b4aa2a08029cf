/*
 * Experiment flag enum whose entries carry a display label and a key.
 */
package app.binding

enum class HashtagFlag(override val label: String, val key: String): ExperimentFlag {
    Hashtags(
        label = "Hashtags",
        key = "experiment_hashtag"
    )
}
