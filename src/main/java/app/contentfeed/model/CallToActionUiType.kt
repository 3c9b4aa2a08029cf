package app.contentfeed.model

/**
 * How a call to action shows in the feed; modelName is the content type the server sends.
 */
enum class CallToActionUiType(val modelName: String) {
    SINGLE_IMAGE("singleImage"),
    SINGLE_IMAGE_WITH_TITLE("singleImageWithTitle"),
    COUNTDOWN("countdown")
}
