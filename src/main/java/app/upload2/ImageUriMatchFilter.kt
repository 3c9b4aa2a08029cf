/*
 * Matches images that share the original URI of the view model's current decorated image.
 */
package app.upload2

class ImageUriMatchFilter(
    private val viewModel: ImageEditViewModel
) : (DecoratedImage) -> Boolean {
    override fun invoke(image: DecoratedImage): Boolean {
        return image.originalImage == viewModel.decoratedImage.originalImage
    }
}
