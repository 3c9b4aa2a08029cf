/*
 * Enumerates feature flags that carry only a display label and, as FeatureFlag implementations,
 * expose it through the shared label property.
 */
package app.binding

enum class QaFeatureFlag(override val label: String) : FeatureFlag {
    QAInAppUpdates(label = "QA In App Updates"),
    QAePrivacy(label = "QA ePrivacy"),
    QASkipimageresizer(label = "QA Skip image resizer"),
    QAinLocalnotifications(label = "QA in Local notifications"),
    QAinCountdownCTA(label = "QA in Countdown CTA"),
    Profilecolorchange(label = "Profile color change"),
    kidslegocomshareurl(label = "kids lego com share url"),
    Composeintutorials(label = "Compose in tutorials")
}
