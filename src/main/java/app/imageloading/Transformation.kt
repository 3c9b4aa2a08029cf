package app.imageloading

sealed class Transformation {
    data class Blur(val scale: Float = .2f, val radius: Float = 25f) : Transformation()

    /**
     * mask is the drawable resource whose alpha shapes the image; masks with the same resource are equal.
     */
    class Mask(val mask: Int) : Transformation() {
        override fun equals(other: Any?): Boolean {
            return other is Mask && mask == other.mask;
        }

        override fun hashCode(): Int = mask.hashCode()

        override fun toString(): String = "Mask(mask=$mask)"
    }
}
