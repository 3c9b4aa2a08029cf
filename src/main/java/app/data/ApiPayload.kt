package app.data

/**
 * The incentive shown before a parental-consent flow: texts, image, legal note and the CTA
 * (empty when the flow has none).
 */
data class ApiPayload(
    val title: String?,
    val description: String?,
    val image: String?,
    val externalLegalSubscription: String?,
    val cta: String,
)
